/*
 * Holds a new comment item together with its event id and comment id from a reply.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.feed.model.realm.CommentItem;

import com.google.gson.annotations.Expose;

public class EventNewCommentResponse {

    @Expose
    private CommentItem newComment;
    @Expose
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * Declared below the getters but still a Gson-filled field, because field position in the
     * class does not matter to Gson.
     */
    @Expose
    private String commentId;

    public CommentItem getNewComment() {
        return newComment;
    }
}
