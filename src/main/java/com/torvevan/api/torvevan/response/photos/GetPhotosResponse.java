/*
 * Holds a photo list reply: a success string, the photos and a count, each bound to an explicit
 * JSON key.
 */
package com.torvevan.api.torvevan.response.photos;

import com.torvevan.photo.realm.Photo;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPhotosResponse {
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("photos")
    private ArrayList<Photo> photos;

    /**
     * Filled from the reply's own "count" key, not from photos.size(), so setPhotos leaves it
     * unchanged and the two can differ.
     */
    @Expose
    @SerializedName("count")
    private int photosCount;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }
}
