/*
 * A Realm-backed, Parceler-annotated tag record with an id, name, supertag and following flags, a
 * follower count and a circle colour. Its public accessors go through realmGet$ and realmSet$
 * methods over the private fields. Identity is defined by id alone, through equals and hashCode.
 */
package com.torvevan.tags.model.realm;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.RealmTagAccessors;

@org.parceler.Parcel
public class Tag extends RealmObject implements RealmTagAccessors {

    @Expose private String id;
    @Expose private String name;
    @Expose private boolean supertag;
    @Expose private boolean following;
    @Expose private int followers;
    @Expose private String circleColor;

    public Tag() {
    }

    /**
     * Sets only the id; the other fields keep their defaults of null, false or 0.
     */
    public Tag(String id) {
        realmSet$id(id);
    }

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

    public void setCircleColor(String circleColor) {
        realmSet$circleColor(circleColor);
    }

    /**
     * Two Tags are equal when their ids are equal, whatever their names, counts or flags. For
     * example, two Tags with id "x" and follower counts 3 and 9 compare equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;

        Tag tag = (Tag) o;

        // Reads this object's id through realmGet$id and the other's through getId, which resolve
        // to the same field.
        return realmGet$id().equals(tag.getId());

    }

    /**
     * Hashes the same id that equals compares, so tags that are equal hash alike and behave
     * consistently as HashSet members or HashMap keys.
     */
    @Override public int hashCode() {
        return realmGet$id().hashCode();
    }

    @Override public String realmGet$circleColor() {
        return circleColor;
    }

    @Override public int realmGet$followers() {
        return followers;
    }

    @Override public boolean realmGet$following() {
        return following;
    }

    @Override public String realmGet$id() {
        return id;
    }

    @Override public String realmGet$name() {
        return name;
    }

    @Override public boolean realmGet$supertag() {
        return supertag;
    }

    @Override public void realmSet$circleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    @Override public void realmSet$followers(int followers) {
        this.followers = followers;
    }

    @Override public void realmSet$following(boolean following) {
        this.following = following;
    }

    @Override public void realmSet$id(String id) {
        this.id = id;
    }

    @Override public void realmSet$name(String name) {
        this.name = name;
    }

    @Override public void realmSet$supertag(boolean supertag) {
        this.supertag = supertag;
    }
}
