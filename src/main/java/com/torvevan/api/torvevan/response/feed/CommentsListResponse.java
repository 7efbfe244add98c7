/*
 * Holds a post's comment list, its subscribe status, its comment total and the post itself, read
 * as a FeedPost.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsListResponse {

    @Expose
    @SerializedName("list")
    private List<CommentItem> comments;

    @Expose
    @SerializedName("subscribeStatus")
    private int subscribeStatus;

    /**
     * Reported by the server, separate from the size of the comments list.
     */
    @Expose
    @SerializedName("total")
    private int totalNumberOfComments;

    @Expose
    @SerializedName("message")
    private FeedPost message;

    public int getTotalNumberOfComments() {
        return totalNumberOfComments;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    public FeedPost getMessage() {
        return message;
    }

    public void setMessage(FeedPost message) {
        this.message = message;
    }
}
