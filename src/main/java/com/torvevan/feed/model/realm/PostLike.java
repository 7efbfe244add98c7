/*
 * Represents one like on a post as a Realm object that carries the liker's id, name, gender and
 * avatar plus its own likeId, exposed to Gson and parcelable through Parceler. The accessors
 * forward to the realmGet$/realmSet$ methods, which read and assign the fields. getUser repackages
 * the liker data as a User, and toString prints every field for logging.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.user.model.realm.User;

import org.parceler.Parcel;

import unnamed.LikeUserRealm;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class PostLike extends RealmObject implements LikeUserRealm {
    @Expose
    private String likeId;
    @Expose
    private int gender;
    @Expose
    private String fullname;
    @Expose
    private String userId;
    @Expose
    private String avatar;

    public String getLikeId() {
        return realmGet$likeId();
    }

    public void setLikeId(String likeId) {
        realmSet$likeId(likeId);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * Builds a new User on every call from the four stored liker fields, leaving likeId out. The
     * User is not linked back to this like, so setting values on it leaves this like unchanged,
     * and two calls return two distinct objects.
     */
    public User getUser() {
        User user = new User();
        user.setAvatar(realmGet$avatar());
        user.setFullname(realmGet$fullname());
        user.setUserId(realmGet$userId());
        user.setGender(realmGet$gender());
        return user;
    }

    @Override
    public String toString() {
        // A null string field prints as null inside its quotes, for example likeId='null', so this
        // method does not fail on an empty like.
        return "PostLike{" +
                "likeId='" + realmGet$likeId() + '\'' +
                ", gender=" + realmGet$gender() +
                ", fullname='" + realmGet$fullname() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", avatar='" + realmGet$avatar() + '\'' +
                '}';
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$likeId() {
        return likeId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$likeId(String likeId) {
        this.likeId = likeId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
