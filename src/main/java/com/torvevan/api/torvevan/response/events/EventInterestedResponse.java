package com.torvevan.api.torvevan.response.events;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;

import unnamed.gy;

/**
 * Unlike the going response, every field except going has a setter as well, so values can be
 * overwritten after population. Callers sharing an instance see each other's changes.
 */
public class EventInterestedResponse {

    @gy
    private String eventId;
    @gy
    private Going going;
    @gy
    private Interested interested;
    @gy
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
