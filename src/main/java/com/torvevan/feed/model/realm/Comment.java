/*
 * Holds one feed comment as a Realm object whose fields Gson can fill from JSON: text, picture
 * links, like, unlike and flag counters and statuses, creation time, a location, a place and two
 * lists of users. Every public getter and setter delegates to the matching realmGet$ or realmSet$
 * accessor rather than touching the field. When Realm supplies a managed object whose accessors
 * are overridden, the same calls therefore read and write the stored row; on an unmanaged instance
 * they just read and write the fields. deleteItemsFromRealm removes the comment together with the
 * location and list entries it links to.
 */
package com.torvevan.feed.model.realm;

import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmString;

import java.util.Date;

import unnamed.CommentRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The realmGet$/realmSet$ pairs required by the implemented interface are the only code in this
 * class that reads or writes the fields directly; everything else, deletion included, goes through
 * them.
 */
public class Comment extends RealmObject implements CommentRealmProxyInterface {

    /**
     * id комментария
     */
    @Expose private String commentId;

    /**
     * текст комментария
     */
    @Expose private String comment;

    @Expose private String messageUser;

    /**
     * картинка
     */
    @Expose private String picture;

    /**
     * ссылка на изображение в full size
     */
    @Expose private String pictureOriginal;

    /**
     * likeStatus, unlikeStatus and flagStatus are plain ints stored exactly as given. Nothing in
     * this class ties them to likes, unlikes or flagged, so changing a counter does not update its
     * status, and the reverse is also true.
     */
    @Expose private int likeStatus;

    /**
     * количество лайков
     */
    @Expose private int likes;

    @Expose private int unlikeStatus;

    /**
     * количество дизлайков
     */
    @Expose private int unlikes;

    @Expose private int flagStatus;

    /**
     * помечен ли комментарий жалобой
     */
    @Expose private boolean flagged;

    /**
     * когда создали
     */
    @Expose private Date createdAt;

    /**
     * локация комментария
     */
    @Expose private Location commentLocation;

    /**
     * упоминаемые пользователи
     */
    @Expose private RealmList<UserMention> mentionedUsers;

    /**
     * пользователи, которым отвечали
     */
    @Expose private RealmList<RealmString> replyedUsers;

    /**
     * место комментария
     */
    @Expose private Place place;

