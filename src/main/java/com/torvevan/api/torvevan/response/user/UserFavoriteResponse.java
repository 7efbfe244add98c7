package com.torvevan.api.torvevan.response.user;

import unnamed.gy;

public class UserFavoriteResponse {

    @gy
    private String success;
    @gy
    private boolean favorite;

    public String getSuccess() {
        return success;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
