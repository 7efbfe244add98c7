package com.torvevan.api.torvevan.response.feed;

import unnamed.gy;

/**
 * Carries both like and unlike state for one comment. Every field has a setter, so it can be
 * changed after population.
 */
public class CommentLikeResponse {

    @gy
    private String success;

    /**
     * Primitive ints read as zero when unpopulated, so zero cannot signal absence.
     */
    @gy
    private int status;

    @gy
    private int unlikeStatus;

    @gy
    private int likeTotal;

    @gy
    private int unlikeTotal;

    @gy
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
