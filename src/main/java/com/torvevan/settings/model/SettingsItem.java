/*
 * Holds one row of a settings list: a title, an optional subtitle, an int row type, an int checked
 * flag and an id that defaults to -1. The three public constructors each fill a different subset
 * of these fields, and any field left out keeps its Java default or the -1 id. Rows are
 * Parcelable, so they can travel through a Bundle or Intent: writeToParcel writes the five fields
 * and the private Parcel constructor reads them back in the same order. Two groups of int
 * constants are declared alongside, but nothing in this class reads them.
 */
package com.torvevan.settings.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsItem implements Parcelable {

    /**
     * Starts at -1, so rows built with the first or third constructor report -1 from getId until
     * setId is called; only the four-argument constructor sets it directly.
     */
    private int id = -1;
    private String title;
    private String subTitle;
    private int type;
    /**
     * Checked state is an int rather than a boolean and is parceled with writeInt. The third
     * constructor never sets it, so such rows hold 0, while the first two leave subTitle null.
     */
    private int isChecked;

    public SettingsItem(String title, int type, int isChecked) {
        this.title = title;
        this.type = type;
        this.isChecked = isChecked;
    }

    public SettingsItem(String title, int type, int isChecked, int id) {
        this.title = title;
        this.type = type;
        this.isChecked = isChecked;
        this.id = id;
    }

    public SettingsItem(String title, String subTitle, int type) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, title, subTitle, type, isChecked.
     * If one side is reordered without the other, values shift into the wrong fields, for example
     * title would receive the subtitle string.
     */
    private SettingsItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        type = in.readInt();
        isChecked = in.readInt();
    }

    /**
     * Parcel finds this through the public static CREATOR field to rebuild items; newArray only
     * allocates an array of the requested size with every slot null.
     */
    public static final Creator<SettingsItem> CREATOR = new Creator<SettingsItem>() {
        @Override
        public SettingsItem createFromParcel(Parcel in) {
            return new SettingsItem(in);
        }

        @Override
        public SettingsItem[] newArray(int size) {
            return new SettingsItem[size];
        }
    };

    /**
     * Fifteen distinct ints, 0 to 14, declared here but not read anywhere in this class.
     */
    public static final int EMAIL = 0;
    public static final int PASSWORD = 1;
    public static final int EDIT_PROFILE = 2;
    public static final int MY_PROFILE = 3;
    public static final int BLOCKED = 4;
    public static final int PRIVACY = 5;
    public static final int NOTIFICATIONS = 6;
    public static final int SOUND_EFFECT = 7;
    public static final int LANGUAGE = 8;
    public static final int SUPPORT = 9;
    public static final int FEEDBACK = 10;
    public static final int CONNECT_WITH_FB = 11;
    public static final int LOGOUT = 12;
    public static final int DEACTIVATE_ACCOUNT = 13;
    public static final int LOCATE_ME = 14;

    /**
     * These six values, 0 to 5, overlap the constants above, so TYPE_SWITCH and PASSWORD are both
     * 1. A comparison only makes sense within one group.
     */
    public static class Type {
        public static final int TYPE_MAIN = 0;
        public static final int TYPE_SWITCH = 1;
        public static final int TYPE_MAIN_RED_TITLE = 2;
        public static final int TYPE_SUB_TITLE = 3;
        public static final int TYPE_EMPTY_VIEW = 4;
        public static final int TYPE_FACEBOOK_LOGIN = 5;

    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(type);
        dest.writeInt(isChecked);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

}
