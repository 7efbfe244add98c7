/*
 * Stores a video's width and height in pixels as a Realm object that Gson and Parceler can also
 * fill.
 */
package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;

import unnamed.VideoSizeRealmProxyInterface;

/**
 * Pixel size of a video, the "fullsize" object inside a video's meta.
 */
@Parcel
public class VideoSize extends RealmObject implements VideoSizeRealmProxyInterface {

    @Expose
    private int width;

    @Expose
    private int height;

    /**
     * The public accessors go through the realmGet$/realmSet$ methods, so a Realm-managed subclass
     * that overrides them reads and writes the database instead of these fields.
     */
    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }
}
