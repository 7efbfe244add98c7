/*
 * Pairs a User with a checked flag that can change through setChecked, while the user reference is
 * fixed at construction. The item can be written to a Parcel and read back: the flag is written
 * first as one byte, then the user through writeValue.
 */
package com.torvevan.settings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.user.model.realm.User;

/**
 * A simple data type which represents a {@link User} and a checked state of its
 * view.
 */

public class UserCheckItem implements Parcelable {

    private boolean isChecked;
    private final User user;


    public UserCheckItem(boolean isChecked, User user) {
        this.isChecked = isChecked;
        this.user = user;
    }

    private UserCheckItem(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true. This read must stay before readValue, matching the write order.
        isChecked = in.readByte() != 0;
        // readValue needs User's class loader to rebuild the object, and it only works if User is
        // a type that Parcel.writeValue can write.
        user = (User) in.readValue(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeValue(user);
    }

    public static final Creator<UserCheckItem> CREATOR = new Creator<UserCheckItem>() {
        @Override
        public UserCheckItem createFromParcel(Parcel in) {
            return new UserCheckItem(in);
        }

        @Override
        public UserCheckItem[] newArray(int size) {
            return new UserCheckItem[size];
        }
    };

    public boolean isChecked() {
        return isChecked;

    }

    public User getUser() {
        return user;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
