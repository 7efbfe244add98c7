/*
 * A Realm-backed, Parceler-annotated record of a tag's id, name, supertag and following flags,
 * follower count and circle colour. Each public getter and setter delegates to a realmGet$ or
 * realmSet$ method, and only those methods touch the private fields. getTag copies the six values
 * into a new Tag, so later changes to either object do not affect the other. The field set here is
 * mirrored in getTag, toString and SuperTag$$Parcelable, so a new field has to be added in each
 * place to be carried along.
 */
package com.torvevan.tags.model.realm;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.SuperTagRealmProxyInterface;

@org.parceler.Parcel
public class SuperTag extends RealmObject implements SuperTagRealmProxyInterface {

    @Expose private String id;
    @Expose private String name;
    @Expose private boolean supertag;
    @Expose private boolean following;
    @Expose private int followers;
    @Expose private String circleColor;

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
     * Builds a fresh Tag with its no-argument constructor on every call and copies each of the six
     * fields. Strings are copied by reference and primitives by value. For example, a SuperTag
     * with followers 12 and following true yields a Tag with the same 12 and true.
     */
    public Tag getTag() {
        Tag tag = new Tag();
        tag.setSupertag(realmGet$supertag());
        tag.setName(realmGet$name());
        tag.setCircleColor(realmGet$circleColor());
        tag.setFollowing(realmGet$following());
        tag.setFollowers(realmGet$followers());
        tag.setId(realmGet$id());
        return tag;
    }

    /**
     * Lists all six fields, with the string values wrapped in single quotes.
     */
    @Override public String toString() {
        return "SuperTag{" +
                "id='" + realmGet$id() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", supertag=" + realmGet$supertag() +
                ", following=" + realmGet$following() +
                ", followers=" + realmGet$followers() +
                ", circleColor='" + realmGet$circleColor() + '\'' +
                '}';
    }

    /**
     * The realmGet$ and realmSet$ methods are the only direct readers and writers of the fields,
     * so any change in how a value is stored belongs here rather than in the public accessors.
     */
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
           this.followers = followers;    }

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
