/*
 * Pairs an Event with a string key and an int mode for local Realm storage. No field carries
 * @Expose, so Gson limited to annotated fields ignores the wrapper.
 */
package com.torvevan.events.model.realm;

import unnamed.EventWrapperRealmProxyInterface;
import io.realm.RealmObject;

public class EventWrapper extends RealmObject implements EventWrapperRealmProxyInterface {
    /**
     * -1 differs from Event's TODAY, TOMORROW and THIS_WEEKEND codes of 0 to 2.
     */
    public static final int FOLLOWING_MODE = -1;

    private String primaryKey;

    private Event event;

    private int mode;

    /**
     * Realm needs this public no-argument constructor.
     */
    public EventWrapper() {
    }

    /**
     * Sets primaryKey, event and mode in that order through the realmSet$ methods, not the fields
     * directly.
     */
    public EventWrapper(String primaryKey, Event event, int mode) {
        realmSet$primaryKey(primaryKey);
        realmSet$event(event);
        realmSet$mode(mode);
    }

    public Event getEvent() {
        return realmGet$event();
    }

    public void setEvent(Event event) {
        realmSet$event(event);
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public int getMode() {
        return realmGet$mode();
    }

    public void setMode(int mode) {
        realmSet$mode(mode);
    }

    @Override
    public Event realmGet$event() {
        return event;
    }

    @Override
    public int realmGet$mode() {
        return mode;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$event(Event event) {
        this.event = event;
    }

    @Override
    public void realmSet$mode(int mode) {
        this.mode = mode;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
