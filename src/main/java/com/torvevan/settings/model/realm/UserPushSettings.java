/*
 * Realm-stored push notification settings for a user: one int for activity event posts, seven
 * boolean switches for chat, mention, feed and photo events, and a token. Every public getter and
 * setter delegates to the matching realmGet$ or realmSet$ method from PushSettingsAccessor. In
 * this class those methods just read or assign the field. All fields except token carry @Expose,
 * so Gson configured to honour that annotation serialises the eight settings but never the token.
 */
package com.torvevan.settings.model.realm;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.PushSettingsAccessor;

public class UserPushSettings extends RealmObject implements PushSettingsAccessor {

    /**
     * The only setting stored as an int; the other seven are booleans, and no range is checked
     * when it is set.
     */
    @Expose
    private int activityEventPost;
    @Expose
    private boolean roomMention;
    @Expose
    private boolean privateChat;
    @Expose
    private boolean feedNewComment;
    @Expose
    private boolean feedCommentMention;
    @Expose
    private boolean feedLike;
    @Expose
    private boolean favoriteNewFeed;
    @Expose
    private boolean photoComment;

    private String token;

    /**
     * Reads through realmGet$token rather than the field, so an override of that accessor is what
     * callers see. Every getter and setter here follows this pattern.
     */
    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public boolean isRoomMention() {
        return realmGet$roomMention();
    }

    public void setRoomMention(boolean roomMention) {
        realmSet$roomMention(roomMention);
    }

    public boolean isPrivateChat() {
        return realmGet$privateChat();
    }

    public void setPrivateChat(boolean privateChat) {
        realmSet$privateChat(privateChat);
    }

    public boolean isFeedNewComment() {
        return realmGet$feedNewComment();
    }

    public void setFeedNewComment(boolean feedNewComment) {
        realmSet$feedNewComment(feedNewComment);
    }

    public boolean isFeedCommentMention() {
        return realmGet$feedCommentMention();
    }

    public void setFeedCommentMention(boolean feedCommentMention) {
        realmSet$feedCommentMention(feedCommentMention);
    }

    public boolean isFeedLike() {
        return realmGet$feedLike();
    }

    public void setFeedLike(boolean feedLike) {
        realmSet$feedLike(feedLike);
    }

    public boolean isFavoriteNewFeed() {
        return realmGet$favoriteNewFeed();
    }

    public void setFavoriteNewFeed(boolean favoriteNewFeed) {
        realmSet$favoriteNewFeed(favoriteNewFeed);
    }

    public boolean isPhotoComment() {
        return realmGet$photoComment();
    }

    public void setPhotoComment(boolean photoComment) {
        realmSet$photoComment(photoComment);
    }

    /**
     * Returns the int setting through its accessor. Its type differs from the boolean is-getters
     * above, so callers must compare it to a number rather than test it as true or false.
     */
    public int getActivityEventPost() {
        return realmGet$activityEventPost();
    }

    public void setActivityEventPost(int activityEventPost) {
        realmSet$activityEventPost(activityEventPost);
    }

    /**
     * Each accessor implementation below only returns or assigns its own field, with no conversion
     * or checks.
     */
    @Override
    public int realmGet$activityEventPost() {
        return this.activityEventPost;
    }

    @Override
    public boolean realmGet$favoriteNewFeed() {
        return this.favoriteNewFeed;
    }

    @Override
    public boolean realmGet$feedCommentMention() {
        return this.feedCommentMention;
    }

    @Override
    public boolean realmGet$feedLike() {
        return this.feedLike;
    }

    @Override
    public boolean realmGet$feedNewComment() {
        return this.feedNewComment;
    }

    @Override
    public boolean realmGet$photoComment() {
        return this.photoComment;
    }

    @Override
    public boolean realmGet$privateChat() {
        return this.privateChat;
    }

    @Override
    public boolean realmGet$roomMention() {
        return this.roomMention;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$activityEventPost(int activityEventPost) {
        this.activityEventPost = activityEventPost;
    }

    @Override
    public void realmSet$favoriteNewFeed(boolean favoriteNewFeed) {
        this.favoriteNewFeed = favoriteNewFeed;
    }

    @Override
    public void realmSet$feedCommentMention(boolean feedCommentMention) {
        this.feedCommentMention = feedCommentMention;
    }

    @Override
    public void realmSet$feedLike(boolean feedLike) {
        this.feedLike = feedLike;
    }

    @Override
    public void realmSet$feedNewComment(boolean feedNewComment) {
        this.feedNewComment = feedNewComment;
    }

    @Override
    public void realmSet$photoComment(boolean photoComment) {
        this.photoComment = photoComment;
    }

    @Override
    public void realmSet$privateChat(boolean privateChat) {
        this.privateChat = privateChat;
    }

    @Override
    public void realmSet$roomMention(boolean roomMention) {
        this.roomMention = roomMention;
    }

    /**
     * Assigns the token as given, including null.
     */
    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
