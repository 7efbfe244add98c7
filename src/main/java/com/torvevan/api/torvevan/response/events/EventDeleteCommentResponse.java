package com.torvevan.api.torvevan.response.events;

import unnamed.gy;

public class EventDeleteCommentResponse {
    @gy
    private int total;
    @gy
    private String success;

    /**
     * A primitive int, so an unpopulated total reads as zero.
     */
    public int getTotal() {
        return total;
    }

    public String getSuccess() {
        return success;
    }
}
