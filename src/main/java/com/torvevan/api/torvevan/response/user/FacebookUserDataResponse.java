package com.torvevan.api.torvevan.response.user;

import com.torvevan.user.model.realm.CurrentUser;

import unnamed.gy;
import unnamed.ha;

/**
 * user and profile are distinct fields, though both hold a CurrentUser.
 */
public class FacebookUserDataResponse {

    @gy
    private String success;

    @gy
    @ha(a = "manualRegistraion")
    private boolean manualRegistration;

    @gy
    private CurrentUser user;

    @gy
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
