package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.PostLike;

import java.util.List;

import unnamed.gy;
import unnamed.ha;

public class LikeUnlikeResponse {
    @ha(a = "status")
    @gy
    private int isLiked;

    @ha(a = "likeTotal")
    @gy
    private int likesTotal;

    @ha(a = "id")
    @gy
    private String postId;

    @gy
    private List<PostLike> likeUsers;

    @gy
    private int unlikeStatus;

    @gy
    private int unlikeTotal;

    @gy
    private int score;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Named isLiked but typed as an int, not a boolean. It reads zero when unpopulated.
     */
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

    /**
     * score has no setter. postId is the only field here that can be changed after population.
     */
    public int getScore() {
        return score;
    }
}
