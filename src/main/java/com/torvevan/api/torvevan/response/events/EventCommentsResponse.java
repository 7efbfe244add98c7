/*
 * Gson fills a list of comment items and the event they belong to, and the getters return them as
 * parsed, with null for any absent key.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.CommentItem;

import java.util.List;

import com.google.gson.annotations.Expose;

public class EventCommentsResponse {

    @Expose
    private List<CommentItem> list;
    @Expose
    private Event event;

    public Event getEvent() {
        return event;
    }

    public List<CommentItem> getList() {
        return list;
    }
}
