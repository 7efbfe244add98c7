/*
 * Holds a Facebook login reply: a success string, a registration flag and two CurrentUser objects
 * read from the separate keys user and profile.
 */
package com.torvevan.api.torvevan.response.user;

import com.torvevan.user.model.realm.CurrentUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookUserDataResponse {

    @Expose
    private String success;

    /**
     * The JSON key is spelled manualRegistraion, so the reply's key must match that spelling, and
     * a missing key leaves the flag false.
     */
    @Expose
    @SerializedName("manualRegistraion")
    private boolean manualRegistration;

    @Expose
    private CurrentUser user;

    @Expose
    private CurrentUser profile;

    public CurrentUser getUser() {
        return user;
    }

    public String getSuccess() {
        return success;
    }

    public boolean isManualRegistration() {
        return manualRegistration;
    }

    public CurrentUser getProfile() {
        return profile;
    }
}
