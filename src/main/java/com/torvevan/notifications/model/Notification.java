/*
 * Realm-stored record of one notification whose fields marked @Expose map to JSON keys, with no
 * logic beyond plain getters and setters. NotificationItem wraps one of these and reads its
 * description and target to choose the text it shows. The type, date, target code, description,
 * read flag and related users are kept as independent fields, and nothing here checks them against
 * each other.
 */
package com.torvevan.notifications.model;

import com.torvevan.user.model.realm.User;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Notification extends RealmObject {

  /**
   * Type labels are kept as literal text, so any match against notificationType must reproduce the
   * spaces, case and slash exactly.
   */
  public static final String NOTIFICATION_TYPE_NEW_FEED = "New feed / with tag";
  public static final String NOTIFICATION_TYPE_NEW_COMMENT = "Comment";
  public static final String NOTIFICATION_TYPE_NEW_MESSAGE = "New message";
  public static final String NOTIFICATION_TYPE_EVENT_MENTION = "New event mention";
  public static final String NOTIFICATION_TYPE_MESSAGE_MENTION = "Message mention";
  public static final String NOTIFICATION_TYPE_COMMENT_MENTION = "Comment mention";
  public static final String NOTIFICATION_TYPE_NEW_CHAT_MESSAGE = "New chat message";
  public static final String NOTIFICATION_TYPE_FOLLOWER = "Follower";
  /**
   * NotificationItem.getActionText compares the target against this value; with target 1 and an
   * empty description, it prefers the post or comment text over its stored action text.
   */
  public static final int NOTIFICATION_TARGET_MESSAGE = 1;

  @Expose
  private String notificationType;

  @Expose
  private Date notificationDate;

  @Expose
  private int notificationTarget;

  @Expose
  private String notificationDescription;

  @Expose
  private String notificationTypeText;

  /**
   * The JSON key is "isReaded" while the field is isRead, and it is held as an int rather than a
   * boolean.
   */
  @Expose
  @SerializedName("isReaded")
  private int isRead;

  @Expose
  private String notificationReadId;

  /**
   * Nothing in this class keeps usersTotal equal to users.size(), so the two can differ.
   */
  @Expose
  private RealmList<User> users;

  @Expose
  private int usersTotal;

  /**
   * Realm needs a public no-argument constructor to build managed instances.
   */
  public Notification() {
  }

  public String getNotificationReadId() {
    return notificationReadId;
  }

  public void setNotificationReadId(String notificationReadId) {
    this.notificationReadId = notificationReadId;
  }

  public Date getNotificationDate() {
    return notificationDate;
  }

  public void setNotificationDate(Date notificationDate) {
    this.notificationDate = notificationDate;
  }

  public String getNotificationType() {
    return notificationType;
  }

  public void setNotificationType(String notificationType) {
    this.notificationType = notificationType;
  }

  public String getNotificationTypeText() {
    return notificationTypeText;
  }

  public void setNotificationTypeText(String notificationTypeText) {
    this.notificationTypeText = notificationTypeText;
  }

  public String getNotificationDescription() {
    return notificationDescription;
  }

  public void setNotificationDescription(String notificationDescription) {
    this.notificationDescription = notificationDescription;
  }

  public int getIsRead() {
    return isRead;
  }

  public void setIsRead(int isRead) {
    this.isRead = isRead;
  }

  public int getNotificationTarget() {
    return notificationTarget;
  }

  public void setNotificationTarget(int notificationTarget) {
    this.notificationTarget = notificationTarget;
  }

  public int getUsersTotal() {
    return usersTotal;
  }

  public void setUsersTotal(int usersTotal) {
    this.usersTotal = usersTotal;
  }

  public RealmList<User> getUsers() {
    return users;
  }

  public void setUsers(RealmList<User> users) {
    this.users = users;
  }

}