    //<editor-fold desc="simple get, set">
    public String getCommentId() {
        // Reads through the accessor instead of the field, so a managed object returns the stored
        // value rather than the empty field; every getter and setter below follows the same rule.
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

    public String getMessageUser() {
        return realmGet$messageUser();
    }

    public void setMessageUser(String messageUser) {
        realmSet$messageUser(messageUser);
    }

    public String getPicture() {
        return realmGet$picture();
    }

    public void setPicture(String picture) {
        realmSet$picture(picture);
    }

    public String getPictureOriginal() {
        return realmGet$pictureOriginal();
    }

    public void setPictureOriginal(String pictureOriginal) {
        realmSet$pictureOriginal(pictureOriginal);
    }

    public int getLikeStatus() {
        return realmGet$likeStatus();
    }

    public void setLikeStatus(int likeStatus) {
        realmSet$likeStatus(likeStatus);
    }

    public int getLikes() {
        return realmGet$likes();
    }

    public void setLikes(int likes) {
        realmSet$likes(likes);
    }

    public int getUnlikes() {
        return realmGet$unlikes();
    }

    public void setUnlikes(int unlikes) {
        realmSet$unlikes(unlikes);
    }

    public int getUnlikeStatus() {
        return realmGet$unlikeStatus();
    }

    public void setUnlikeStatus(int unlikeStatus) {
        realmSet$unlikeStatus(unlikeStatus);
    }

    public int getFlagStatus() {
        return realmGet$flagStatus();
    }

    public void setFlagStatus(int flagStatus) {
        realmSet$flagStatus(flagStatus);
    }

    public boolean isFlagged() {
        return realmGet$flagged();
    }

    public void setFlagged(boolean flagged) {
        realmSet$flagged(flagged);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Location getCommentLocation() {
        return realmGet$commentLocation();
    }

    public void setCommentLocation(Location commentLocation) {
        realmSet$commentLocation(commentLocation);
    }

    public RealmList<UserMention> getMentionedUsers() {
        return realmGet$mentionedUsers();
    }

    /**
     * Stores the given list reference as is, null included; unlike CommentUsers.setMentionedUsers,
     * it neither copies into an existing list nor ignores null.
     */
    public void setMentionedUsers(RealmList<UserMention> mentionedUsers) {
        realmSet$mentionedUsers(mentionedUsers);
    }

    public RealmList<RealmString> getReplyedUsers() {
        return realmGet$replyedUsers();
    }

    public void setReplyedUsers(RealmList<RealmString> replyedUsers) {
        realmSet$replyedUsers(replyedUsers);
    }

    public Place getPlace() {
        return realmGet$place();
    }

    public void setPlace(Place place) {
        realmSet$place(place);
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
    public Location realmGet$commentLocation() {
        return commentLocation;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$flagStatus() {
        return flagStatus;
    }

    @Override
    public boolean realmGet$flagged() {
        return flagged;
    }

    @Override
    public int realmGet$likeStatus() {
        return likeStatus;
    }

    @Override
    public int realmGet$likes() {
        return likes;
    }

    @Override
    public RealmList realmGet$mentionedUsers() {
        return mentionedUsers;
    }

    @Override
    public String realmGet$messageUser() {
        return messageUser;
    }

    @Override
    public String realmGet$picture() {
        return picture;
    }

    @Override
    public String realmGet$pictureOriginal() {
        return pictureOriginal;
    }

    @Override
    public Place realmGet$place() {
        return place;
    }

    @Override
    public RealmList realmGet$replyedUsers() {
        return replyedUsers;
    }

    @Override
    public int realmGet$unlikeStatus() {
        return unlikeStatus;
    }

    @Override
    public int realmGet$unlikes() {
        return unlikes;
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
    public void realmSet$commentLocation(Location commentLocation) {
        this.commentLocation = commentLocation;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$flagStatus(int flagStatus) {
        this.flagStatus = flagStatus;
    }

    @Override
    public void realmSet$flagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public void realmSet$likeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    @Override
    public void realmSet$likes(int likes) {
        this.likes = likes;
    }

    @Override
    public void realmSet$mentionedUsers(RealmList<UserMention> mentionedUsers) {
        this.mentionedUsers = mentionedUsers;
    }

    @Override
    public void realmSet$messageUser(String messageUser) {
        this.messageUser = messageUser;
    }

    @Override
    public void realmSet$picture(String picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$pictureOriginal(String pictureOriginal) {
        this.pictureOriginal = pictureOriginal;
    }

    @Override
    public void realmSet$place(Place place) {
        this.place = place;
    }

    @Override
    public void realmSet$replyedUsers(RealmList<RealmString> replyedUsers) {
        this.replyedUsers = replyedUsers;
    }

    @Override
    public void realmSet$unlikeStatus(int unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    @Override
    public void realmSet$unlikes(int unlikes) {
        this.unlikes = unlikes;
    }

    /**
     * Deletes the linked location, every UserMention and RealmString in the two lists, and then
     * this comment itself; place is not touched. As with any Realm delete, this has to run on a
     * managed object inside a write transaction.
     */
    public void deleteItemsFromRealm() {
        // Each link is checked for null because a comment can come without a location or lists; a
        // null link is simply skipped and deletion goes on.
        if (realmGet$commentLocation() != null) {
            realmGet$commentLocation().deleteFromRealm();
        }

        if (realmGet$mentionedUsers() != null) {
            // deleteAllFromRealm removes the referenced UserMention objects from the database, not
            // just the links, so any other object that points at the same entries loses them too.
            realmGet$mentionedUsers().deleteAllFromRealm();
        }

        if (realmGet$replyedUsers() != null) {
            realmGet$replyedUsers().deleteAllFromRealm();
        }

        // Done last: once this object is deleted its fields can no longer be read, so the child
        // links have to be followed before this call.
        deleteFromRealm(this);
    }

}
