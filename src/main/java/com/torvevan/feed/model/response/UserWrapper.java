/*
 * Bundles a User with an optional Place and Tag list, or carries only an int type. Gson can
 * serialize the three @Expose fields, but type is never exposed to JSON.
 */
package com.torvevan.feed.model.response;

import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;

import java.util.List;

import com.google.gson.annotations.Expose;

public class UserWrapper {

    @Expose
    private User user;

    @Expose
    private Place place;

    @Expose
    private List<Tag> tags;

    private int type;

    public UserWrapper(User user) {
        this.user = user;
    }

    public UserWrapper(User user, Place location) {
        this.user = user;
        this.place = location;
    }

    public UserWrapper(User user, Place location, List<Tag> tags) {
        this.user = user;
        this.place = location;
        this.tags = tags;
    }

    /**
     * This constructor leaves user, place and tags null, and the other constructors leave type at
     * 0. Callers must know which form they hold before using getUser.
     */
    public UserWrapper(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public Place getPlace() {
        return place;
    }

    public int getType() {
        return type;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
