/*
 * Carries the success string, event id and Going object from a reply, and Gson matches each field
 * to a JSON key of the same name because none is renamed.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.Going;

import com.google.gson.annotations.Expose;

public class EventGoingResponse {

    @Expose
    private String success;
    @Expose
    private String eventId;
    @Expose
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
