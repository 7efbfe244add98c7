package com.torvevan.api.torvevan.response.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvevan.feed.model.realm.CommentItem;

/**
 * The answer to a new comment: the stored comment under "newComment", as for event comments.
 */
public class SingleCommentCallback {

    @Expose
    @SerializedName("newComment")
    private CommentItem commentItem;

    public CommentItem getCommentItem() {
        return commentItem;
    }
}
