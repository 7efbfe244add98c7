/*
 * Holds a list of events, a count, a success string and a Tags object from one reply.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.realm.Event;
import com.torvevan.tags.model.Tags;

import java.util.List;

import com.google.gson.annotations.Expose;

public class EventsResponse {

    @Expose
    private List<Event> events;

    @Expose
    private int count;

    public Tags getTags() {
        return tags;
    }

    @Expose
    private String success;

    /**
     * Declared after getTags but read the same way; the count field is sent separately and need
     * not equal the size of events.
     */
    @Expose private Tags tags;

    public int getCount() {
        return count;
    }

    public List<Event> getEvents() {
        return events;
    }

    public String getSuccess() {
        return success;
    }
}
