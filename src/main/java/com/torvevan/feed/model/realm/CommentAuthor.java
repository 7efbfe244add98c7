/*
 * Stores the author of a comment as a Realm object filled from JSON: user id, full name, avatar
 * link and a numeric gender. Getters and setters go through the realmGet$/realmSet$ accessors, and
 * getPlaceholderAvatarResId picks a default avatar drawable from the gender.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.R;

import unnamed.CommentAuthorRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class CommentAuthor extends RealmObject implements CommentAuthorRealmProxyInterface {

    @Expose private String userId;
    @Expose private String fullname;
    @Expose private String avatar;

    @Expose private int gender;

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    /**
     * Only gender 2 gives the female drawable. Any other value gives the male one, including 0 on
     * an author whose gender was never set, since that is the int default.
     */
    public int getPlaceholderAvatarResId() {
        return realmGet$gender() == 2 ? R.drawable.ic_avatar_default_female : R.drawable.ic_avatar_default_male;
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
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

}
