/*
 * Stores one tag as decoded from JSON and kept in Realm: id, name, two boolean flags, a follower
 * count and a colour string. Each public getter and setter calls the matching realmGet$ or
 * realmSet$ method, so a subclass overriding those decides where values live; nothing here checks
 * or derives a value.
 */
package com.torvevan.events.model.realm;

import unnamed.EventTagRealmInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class EventTag extends RealmObject implements EventTagRealmInterface {
    @Expose
    private String id;

    @Expose
    private String name;

    /**
     * supertag and following are independent flags; setting one never touches the other or the
     * followers count.
     */
    @Expose
    private boolean supertag;

    @Expose
    private boolean following;

    /**
     * Held as a plain int from the source; setFollowing doesn't adjust it, so the count and the
     * flag are updated separately.
     */
    @Expose
    private int followers;

    /**
     * Kept as the raw string received; nothing in this class parses it into a colour.
     */
    @Expose
    private String circleColor;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isSupertag() {
        return realmGet$supertag();
    }

    public void setSupertag(boolean supertag) {
        realmSet$supertag(supertag);
    }

    public boolean isFollowing() {
        return realmGet$following();
    }

    public void setFollowing(boolean following) {
        realmSet$following(following);
    }

    public int getFollowers() {
        return realmGet$followers();
    }

    public void setFollowers(int followers) {
        realmSet$followers(followers);
    }

    public String getCircleColor() {
        return realmGet$circleColor();
    }

    public void setCircleColor(String circle_color) {
        realmSet$circleColor(circle_color);
    }

    @Override
    public String realmGet$circleColor() {
        return circleColor;
    }

    @Override
    public int realmGet$followers() {
        return followers;
    }

    @Override
    public boolean realmGet$following() {
        return following;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$supertag() {
        return supertag;
    }

    @Override
    public void realmSet$circleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    @Override
    public void realmSet$followers(int followers) {
        this.followers = followers;
    }

    @Override
    public void realmSet$following(boolean following) {
        this.following = following;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$supertag(boolean supertag) {
        this.supertag = supertag;
    }
}
