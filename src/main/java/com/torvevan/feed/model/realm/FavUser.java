/*
 * Groups a User with a UserPlace, a list of Tags and a Favourite record under a primaryKey, as a
 * Realm object that Gson fills from JSON. Accessors go through realmGet$/realmSet$. Because of
 * @SerializedName, the favourite field is read from and written to the JSON key "favorite".
 * setTags copies into the object's own list, whereas the other setters store the given reference.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.api.torvevan.response.user.Favourite;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;

import unnamed.FavUserRealmProxyInterface;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class FavUser extends RealmObject implements FavUserRealmProxyInterface {

    @Expose private String primaryKey;
    @Expose private User user;
    @Expose private UserPlace place;
    @Expose private RealmList<Tag> tags;

    /**
     * The JSON key comes from the annotation, not the field's spelling. Renaming the field keeps
     * the key unchanged, but removing the annotation would change it.
     */
    @Expose @SerializedName("favorite") private Favourite favourite;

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

    /**
     * Null is ignored and keeps the current tags. Otherwise the list is created if missing,
     * cleared and refilled, so the result holds exactly the given tags in their original order.
     * The argument list itself is not kept as the field.
     */
    public void setTags(RealmList<Tag> tags) {
        if (tags != null) {
            if (realmGet$tags() == null) {
                realmSet$tags(new RealmList<>());
            }

            realmGet$tags().clear();

            realmGet$tags().addAll(tags);
        }
    }

    public Favourite getFavourite() {
        return realmGet$favourite();
    }

    public void setFavourite(Favourite favourite) {
        realmSet$favourite(favourite);
    }

    @Override
    public Favourite realmGet$favourite() {
        return favourite;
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
    public void realmSet$favourite(Favourite favourite) {
        this.favourite = favourite;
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
