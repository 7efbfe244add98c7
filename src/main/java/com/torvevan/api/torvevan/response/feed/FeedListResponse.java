package com.torvevan.api.torvevan.response.feed;

import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import unnamed.gy;
import unnamed.ha;

public class FeedListResponse {

    @ha(a = "count")
    @gy
    private int count;

    @ha(a = "messages")
    @gy
    private List<FeedPost> messages;

    public List<FeedPost> getMessages() {
        return messages;
    }

    /**
     * Independent of messages.size(), and reads zero when unpopulated.
     */
    public int getCount() {
        return count;
    }
}
