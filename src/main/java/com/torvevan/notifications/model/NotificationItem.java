package com.torvevan.notifications.model;

import android.text.TextUtils;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.photo.realm.Photo;

import unnamed.gy;
import unnamed.ha;
import unnamed.zi;

/**
 * Links one notification to the post, comment, photo or event it refers to. The id and action text
 * fields lack the annotation the links carry, and only populateData fills them.
 */
public class NotificationItem extends zi {

  private String primaryKey;

  @gy
  private Notification notification;

  @gy
  @ha(a = "message")
  private FeedPost feedPost;

  @gy
  @ha(a = "comment")
  private CommentItem commentItem;

  @gy
  private Photo photo;

  @gy
  private Event event;

  private String postId;

  private String eventId;

  private String photoId;

  private String actionText;

  public NotificationItem() {
  }

  /**
   * Each link is deleted only when it is non-null, valid and managed, so a repeat call or an
   * unmanaged item is skipped. This item is deleted last, after its getters have been read.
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

    if (isValid() && isManaged()) {
      this.deleteFromRealm();
    }
  }

  public String getPrimaryKey() {
    return primaryKey;
  }

  public void setPrimaryKey(String primaryKey) {
    this.primaryKey = primaryKey;
  }

  public Notification getNotification() {
    return notification;
  }

  public void setNotification(Notification notification) {
    this.notification = notification;
  }

  public FeedPost getFeedPost() {
    return feedPost;
  }

  public void setFeedPost(FeedPost feedPost) {
    this.feedPost = feedPost;
  }

  public Photo getPhoto() {
    return photo;
  }

  public void setPhoto(Photo photo) {
    this.photo = photo;
  }

  public CommentItem getCommentItem() {
    return commentItem;
  }

  public void setCommentItem(CommentItem commentItem) {
    this.commentItem = commentItem;
  }

  public Event getEvent() {
    return event;
  }

  public void setEvent(Event event) {
    this.event = event;
  }

  public String getPostId() {
    return postId;
  }

  /**
   * When the post or its message is null, any earlier postId is kept.
   */
  private void setPostId() {
    if (feedPost != null) {
      FeedMessage message = feedPost.getMessage();
      if (message != null) {
        this.postId = message.getId();
      }
    }
  }

  public String getEventId() {
    return eventId;
  }

  private void setEventId() {
    if (event != null) {
      this.eventId = event.getId();
    }
  }

  public String getPhotoId() {
    return photoId;
  }

  private void setPhotoId() {
    if (photo != null) {
      this.photoId = photo.getId();
    }
  }

  /**
   * A post takes priority over a comment. The comment is used only when there is no post at all,
   * not when the post has no message.
   */
  private void setActionText() {
    if (feedPost != null) {
      FeedMessage message = feedPost.getMessage();
      if (message != null) {
        this.actionText = message.getMessage();
      }

    } else if (commentItem != null) {
      Comment comment = commentItem.getComment();
      if (comment != null) {
        this.actionText = comment.getComment();
      }
    }
  }

  /**
   * Call this after the links are set. Later link changes do not update the ids or the action text
   * until it is called again.
   */
  public void populateData() {
    setActionText();
    setEventId();
    setPostId();
    setPhotoId();
  }

  /**
   * Assumes notification is non-null. A non-empty description is returned as is.
   */
  public String getActionText() {
    String notificationDescription = notification.getNotificationDescription();
    if (TextUtils.isEmpty(notificationDescription)) {
      switch (notification.getNotificationTarget()) {

        // For message targets, live post or comment text comes first. If it is missing, the text
        // cached by populateData is returned, which is null if populateData never ran.
        case Notification.NOTIFICATION_TARGET_MESSAGE:

          if (feedPost != null) {
            FeedMessage feedMessage = feedPost.getMessage();
            if (feedMessage != null) {
              return feedMessage.getMessage();
            }

          } else if (commentItem != null) {
            Comment comment = commentItem.getComment();
            if (comment != null) {
              return comment.getComment();
            }
          }

          // falls through to the stored action text

        default:
          notificationDescription = actionText;
          break;
      }
    }

    return notificationDescription;
  }
}
