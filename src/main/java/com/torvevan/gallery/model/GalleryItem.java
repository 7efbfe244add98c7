/*
 * Pairs one Photo with a checked flag; the @Parcel annotation, public fields and no-argument
 * constructor let GalleryItem$$Parcelable create the item and fill both fields directly.
 */
package com.torvevan.gallery.model;

import com.torvevan.photo.realm.Photo;

import org.parceler.Parcel;

@Parcel
public class GalleryItem {
    public boolean isChecked;
    public Photo photo;

    public GalleryItem() {
    }

    public GalleryItem(Photo photo, boolean isChecked) {
        this.photo = photo;
        this.isChecked = isChecked;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
