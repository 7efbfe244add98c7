package com.torvevan.tagPeople.model;

import com.torvevan.user.model.realm.User;

import org.parceler.Parcel;

/**
 * A user offered for tagging in a post; isChecked is 1 when picked, 0 when not.
 */
@Parcel
public class TagUser {

    User user;
    int isChecked;

    public TagUser() {
    }

    public TagUser(User user, int isChecked) {
        this.user = user;
        this.isChecked = isChecked;
    }

    public User getUser() {
        return user;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
