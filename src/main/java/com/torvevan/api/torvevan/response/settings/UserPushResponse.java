package com.torvevan.api.torvevan.response.settings;

import com.torvevan.settings.model.realm.UserPushSettings;

import unnamed.gy;
import unnamed.ha;

public class UserPushResponse {

    @gy
    @ha(a = "settings")
    private UserPushSettings userPushSettings;

    /**
     * Returns null when no settings were set.
     */
    public UserPushSettings getUserPushSettings() {
        return userPushSettings;
    }

    public void setUserPushSettings(UserPushSettings userPushSettings) {
        this.userPushSettings = userPushSettings;
    }
}
