/*
 * Parses a block-user reply into a success string and the block item found under the JSON key
 * "block".
 */
package com.torvevan.api.torvevan.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUserResponse {
    @Expose
    private String success;

    @Expose
    @SerializedName("block")
    private BlockedUserItem blockedUserItem;

    public String getSuccess() {
        return success;
    }
}
