package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.realm.Event;
import com.torvevan.tags.model.Tags;

import java.util.List;

import unnamed.gy;

public class EventsResponse {

    @gy
    private List<Event> events;

    @gy
    private int count;

    /**
     * tags is declared further down and stays null until populated.
     */
    public Tags getTags() {
        return tags;
    }

    @gy
    private String success;

    @gy private Tags tags;

    /**
     * A primitive int, so it reads as zero when unpopulated.
     */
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
