package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import unnamed.gy;
import unnamed.ha;

public class CommentsListResponse {

    @gy
    @ha(a = "list")
    private List<CommentItem> comments;

    @gy
    @ha(a = "subscribeStatus")
    private int subscribeStatus;

    @gy
    @ha(a = "total")
    private int totalNumberOfComments;

    @gy
    @ha(a = "message")
    private FeedPost message;

    /**
     * Not computed from comments.size(); the two values are set independently.
     */
    public int getTotalNumberOfComments() {
        return totalNumberOfComments;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    /**
     * The comment list and the message can be replaced after population, but the counts have no
     * setters.
     */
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
