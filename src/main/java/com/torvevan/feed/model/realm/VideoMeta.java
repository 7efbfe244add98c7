/*
 * Stores a video's duration, file size and full-size VideoSize as a RealmObject whose public
 * accessors delegate to realmGet$/realmSet$ methods backed by plain fields. Gson fills the @Expose
 * fields, taking fileSize and fullSize from the JSON keys "filesize" and "fullsize".
 * VideoMeta$$Parcelable copies all three through the setters.
 */
package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.VideoMetaRealmProxyInterface;

@Parcel
public class VideoMeta extends RealmObject implements VideoMetaRealmProxyInterface {

    @Expose
    private int duration;

    @Expose
    @SerializedName("filesize")
    private long fileSize;

    @Expose
    @SerializedName("fullsize")
    private VideoSize fullSize;

    /**
     * A fresh instance reports -1 for duration and file size, not 0, until a parser or setter
     * assigns values.
     */
    public VideoMeta() {
        realmSet$duration(-1);
        realmSet$fileSize(-1);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public VideoSize getFullSize() {
        return realmGet$fullSize();
    }

    public void setFullSize(VideoSize fullSize) {
        realmSet$fullSize(fullSize);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public VideoSize realmGet$fullSize() {
        return fullSize;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fullSize(VideoSize fullSize) {
        this.fullSize = fullSize;
    }
}
