/*
 * Links a PostAuthor to a FeedMessage as one feed entry stored in Realm, with primaryKey and
 * feedMode kept beside them. Those two fields lack @Expose, so Gson limited to exposed fields
 * neither reads nor writes them.
 */
package com.torvevan.feed.model.realm;

import org.parceler.Parcel;

import unnamed.FeedPostRealm;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class FeedPost extends RealmObject implements FeedPostRealm {

    @Expose
    private PostAuthor author;
    @Expose
    private FeedMessage message;
    private String primaryKey;
    private String feedMode;

    public PostAuthor getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(PostAuthor author) {
        realmSet$author(author);
    }

    public FeedMessage getMessage() {
        return realmGet$message();
    }

    public void setMessage(FeedMessage message) {
        realmSet$message(message);
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public String getFeedMode() {
        return realmGet$feedMode();
    }

    public void setFeedMode(String feedMode) {
        realmSet$feedMode(feedMode);
    }

    /**
     * Two posts are equal when their primary keys are equal. primaryKey must be non-null on this
     * post, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof FeedPost)) return false;

        FeedPost post = (FeedPost) o;

        return getPrimaryKey().equals(post.getPrimaryKey());
    }

    /**
     * Hashes the same key that equals compares, so equal posts give equal hash codes. This also
     * needs a non-null primaryKey.
     */
    @Override
    public int hashCode() {
        return realmGet$primaryKey().hashCode();
    }

    /**
     * Field accessors behind the public getters and setters. On an unmanaged instance they only
     * read or write the backing field.
     */
    @Override
    public PostAuthor realmGet$author() {
        return this.author;
    }

    @Override
    public String realmGet$feedMode() {
        return this.feedMode;
    }

    @Override
    public FeedMessage realmGet$message() {
        return this.message;
    }

    @Override
    public String realmGet$primaryKey() {
        return this.primaryKey;
    }

    @Override
    public void realmSet$author(PostAuthor author) {
        this.author = author;
    }

    @Override
    public void realmSet$feedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    @Override
    public void realmSet$message(FeedMessage message) {
        this.message = message;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
