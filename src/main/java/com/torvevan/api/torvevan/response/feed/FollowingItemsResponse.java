package com.torvevan.api.torvevan.response.feed;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import unnamed.gy;

/**
 * The events and feeds lists are separate, and either getter returns null until populated.
 */
public class FollowingItemsResponse {

    @gy
    private List<Event> events;
    @gy
    private List<FeedPost> feeds;

    public List<FeedPost> getFeeds() {
        return feeds;
    }

    public List<Event> getEvents() {
        return events;
    }
}
