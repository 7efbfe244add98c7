/*
 * Holds a short form of a comment as a Realm object that Gson fills from JSON: id, text, a media
 * kind, author id and name, and mentioned users. Through the @Parcel annotation, Parceler can pass
 * it inside Android parcels via CommentUsers$$Parcelable. Accessors go through
 * realmGet$/realmSet$. setMentionedUsers copies an incoming plain List into the Realm list rather
 * than keeping it, which lets the parcel reader hand over an ordinary List.
 */
package com.torvevan.feed.model.realm;

import java.util.List;

import org.parceler.Parcel;

import unnamed.CommentUsersAccessor;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

@Parcel
public class CommentUsers extends RealmObject implements CommentUsersAccessor {

    /**
     * These are the values expected in media; nothing in this class checks that media actually
     * holds one of them.
     */
    public static final String MEDIA_TYPE_PICTURE = "picture";
    public static final String MEDIA_TYPE_LOCATION = "location";

    @Expose private String commentId;

    /**
     * текст комментария
     */
    @Expose private String comment;

    /**
     * {@link #MEDIA_TYPE_LOCATION}, {@link #MEDIA_TYPE_PICTURE}
     */
    @Expose private String media;

    @Expose private String userId;

    @Expose private String fullname;

    /**
     * упоминаемые пользователи
     */
    @Expose private RealmList<UserMention> mentionedUsers;

    //<editor-fold desc="simple get, set">
    public String getCommentId() {
        return realmGet$commentId();
    }

    public void setCommentId(String commentId) {
        realmSet$commentId(commentId);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public String getMedia() {
        return realmGet$media();
    }

    public void setMedia(String media) {
        realmSet$media(media);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public RealmList<UserMention> getMentionedUsers() {
        return realmGet$mentionedUsers();
    }

    /**
     * A null argument is ignored and leaves the current list as it is. Otherwise the list is
     * created on first use, emptied, then filled with the given elements. Setting [c] over [a, b]
     * thus leaves exactly [c] rather than appending.
     */
    public void setMentionedUsers(List<UserMention> mentionedUsers) {
        if (mentionedUsers != null) {

            // Created lazily because a freshly constructed object has no list yet, and calling
            // clear() on null would throw a NullPointerException.
            if (realmGet$mentionedUsers() == null) {
                realmSet$mentionedUsers(new RealmList<>());
            }

            realmGet$mentionedUsers().clear();

            realmGet$mentionedUsers().addAll(mentionedUsers);
        }
    }

    @Override
    public String toString() {
        // Includes every field; mentionedUsers is printed using the RealmList's own toString.
        return "CommentUsers{" +
                "commentId='" + realmGet$commentId() + '\'' +
                ", comment='" + realmGet$comment() + '\'' +
                ", media='" + realmGet$media() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", fullname='" + realmGet$fullname() + '\'' +
                ", mentionedUsers=" + realmGet$mentionedUsers() +
                '}';
    }
    //</editor-fold>

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$commentId() {
        return commentId;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public String realmGet$media() {
        return media;
    }

    @Override
    public RealmList realmGet$mentionedUsers() {
        return mentionedUsers;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$commentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public void realmSet$media(String media) {
        this.media = media;
    }

    @Override
    public void realmSet$mentionedUsers(RealmList<UserMention> mentionedUsers) {
        this.mentionedUsers = mentionedUsers;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
