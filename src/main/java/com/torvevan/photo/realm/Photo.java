/*
 * Holds one photo record for a user: ids, two image strings, a date and an avatar flag. It is
 * stored as a Realm object, parceled through Photo$$Parcelable and serialized by Gson. Each public
 * getter and setter calls the matching realmGet$ or realmSet$ method declared by UserPhotoRealm
 * instead of touching the field. Anything that overrides those methods therefore decides what the
 * getters and setters see, while the versions here simply read or assign the field.
 */
package com.torvevan.photo.realm;

import java.util.Date;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.UserPhotoRealm;

@Parcel
public class Photo extends RealmObject implements UserPhotoRealm {

    @Expose
    private String id;

    @Expose
    private String userId;

    @Expose
    private String photo;

    @Expose
    private String photoOriginal;

    /**
     * This field is parceled as a Serializable, so it is written and read back as a Date object.
     */
    @Expose
    private Date photoDate;

    @Expose
    private boolean avatar;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getPhotoOriginal() {
        return realmGet$photoOriginal();
    }

    public void setPhotoOriginal(String photoOriginal) {
        realmSet$photoOriginal(photoOriginal);
    }

    public Date getPhotoDate() {
        return realmGet$photoDate();
    }

    public void setPhotoDate(Date photoDate) {
        realmSet$photoDate(photoDate);
    }

    /**
     * Photo$$Parcelable calls this method when it writes the flag as 1 or 0.
     */
    public boolean isAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(boolean avatar) {
        realmSet$avatar(avatar);
    }

    @Override
    public boolean realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public Date realmGet$photoDate() {
        return photoDate;
    }

    @Override
    public String realmGet$photoOriginal() {
        return photoOriginal;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$avatar(boolean avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$photoDate(Date photoDate) {
        this.photoDate = photoDate;
    }

    @Override
    public void realmSet$photoOriginal(String photoOriginal) {
        this.photoOriginal = photoOriginal;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
