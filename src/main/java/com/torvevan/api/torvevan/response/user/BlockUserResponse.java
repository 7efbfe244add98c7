package com.torvevan.api.torvevan.response.user;

import unnamed.gy;
import unnamed.ha;

/**
 * The block item has no getter; only success can be read.
 */
public class BlockUserResponse {
    @gy
    private String success;

    @gy
    @ha(a = "block")
    private BlockedUserItem blockedUserItem;

    public String getSuccess() {
        return success;
    }
}
