/*
 * Wraps a UserPushSettings object read from the JSON key "settings", and the getter and setter let
 * callers read or swap the parsed settings.
 */
package com.torvevan.api.torvevan.response.settings;

import com.torvevan.settings.model.realm.UserPushSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPushResponse {

    @Expose
    @SerializedName("settings")
    private UserPushSettings userPushSettings;

    public UserPushSettings getUserPushSettings() {
        return userPushSettings;
    }

    public void setUserPushSettings(UserPushSettings userPushSettings) {
        this.userPushSettings = userPushSettings;
    }
}
