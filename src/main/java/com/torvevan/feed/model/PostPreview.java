/*
 * Holds the fields of a post being composed. They are filled through setters, read back through
 * getters, and carried between screens by PostPreview$$Parcelable, which reads and writes the
 * package-private fields directly. normalizeData is the one method that changes data on its own:
 * it trims the message and prunes tag items in place.
 */
package com.torvevan.feed.model;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.TagItem;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.videoCompress.models.VideoEditedInfo;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A post being written, as sent in the "messages" part of FeedsService.postMessage. The picked
 * image and video stay on the device (not in the JSON); they go as file parts.
 */
@Parcel
public class PostPreview {

    /**
     * Fields are package-private rather than private because the parcel wrapper in this package
     * reads and writes them directly.
     */
    @Expose
    String postId;
    @Expose
    String messageId;
    @Expose
    String feedMode;
    @Expose
    String uuid;
    @Expose
    String userId;
    @Expose
    String message;
    @Expose
    UserPlace location;
    /**
     * This pair and latitude/longitude below are separate fields; nothing in this class derives
     * one pair from the other.
     */
    @Expose
    float locationLatitude;
    @Expose
    float locationLongitude;
    @Expose
    float latitude;
    @Expose
    float longitude;
    @Expose
    Place place;
    @Expose
    List<User> taggedUsers;
    @Expose
    List<TagItem> tagsItems;
    @Expose
    boolean needHelpPost;
    @Expose
    int expiration;
    @Expose
    String videoName;

    /**
     * Device URIs that the parcel wrapper writes with writeParcelable.
     */
    Uri imageUri;
    Uri videoUri;
    VideoEditedInfo videoEditedInfo;

    /**
     * Trims the text and drops tag items without a stored tag, such as the unchosen "POST"
     * placeholder, so only real tags are sent.
     */
    public void normalizeData() {
        // A null message stays null; "  hello " becomes "hello".
        if (message != null) {
            message = message.trim();
        }
        if (tagsItems != null) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop throws ConcurrentModificationException. Three items where one lacks a tag id
            // leave two.
            for (Iterator<TagItem> it = tagsItems.iterator(); it.hasNext(); ) {
                TagItem item = it.next();
                // A null item, a null tag and a tag with a null id are all removed. The checks run
                // left to right, so getId() is never called on a null tag.
                if (item == null || item.getTag() == null || item.getTag().getId() == null) {
                    it.remove();
                }
            }
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserPlace getLocation() {
        return location;
    }

    public void setLocation(UserPlace location) {
        this.location = location;
    }

    public float getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(float locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public float getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(float locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public List<User> getTaggedUsers() {
        return taggedUsers;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this preview.
     */
    public void setTaggedUsers(List<User> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public List<TagItem> getTagsItems() {
        return tagsItems;
    }

    /**
     * Taking an ArrayList keeps the stored list removable, which the iterator removal in
     * normalizeData relies on.
     */
    public void setTagsItems(ArrayList<TagItem> tagsItems) {
        this.tagsItems = tagsItems;
    }

    public boolean isNeedHelpPost() {
        return needHelpPost;
    }

    public void setNeedHelpPost(boolean needHelpPost) {
        this.needHelpPost = needHelpPost;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public VideoEditedInfo getVideoEditedInfo() {
        return videoEditedInfo;
    }

    public void setVideoEditedInfo(VideoEditedInfo videoEditedInfo) {
        this.videoEditedInfo = videoEditedInfo;
    }
}
