/*
 * Reads the users key into a list of PostLike items, returned by getPostLikes rather than by a
 * getter named after the field.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.PostLike;

import java.util.List;

import com.google.gson.annotations.Expose;

public class FeedPostLikeUsersResponse {

    @Expose
    private List<PostLike> users;

    public List<PostLike> getPostLikes() {
        return users;
    }

}
