/*
 * Wraps one entry of the blocked-users list; its single field is the user who was blocked.
 */
package com.torvevan.api.torvevan.response.user;

import com.google.gson.annotations.Expose;
import com.torvevan.user.model.realm.User;

/**
 * One block: the blocked user.
 */
public class BlockedUserItem {

    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
