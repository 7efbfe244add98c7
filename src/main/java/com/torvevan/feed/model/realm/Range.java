/*
 * Describes a span of post text as a Realm object, exposed to Gson and parcelable through
 * Parceler. It holds a start offset and length, a numeric type, the covered text, a single User
 * and a list of Users. Suffix keeps a list of these, and UserMention points to one. The accessors
 * forward to realmGet$/realmSet$ methods that hold the field logic, and toString lists every field
 * for logging.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.user.model.realm.User;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.TextMentionRealm;

@Parcel
public class Range extends RealmObject implements TextMentionRealm {
    /**
     * Start and length are stored as given, with no range check in this class; a negative value,
     * or one beyond the end of any text, is kept unchanged.
     */
    @Expose
    private int start;
    @Expose
    private int length;
    @Expose
    private int type;
    @Expose
    private User user;
    @Expose
    private RealmList<User> users;
    @Expose
    private String text;

    public int getStart() {
        return realmGet$start();
    }

    public void setStart(int start) {
        realmSet$start(start);
    }

    public int getLength() {
        return realmGet$length();
    }

    public void setLength(int length) {
        realmSet$length(length);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public RealmList<User> getUsers() {
        return realmGet$users();
    }

    public void setUsers(RealmList<User> users) {
        realmSet$users(users);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public String toString() {
        // User and users print through their own toString, and a null reference prints as null, so
        // this method does not fail on an empty Range.
        return "Range{" +
                "start=" + realmGet$start() +
                ", length=" + realmGet$length() +
                ", type=" + realmGet$type() +
                ", user=" + realmGet$user() +
                ", users=" + realmGet$users() +
                ", text='" + realmGet$text() + '\'' +
                '}';
    }

    @Override
    public int realmGet$length() {
        return length;
    }

    @Override
    public int realmGet$start() {
        return start;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public RealmList realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$length(int length) {
        this.length = length;
    }

    @Override
    public void realmSet$start(int start) {
        this.start = start;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public void realmSet$users(RealmList<User> users) {
        this.users = users;
    }
}
