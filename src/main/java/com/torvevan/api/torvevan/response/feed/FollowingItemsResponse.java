/*
 * Holds two separate lists from one reply, events and feed posts, read from the events and feeds
 * keys, and either list is null if its key is absent.
 */
package com.torvevan.api.torvevan.response.feed;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import com.google.gson.annotations.Expose;

public class FollowingItemsResponse {

    @Expose
    private List<Event> events;
    @Expose
    private List<FeedPost> feeds;

    public List<FeedPost> getFeeds() {
        return feeds;
    }

    public List<Event> getEvents() {
        return events;
    }
}
