package com.torvevan.api.torvevan.response.events;

import com.torvevan.feed.model.realm.CommentItem;

import unnamed.gy;

public class EventNewCommentResponse {

    @gy
    private CommentItem newComment;
    @gy
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    /**
     * commentId is a separate field, declared after this getter, and stays null until populated.
     */
    public String getCommentId() {
        return commentId;
    }

    @gy
    private String commentId;

    public CommentItem getNewComment() {
        return newComment;
    }
}
