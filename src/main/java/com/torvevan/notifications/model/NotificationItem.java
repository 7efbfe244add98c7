/*
 * Realm-stored notification entry that joins one Notification with an optional feed post, comment,
 * photo and event, plus flat ids and action text derived from them. After the nested objects are
 * set, populateData copies their ids and text into the flat fields, so getPostId, getEventId and
 * getPhotoId return null until that call. getActionText uses the notification description first,
 * then live post or comment text for message targets, and then the stored action text.
 * deleteAllFromRealm removes each nested object and then the item itself. Every public accessor
 * goes through the realmGet$ and realmSet$ methods, which read and write the fields directly.
 */
package com.torvevan.notifications.model;

import android.text.TextUtils;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.photo.realm.Photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ActivityItemRealm;
import io.realm.RealmObject;

public class NotificationItem extends RealmObject implements ActivityItemRealm {

  private String primaryKey;

  @Expose
  private Notification notification;

  /**
   * The JSON key "message" fills feedPost and "comment" fills commentItem below.
   */
  @Expose
  @SerializedName("message")
  private FeedPost feedPost;

  @Expose
  @SerializedName("comment")
  private CommentItem commentItem;

  @Expose
  private Photo photo;

  @Expose
  private Event event;

  /**
   * postId, eventId, photoId and actionText are not exposed and are derived by populateData from
   * the nested objects.
   */
  private String postId;

  private String eventId;

  private String photoId;

  private String actionText;

  public NotificationItem() {
  }

  /**
   * The nested objects are reached through this item's getters, so they are deleted while the item
   * is still valid. The isValid and isManaged checks skip null, unmanaged or already deleted
   * objects instead of calling deleteFromRealm on them.
   */
  public void deleteAllFromRealm() {
    if (getNotification() != null && getNotification().isValid() && getNotification().isManaged()) {
      getNotification().deleteFromRealm();
    }

    if (getFeedPost() != null && getFeedPost().isValid() && getFeedPost().isManaged()) {
      getFeedPost().deleteFromRealm();
    }

    if (getPhoto() != null && getPhoto().isValid() && getPhoto().isManaged()) {
      getPhoto().deleteFromRealm();
    }

    if (getCommentItem() != null && getCommentItem().isValid() && getCommentItem().isManaged()) {
      getCommentItem().deleteFromRealm();
    }

    if (getEvent() != null && getEvent().isValid() && getEvent().isManaged()) {
      getEvent().deleteFromRealm();
    }

    // The item itself is deleted last, after nothing more needs to be read from it.
    if (isValid() && isManaged()) {
      this.deleteFromRealm();
    }
  }

  public String getPrimaryKey() {
    return realmGet$primaryKey();
  }

  public void setPrimaryKey(String primaryKey) {
    realmSet$primaryKey(primaryKey);
  }

  public Notification getNotification() {
    return realmGet$notification();
  }

  public void setNotification(Notification notification) {
    realmSet$notification(notification);
  }

  public FeedPost getFeedPost() {
    return realmGet$feedPost();
  }

  public void setFeedPost(FeedPost feedPost) {
    realmSet$feedPost(feedPost);
  }

  public Photo getPhoto() {
    return realmGet$photo();
  }

  public void setPhoto(Photo photo) {
    realmSet$photo(photo);
  }

  public CommentItem getCommentItem() {
    return realmGet$commentItem();
  }

  public void setCommentItem(CommentItem commentItem) {
    realmSet$commentItem(commentItem);
  }

  public Event getEvent() {
    return realmGet$event();
  }

  public void setEvent(Event event) {
    realmSet$event(event);
  }

  public String getPostId() {
    return realmGet$postId();
  }

  /**
   * When feedPost or its message is null, postId keeps its previous value instead of being
   * cleared.
   */
  private void setPostId() {
    if (realmGet$feedPost() != null) {
      FeedMessage message = realmGet$feedPost().getMessage();
      if (message != null) {
        realmSet$postId(message.getId());
      }
    }
  }

