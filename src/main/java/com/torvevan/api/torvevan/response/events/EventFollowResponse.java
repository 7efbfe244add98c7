/*
 * Holds the integer status and success string of a follow reply, and a missing status reads as 0.
 */
package com.torvevan.api.torvevan.response.events;

import com.google.gson.annotations.Expose;

public class EventFollowResponse {

    @Expose
    private int status;
    @Expose
    private String success;

    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }
}
