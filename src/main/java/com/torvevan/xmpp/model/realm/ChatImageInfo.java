/*
 * Stores thumbnail and original image dimensions plus a file name as a Realm object that Gson can
 * also serialise. Each public getter and setter delegates to the matching realmGet$ or realmSet$
 * method, and only those methods touch the fields, so overriding them changes what every accessor
 * reads and writes. ChatMedia turns an instance into JSON for its imageInfo attribute.
 */
package com.torvevan.xmpp.model.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ChatImageInfoRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A Realm database model that holds the sizes and the file name of a chat image.
 */
public class ChatImageInfo extends RealmObject implements ChatImageInfoRealmProxyInterface {
    /**
     * SerializedName repeats the field names, so the JSON keys are thumbHeight, thumbWidth,
     * originalHeight, originalWidth and fileName; Gson reads the fields directly, not the getters.
     */
    @SerializedName("thumbHeight")
    @Expose
    private int thumbHeight;

    @SerializedName("thumbWidth")
    @Expose
    private int thumbWidth;

    @SerializedName("originalHeight")
    @Expose
    private int originalHeight;

    @SerializedName("originalWidth")
    @Expose
    private int originalWidth;

    @SerializedName("fileName")
    @Expose
    private String fileName;

    /**
     * Dimensions are plain ints with no range check, and an unset one stays 0.
     */
    public int getThumbHeight() {
        return realmGet$thumbHeight();
    }

    public void setThumbHeight(int thumbHeight) {
        realmSet$thumbHeight(thumbHeight);
    }

    public int getThumbWidth() {
        return realmGet$thumbWidth();
    }

    public void setThumbWidth(int thumbWidth) {
        realmSet$thumbWidth(thumbWidth);
    }

    public int getOriginalHeight() {
        return realmGet$originalHeight();
    }

    public void setOriginalHeight(int originalHeight) {
        realmSet$originalHeight(originalHeight);
    }

    public int getOriginalWidth() {
        return realmGet$originalWidth();
    }

    public void setOriginalWidth(int originalWidth) {
        realmSet$originalWidth(originalWidth);
    }

    /**
     * A null file name stays null, and Gson's default settings then omit the fileName key from the
     * JSON.
     */
    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    @Override
    public String realmGet$fileName() {
        return this.fileName;
    }

    @Override
    public int realmGet$originalHeight() {
        return this.originalHeight;
    }

    @Override
    public int realmGet$originalWidth() {
        return this.originalWidth;
    }

    @Override
    public int realmGet$thumbHeight() {
        return this.thumbHeight;
    }

    @Override
    public int realmGet$thumbWidth() {
        return this.thumbWidth;
    }

    @Override
    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    @Override
    public void realmSet$originalHeight(int value) {
        this.originalHeight = value;
    }

    @Override
    public void realmSet$originalWidth(int value) {
        this.originalWidth = value;
    }

    @Override
    public void realmSet$thumbHeight(int value) {
        this.thumbHeight = value;
    }

    @Override
    public void realmSet$thumbWidth(int value) {
        this.thumbWidth = value;
    }
}
