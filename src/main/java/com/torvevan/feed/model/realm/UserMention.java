/*
 * Links a mentioned User to the Range of text where the mention appears and to the mention text
 * itself, as a Realm object exposed to Gson and parcelable through Parceler. The accessors forward
 * to realmGet$/realmSet$ methods that touch the fields directly.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.user.model.realm.User;

import org.parceler.Parcel;

import unnamed.MentionAccessor;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class UserMention extends RealmObject implements MentionAccessor {
    /**
     * Written first by UserMention$$Parcelable, ahead of text and user.
     */
    @Expose
    private Range range;
    @Expose
    private String text;
    @Expose
    private User user;

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public Range getRange() {
        return realmGet$range();
    }

    public void setRange(Range range) {
        realmSet$range(range);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    @Override
    public String toString() {
        // Requires range to be set, because toString is called on it directly; a null text or user
        // just prints as null.
        return "UserMention{" +
                "text='" + realmGet$text() + '\'' +
                ", range=" + realmGet$range().toString() +
                ", user=" + realmGet$user() +
                '}';
    }

    @Override
    public Range realmGet$range() {
        return range;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$range(Range range) {
        this.range = range;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
