/*
 * Holds a video's url, thumb, meta and local path as a RealmObject. Each public getter and setter
 * goes through the matching realmGet$/realmSet$ accessor, which here reads or writes the plain
 * field. The class is marked for Parceler, and Video$$Parcelable copies its values in and out
 * through these getters and setters.
 */
package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import unnamed.RealmModelProxy;
import io.realm.RealmObject;

@Parcel
public class Video extends RealmObject implements RealmModelProxy {

    @Expose
    private String url;

    @Expose
    private String thumb;

    @Expose
    private VideoMeta meta;

    private String localPath;

    public Video() {

    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    public void setThumb(String thumb) {
        realmSet$thumb(thumb);
    }

    public VideoMeta getMeta() {
        return realmGet$meta();
    }

    public void setMeta(VideoMeta meta) {
        realmSet$meta(meta);
    }

    public String getLocalPath() {
        return realmGet$localPath();
    }

    public void setLocalPath(String localPath) {
        realmSet$localPath(localPath);
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public VideoMeta realmGet$meta() {
        return meta;
    }

    @Override
    public String realmGet$thumb() {
        return thumb;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$localPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public void realmSet$meta(VideoMeta meta) {
        this.meta = meta;
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
