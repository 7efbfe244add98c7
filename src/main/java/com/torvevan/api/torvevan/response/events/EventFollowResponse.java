package com.torvevan.api.torvevan.response.events;

import unnamed.gy;

public class EventFollowResponse {

    @gy
    private int status;
    @gy
    private String success;

    /**
     * A primitive int, so an unpopulated status reads as zero, not null.
     */
    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }
}
