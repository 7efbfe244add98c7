/*
 * Holds the total and success values from a comment-delete reply, and total stays 0 if its key is
 * missing.
 */
package com.torvevan.api.torvevan.response.events;

import com.google.gson.annotations.Expose;

public class EventDeleteCommentResponse {
    @Expose
    private int total;
    @Expose
    private String success;

    public int getTotal() {
        return total;
    }

    public String getSuccess() {
        return success;
    }
}
