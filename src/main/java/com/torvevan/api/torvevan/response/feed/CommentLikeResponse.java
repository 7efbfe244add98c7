/*
 * Holds the outcome of liking or unliking a comment: the comment id, the success string, the like
 * and unlike statuses, and the like and unlike totals. Every field has a getter and a setter, so
 * code can adjust values after Gson fills them.
 */
package com.torvevan.api.torvevan.response.feed;

import com.google.gson.annotations.Expose;

public class CommentLikeResponse {

    @Expose
    private String success;

    @Expose
    private int status;

    /**
     * Like and unlike each keep a separate status and total, and these int fields default to 0
     * when their key is missing, so a real 0 cannot be told apart from an absent value.
     */
    @Expose
    private int unlikeStatus;

    @Expose
    private int likeTotal;

    @Expose
    private int unlikeTotal;

    @Expose
    private String commentId;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnlikeStatus() {
        return unlikeStatus;
    }

    public void setUnlikeStatus(int unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public int getUnlikeTotal() {
        return unlikeTotal;
    }

    public void setUnlikeTotal(int unlikeTotal) {
        this.unlikeTotal = unlikeTotal;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
