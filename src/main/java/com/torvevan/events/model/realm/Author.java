/*
 * Stores a Realm-persisted author record decoded from JSON (gender code, full name, user id,
 * avatar and source) and turns it into other forms. getUser builds a detached User copy unless the
 * source is empty or facebook, and getPlaceholderAvatarResId picks a default drawable from the
 * gender code. The other accessors pass through the realmGet$ and realmSet$ methods.
 */
package com.torvevan.events.model.realm;

import android.text.TextUtils;

import com.torvevan.R;
import com.torvevan.user.model.realm.User;

import unnamed.AuthorRealmInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class Author extends RealmObject implements AuthorRealmInterface {
    @Expose
    private int gender;

    @Expose
    private String fullname;

    @Expose
    private String userId;

    @Expose
    private String avatar;

    @Expose
    private String source;

    /**
     * Returns null when source is null, empty (TextUtils.isEmpty covers both) or exactly
     * "facebook"; any other source, such as "email", yields a new User carrying gender, fullname,
     * userId and avatar, while source itself isn't copied. The User is a fresh object, so editing
     * it leaves this Author unchanged.
     */
    public User getUser() {
        if (TextUtils.isEmpty(realmGet$source()) || realmGet$source().equals("facebook")) {
            return null;
        }

        User user = new User();
        user.setGender(realmGet$gender());
        user.setFullname(realmGet$fullname());
        user.setUserId(realmGet$userId());
        user.setAvatar(realmGet$avatar());
        return user;
    }

    /**
     * Only gender 2 gives the female placeholder; 0, 1 or any other value, including an unset
     * field, falls to the male drawable.
     */
    public int getPlaceholderAvatarResId() {
        return (realmGet$gender() == 2)
                ? R.drawable.ic_avatar_default_female
                : R.drawable.ic_avatar_default_male;
    }

    public void setGender(int gender){
        realmSet$gender(gender);
    }

    public void setFullname(String fullname){
        realmSet$fullname(fullname);
    }

    public void setUserId(String userId){
        realmSet$userId(userId);
    }

    public void setAvatar(String avatar){
        realmSet$avatar(avatar);
    }

    public void setSource(String source){
        realmSet$source(source);
    }

    public int getGender(){
        return realmGet$gender();
    }

    public String getFullname(){
        return realmGet$fullname();
    }

    public String getUserId(){
        return realmGet$userId();
    }

    public String getAvatar(){
        return realmGet$avatar();
    }

    public String getSource(){
        return realmGet$source();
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
    public String realmGet$source() {
        return source;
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
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
