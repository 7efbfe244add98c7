/*
 * Carries an event id, a success string and both Going and Interested objects from one reply.
 * Unlike the other event replies it also has a setter for every field, so code can fill or change
 * values after Gson parses them.
 */
package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;

import com.google.gson.annotations.Expose;

public class EventInterestedResponse {

    @Expose
    private String eventId;
    @Expose
    private Going going;
    @Expose
    private Interested interested;
    @Expose
    private String success;


    public String getEventId() {
        return eventId;
    }

    public String getSuccess() {
        return success;
    }

    public Interested getInterested() {
        return interested;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setInterested(Interested interested) {
        this.interested = interested;
    }

    public Going getGoing() {
        return going;
    }

    public void setGoing(Going going) {
        this.going = going;
    }
}
