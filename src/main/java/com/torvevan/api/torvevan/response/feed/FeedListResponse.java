/*
 * Holds a count and a list of feed posts read from the count and messages keys, and the count is
 * never checked against the list size.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedListResponse {

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("messages")
    @Expose
    private List<FeedPost> messages;

    public List<FeedPost> getMessages() {
        return messages;
    }

    public int getCount() {
        return count;
    }
}
