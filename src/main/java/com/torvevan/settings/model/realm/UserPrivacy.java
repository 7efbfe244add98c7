/*
 * Realm-stored privacy settings for a user: three following-only ints, a private-following int, a
 * send-seen-status flag, a last-update date string and a token. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ method of FollowingSettingsAccessor rather than the
 * field itself. In this class those accessor methods read and write the plain fields. The six
 * @Expose fields are the ones Gson handles when built to exclude fields without that annotation,
 * which leaves token out of JSON.
 */
package com.torvevan.settings.model.realm;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.FollowingSettingsAccessor;

public class UserPrivacy extends RealmObject implements FollowingSettingsAccessor {

    /**
     * The following-only settings are ints, not booleans, and no setter checks their range.
     */
    @Expose
    private int photosFollowingOnly;
    @Expose
    private int feedsFollowingOnly;
    @Expose
    private int locationsFollowingOnly;
    @Expose
    private int privateFollowing;
    @Expose
    private boolean sendSeenStatus;
    /**
     * Kept as a raw String; nothing here parses it or checks its format.
     */
    @Expose
    private String dateLastUpdate;

    private String token;

    /**
     * Goes through realmGet$token instead of the field, so a subclass that overrides the accessor
     * supplies the value here, and the same holds for every getter and setter below.
     */
    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public boolean isSendSeenStatus() {
        return realmGet$sendSeenStatus();
    }

    public void setSendSeenStatus(boolean sendSeenStatus) {
        realmSet$sendSeenStatus(sendSeenStatus);
    }

    public int getPhotosFollowingOnly() {
        return realmGet$photosFollowingOnly();
    }

    public void setPhotosFollowingOnly(int photosFollowingOnly) {
        realmSet$photosFollowingOnly(photosFollowingOnly);
    }

    public int getFeedsFollowingOnly() {
        return realmGet$feedsFollowingOnly();
    }

    public void setFeedsFollowingOnly(int feedsFollowingOnly) {
        realmSet$feedsFollowingOnly(feedsFollowingOnly);
    }

    public String getDateLastUpdate() {
        return realmGet$dateLastUpdate();
    }

    public void setDateLastUpdate(String dateLastUpdate) {
        realmSet$dateLastUpdate(dateLastUpdate);
    }

    public int getLocationsFollowingOnly() {
        return realmGet$locationsFollowingOnly();
    }

    public void setLocationsFollowingOnly(int locationsFollowingOnly) {
        realmSet$locationsFollowingOnly(locationsFollowingOnly);
    }

    public int getPrivateFollowing() {
        return realmGet$privateFollowing();
    }

    public void setPrivateFollowing(int privateFollowing) {
        realmSet$privateFollowing(privateFollowing);
    }

    /**
     * Each accessor implementation below only returns or assigns its field, with no checks or
     * conversion.
     */
    @Override
    public String realmGet$dateLastUpdate() {
        return this.dateLastUpdate;
    }

    @Override
    public int realmGet$feedsFollowingOnly() {
        return this.feedsFollowingOnly;
    }

    @Override
    public int realmGet$locationsFollowingOnly() {
        return this.locationsFollowingOnly;
    }

    @Override
    public int realmGet$photosFollowingOnly() {
        return this.photosFollowingOnly;
    }

    @Override
    public int realmGet$privateFollowing() {
        return this.privateFollowing;
    }

    @Override
    public boolean realmGet$sendSeenStatus() {
        return this.sendSeenStatus;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$dateLastUpdate(String dateLastUpdate) {
        this.dateLastUpdate = dateLastUpdate;
    }

    @Override
    public void realmSet$feedsFollowingOnly(int feedsFollowingOnly) {
        this.feedsFollowingOnly = feedsFollowingOnly;
    }

    @Override
    public void realmSet$locationsFollowingOnly(int locationsFollowingOnly) {
        this.locationsFollowingOnly = locationsFollowingOnly;
    }

    @Override
    public void realmSet$photosFollowingOnly(int photosFollowingOnly) {
        this.photosFollowingOnly = photosFollowingOnly;
    }

    @Override
    public void realmSet$privateFollowing(int privateFollowing) {
        this.privateFollowing = privateFollowing;
    }

    @Override
    public void realmSet$sendSeenStatus(boolean sendSeenStatus) {
        this.sendSeenStatus = sendSeenStatus;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
