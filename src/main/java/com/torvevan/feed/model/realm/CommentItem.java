/*
 * Links one Comment to its CommentAuthor and to the post it belongs to, keyed by primaryKey. Only
 * comment and author are marked @Expose; primaryKey and postId are not. Under a Gson setup that
 * honours @Expose, those two must therefore be set through the setters. deleteAllFromRealm hands
 * deletion over to the linked comment.
 */
package com.torvevan.feed.model.realm;

import unnamed.CommentItemRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class CommentItem extends RealmObject implements CommentItemRealmProxyInterface {

    private String primaryKey;
    @Expose private Comment comment;

    @Expose private CommentAuthor author;

    private String postId;

    /**
     * Deletes only the linked Comment, with its location and user lists, through
     * Comment.deleteItemsFromRealm. The author and this item stay in the database, and a missing
     * comment makes the call do nothing.
     */
    public void deleteAllFromRealm() {
        if (realmGet$comment() != null) {
            realmGet$comment().deleteItemsFromRealm();
        }
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public Comment getComment() {
        return realmGet$comment();
    }

    public String getPostId() {
        return realmGet$postId();
    }

    public void setPostId(String postId) {
        realmSet$postId(postId);
    }

    public void setComment(Comment comment) {
        realmSet$comment(comment);
    }

    public CommentAuthor getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(CommentAuthor author) {
        realmSet$author(author);
    }

    @Override
    public CommentAuthor realmGet$author() {
        return author;
    }

    @Override
    public Comment realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$postId() {
        return postId;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$author(CommentAuthor author) {
        this.author = author;
    }

    @Override
    public void realmSet$comment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$postId(String postId) {
        this.postId = postId;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
