package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.Going;

import unnamed.gy;

/**
 * Holds the going state for eventId. getGoing returns null until the field is populated.
 */
public class EventGoingResponse {

    @gy
    private String success;
    @gy
    private String eventId;
    @gy
    private Going going;

    public String getEventId() {
        return eventId;
    }

    public String getSuccess() {
        return success;
    }

    public Going getGoing() {
        return going;
    }
}
