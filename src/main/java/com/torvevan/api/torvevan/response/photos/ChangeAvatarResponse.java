package com.torvevan.api.torvevan.response.photos;

import com.google.gson.annotations.Expose;
import com.torvevan.photo.realm.Photo;

/**
 * The answer to "make avatar": the new avatar photo and the one it replaced.
 */
public class ChangeAvatarResponse {

    @Expose
    private String success;

    @Expose
    private Photo photo;

    @Expose
    private Photo old;

    public String getSuccess() {
        return success;
    }

    public Photo getPhoto() {
        return photo;
    }

    public Photo getOld() {
        return old;
    }
}
