/*
 * Holds a Realm-stored record that ties a User to a UserPlace and a list of Tag objects, with
 * every field marked for Gson exposure. The public getters and setters do no work of their own:
 * each forwards to the matching realmGet$ or realmSet$ method, and those read or assign the
 * backing field directly. Any change to how a value is stored or returned therefore belongs in the
 * realmGet$/realmSet$ pair, not in the public accessor.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;

import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;
import unnamed.UserPlaceTagsRealm;

public class LocalUser extends RealmObject implements UserPlaceTagsRealm {
    @Expose
    private String primaryKey;
    @Expose
    private User user;
    @Expose
    private UserPlace place;
    @Expose
    private RealmList<Tag> tags;

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public User getUser() {
        return realmGet$user();
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public UserPlace getPlace() {
        return realmGet$place();
    }

    public void setPlace(UserPlace place) {
        realmSet$place(place);
    }

    public RealmList<Tag> getTags() {
        return realmGet$tags();
    }

    public void setTags(RealmList<Tag> tags) {
        realmSet$tags(tags);
    }

    @Override
    public UserPlace realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$place(UserPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$tags(RealmList<Tag> tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
