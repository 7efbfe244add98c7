package com.torvevan.api.torvevan.response.user;

import com.google.gson.annotations.Expose;

public class UserFavoriteResponse {

    @Expose
    private String success;
    @Expose
    private boolean favorite;

    public String getSuccess() {
        return success;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
