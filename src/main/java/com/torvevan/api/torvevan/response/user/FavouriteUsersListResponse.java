/*
 * Holds a favourite-users reply: a success string, the FavUser list under the key "list" and a
 * total under the key "total".
 */
package com.torvevan.api.torvevan.response.user;

import com.torvevan.feed.model.realm.FavUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteUsersListResponse {
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("list")
    private List<FavUser> favouriteUserItems;

    /**
     * Read from the reply rather than computed from the list, so a total of 40 arriving with a
     * 20-item list is kept as is.
     */
    @Expose
    @SerializedName("total")
    private int totalUsersCount;

    public String getSuccess() {
        return success;
    }

    public int getTotalUsersCount() {
        return totalUsersCount;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<FavUser> getFavouriteUserItems() {
        return favouriteUserItems;
    }
}
