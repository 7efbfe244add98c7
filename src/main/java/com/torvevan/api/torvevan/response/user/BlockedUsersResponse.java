/*
 * Holds the list of blocked-user entries; each element is a BlockedUserItem whose user field is
 * the person blocked.
 */
package com.torvevan.api.torvevan.response.user;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The users the current user blocked.
 */
public class BlockedUsersResponse {

    @Expose
    private List<BlockedUserItem> blockedUsers;

    public List<BlockedUserItem> getBlockedUsers() {
        return blockedUsers;
    }
}