  public String getEventId() {
    return realmGet$eventId();
  }

  private void setEventId() {
    if (realmGet$event() != null) {
      realmSet$eventId(realmGet$event().getId());
    }
  }

  public String getPhotoId() {
    return realmGet$photoId();
  }

  private void setPhotoId() {
    if (realmGet$photo() != null) {
      realmSet$photoId(realmGet$photo().getId());
    }
  }

  /**
   * feedPost wins over commentItem. If a post exists but its message is null, the comment is never
   * consulted and actionText stays unchanged.
   */
  private void setActionText() {
    if (realmGet$feedPost() != null) {
      FeedMessage message = realmGet$feedPost().getMessage();
      if (message != null) {
        realmSet$actionText(message.getMessage());
      }

    } else if (realmGet$commentItem() != null) {
      Comment comment = realmGet$commentItem().getComment();
      if (comment != null) {
        realmSet$actionText(comment.getComment());
      }
    }
  }

  /**
   * Each setter reads a different nested object and writes a different field, so their order does
   * not matter, but all of them must run after the nested objects are set.
   */
  public void populateData() {
    setActionText();
    setEventId();
    setPostId();
    setPhotoId();
  }

  /**
   * This method dereferences notification without a null check, so it must be set. For example,
   * with an empty description and target 1, a post whose message is "Hi" returns "Hi"; with target
   * 2, it returns the stored actionText.
   */
  public String getActionText() {
    String notificationDescription = realmGet$notification().getNotificationDescription();
    if (TextUtils.isEmpty(notificationDescription)) {
      switch (realmGet$notification().getNotificationTarget()) {

        case Notification.NOTIFICATION_TARGET_MESSAGE:

          if (realmGet$feedPost() != null) {
            FeedMessage feedMessage = realmGet$feedPost().getMessage();
            if (feedMessage != null) {
              return feedMessage.getMessage();
            }

          } else if (realmGet$commentItem() != null) {
            Comment comment = realmGet$commentItem().getComment();
            if (comment != null) {
              return comment.getComment();
            }
          }

          // falls through to the stored action text

        default:
          notificationDescription = realmGet$actionText();
          break;
      }
    }

    return notificationDescription;
  }

  /**
   * These accessors back the public getters and setters and touch only the fields.
   */
  @Override
  public String realmGet$primaryKey() {
    return primaryKey;
  }

  @Override
  public Notification realmGet$notification() {
    return notification;
  }

  @Override
  public FeedPost realmGet$feedPost() {
    return feedPost;
  }

  @Override
  public CommentItem realmGet$commentItem() {
    return commentItem;
  }

  @Override
  public Photo realmGet$photo() {
    return photo;
  }

  @Override
  public Event realmGet$event() {
    return event;
  }

  @Override
  public String realmGet$postId() {
    return postId;
  }

  @Override
  public String realmGet$eventId() {
    return eventId;
  }

  @Override
  public String realmGet$photoId() {
    return photoId;
  }

  @Override
  public String realmGet$actionText() {
    return actionText;
  }

  @Override
  public void realmSet$primaryKey(String primaryKey) {
    this.primaryKey = primaryKey;
  }

  @Override
  public void realmSet$notification(Notification notification) {
    this.notification = notification;
  }

  @Override
  public void realmSet$feedPost(FeedPost feedPost) {
    this.feedPost = feedPost;
  }

  @Override
  public void realmSet$commentItem(CommentItem commentItem) {
    this.commentItem = commentItem;
  }

  @Override
  public void realmSet$photo(Photo photo) {
    this.photo = photo;
  }

  @Override
  public void realmSet$event(Event event) {
    this.event = event;
  }

  @Override
  public void realmSet$postId(String postId) {
    this.postId = postId;
  }

  @Override
  public void realmSet$eventId(String eventId) {
    this.eventId = eventId;
  }

  @Override
  public void realmSet$photoId(String photoId) {
    this.photoId = photoId;
  }

  @Override
  public void realmSet$actionText(String actionText) {
    this.actionText = actionText;
  }
}
