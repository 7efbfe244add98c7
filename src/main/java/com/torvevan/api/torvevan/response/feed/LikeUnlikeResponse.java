/*
 * Holds the result of liking or unliking a post: the like and unlike statuses and totals, a score,
 * the users who liked it and the post id.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.PostLike;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeUnlikeResponse {
    @SerializedName("status")
    @Expose
    private int isLiked;

    @SerializedName("likeTotal")
    @Expose
    private int likesTotal;

    @SerializedName("id")
    @Expose
    private String postId;

    @Expose
    private List<PostLike> likeUsers;

    @Expose
    private int unlikeStatus;

    @Expose
    private int unlikeTotal;

    @Expose
    private int score;

    public String getPostId() {
        return postId;
    }

    /**
     * The only setter in the class, so the post id is the one value code can replace after
     * parsing.
     */
    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getLikesTotal() {
        return likesTotal;
    }

    public List<PostLike> getLikeUsers() {
        return likeUsers;
    }

    public int getUnlikeTotal() {
        return unlikeTotal;
    }

    public int getUnlikeStatus() {
        return unlikeStatus;
    }

    public int getScore() {
        return score;
    }
}
