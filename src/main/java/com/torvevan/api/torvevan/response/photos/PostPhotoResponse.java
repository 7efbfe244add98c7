/*
 * Carries the answer to a photo upload as read from JSON: a success text and the list of photos
 * just added to the gallery.
 */
package com.torvevan.api.torvevan.response.photos;

import com.google.gson.annotations.Expose;
import com.torvevan.photo.realm.Photo;

import java.util.List;

/**
 * The photos just added to a gallery.
 */
public class PostPhotoResponse {

    @Expose
    private String success;

    @Expose
    private List<Photo> photos;

    public String getSuccess() {
        return success;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
