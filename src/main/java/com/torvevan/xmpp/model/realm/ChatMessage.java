/*
 * Stores one chat message as a Realm object, with sender, recipient, thread, body, delivery
 * status, dates and optional attachments. Every public getter and setter goes through a matching
 * realmGet$/realmSet$ method declared here, and each of those simply reads or writes the plain
 * field. A new instance starts with status STATUS_SENDING and attachment type
 * ATTACHMENT_TYPE_NONE. Attachments are separate Realm objects reached from this one: media,
 * location, place and a list of links. deleteItemsFromRealm removes those attachments before it
 * removes the message.
 */
package com.torvevan.xmpp.model.realm;

import java.util.Date;

import unnamed.ChatMessageRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ChatMessage extends RealmObject implements ChatMessageRealmProxyInterface {

    /**
     * Status codes are plain ints stored in status; setStatus accepts any int, and nothing in this
     * class orders or validates the values.
     */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SENT = 10;
    public static final int STATUS_DELIVERED = 20;
    public static final int STATUS_FAILED = 30;
    public static final int STATUS_READ = 40;
    public static final int STATUS_UNREAD = 50;

    /**
     * This one is private, so other classes cannot name it; the constructor uses it only as the
     * default attachment type.
     */
    private static final int ATTACHMENT_TYPE_NONE = 100;
    public static final int ATTACHMENT_TYPE_MEDIA = 200;
    public static final int ATTACHMENT_TYPE_LOCATION = 300;
    public static final int ATTACHMENT_TYPE_PLACE = 400;

    private String messageId;
    private String from;
    private String to;
    private String threadId;
    private String body;
    private String ownerAccount;
    private String permission;
    private String fullJid;
    private int status;
    private Date date;
    private Date readDate;
    private boolean readStatusSent;
    /**
     * Nothing here ties this value to which of chatMedia, chatLocation or chatPlace is actually
     * set; callers keep the two consistent.
     */
    private int attachmentType;
    private ChatMedia chatMedia;
    private ChatLocation chatLocation;
    private ChatPlace chatPlace;
    /**
     * May be null or empty, and deleteItemsFromRealm checks for both.
     */
    private RealmList<ChatLink> chatLinks;

    /**
     * The defaults go through the realmSet$ methods, which is the same path the public setters
     * use.
     */
    public ChatMessage() {
        realmSet$status(STATUS_SENDING);
        realmSet$attachmentType(ATTACHMENT_TYPE_NONE);
    }

    /**
     * Attached objects are reached through this message's own fields, so they are removed first
     * and the message itself last. Each attachment that is null is skipped.
     */
    public void deleteItemsFromRealm() {
        if (getChatMedia() != null) {
            // Media is removed through its own deleteAllItemsFromRealm rather than through
            // deleteFromRealm.
            getChatMedia().deleteAllItemsFromRealm();
        }
        if (getChatLocation() != null) {
            getChatLocation().deleteFromRealm();
        }
        if (getChatPlace() != null) {
            getChatPlace().deleteFromRealm();
        }
        // A null list is skipped and an empty one is left alone, so deleteAllFromRealm runs only
        // when there is at least one link.
        if (getChatLinks() != null && !getChatLinks().isEmpty()) {
            getChatLinks().deleteAllFromRealm();
        }

        deleteFromRealm();
    }
    /**
     * True only when the owner account is non-null and equal to the sender. For example, owner
     * "a@x" with from "a@x" gives true; a null from gives false, because equals(null) is false.
     */
    public boolean isOutgoing() {
        return getOwnerAccount() != null && getOwnerAccount().equals(getFrom());
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(String msgId) {
        realmSet$messageId(msgId);
    }

    public String getFrom() {
        return realmGet$from();
    }

    public void setFrom(String from) {
        realmSet$from(from);
    }

    public String getTo() {
        return realmGet$to();
    }

    public void setTo(String to) {
        realmSet$to(to);
    }

    public String getThreadId() {
        return realmGet$threadId();
    }

    public void setThreadId(String threadId) {
        realmSet$threadId(threadId);
    }

    public String getBody() {
        return realmGet$body();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getOwnerAccount() {
        return realmGet$ownerAccount();
    }

    /**
     * The parameter is named from, but it sets the owner account, not the sender.
     */
    public void setOwnerAccount(String from) {
        realmSet$ownerAccount(from);
    }

    public String getPermission() {
        return realmGet$permission();
    }

    public void setPermission(String permission) {
        realmSet$permission(permission);
    }

    public String getFullJid() {
        return realmGet$fullJid();
    }

    public void setFullJid(String fullJid) {
        realmSet$fullJid(fullJid);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getAttachmentType() {
        return realmGet$attachmentType();
    }

    public void setAttachmentType(int attachmentType) {
        realmSet$attachmentType(attachmentType);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public Date getReadDate() {
        return realmGet$readDate();
    }

    public void setReadDate(Date readDate) {
        realmSet$readDate(readDate);
    }

    public boolean isReadStatusSent() {
        return realmGet$readStatusSent();
    }

    public void setReadStatusSent(boolean readStatusSent) {
        realmSet$readStatusSent(readStatusSent);
    }

    public ChatMedia getChatMedia() {
        return realmGet$chatMedia();
    }

    public void setChatMedia(ChatMedia chatMedia) {
        realmSet$chatMedia(chatMedia);
    }

    public ChatLocation getChatLocation() {
        return realmGet$chatLocation();
    }

    public void setChatLocation(ChatLocation chatLocation) {
        realmSet$chatLocation(chatLocation);
    }

    public ChatPlace getChatPlace() {
        return realmGet$chatPlace();
    }

    public void setChatPlace(ChatPlace chatPlace) {
        realmSet$chatPlace(chatPlace);
    }

    public RealmList<ChatLink> getChatLinks() {
        return realmGet$chatLinks();
    }

    public void setChatLinks(RealmList<ChatLink> chatLinks) {
        realmSet$chatLinks(chatLinks);
    }

    /**
     * This method and the realmGet$/realmSet$ methods after it implement the proxy interface, each
     * returning or assigning one field with no checks.
     */
    @Override
    public int realmGet$attachmentType() {
        return attachmentType;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public RealmList realmGet$chatLinks() {
        return chatLinks;
    }

    @Override
    public ChatLocation realmGet$chatLocation() {
        return chatLocation;
    }

    @Override
    public ChatMedia realmGet$chatMedia() {
        return chatMedia;
    }

    @Override
    public ChatPlace realmGet$chatPlace() {
        return chatPlace;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$fullJid() {
        return fullJid;
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$ownerAccount() {
        return ownerAccount;
    }

    @Override
    public String realmGet$permission() {
        return permission;
    }

    @Override
    public Date realmGet$readDate() {
        return readDate;
    }

    @Override
    public boolean realmGet$readStatusSent() {
        return readStatusSent;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$threadId() {
        return threadId;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$attachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$chatLinks(RealmList<ChatLink> chatLinks) {
        this.chatLinks = chatLinks;
    }

    @Override
    public void realmSet$chatLocation(ChatLocation chatLocation) {
        this.chatLocation = chatLocation;
    }

    @Override
    public void realmSet$chatMedia(ChatMedia chatMedia) {
        this.chatMedia = chatMedia;
    }

    @Override
    public void realmSet$chatPlace(ChatPlace chatPlace) {
        this.chatPlace = chatPlace;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$fullJid(String fullJid) {
        this.fullJid = fullJid;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$ownerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    @Override
    public void realmSet$permission(String permission) {
        this.permission = permission;
    }

    @Override
    public void realmSet$readDate(Date readDate) {
        this.readDate = readDate;
    }

    @Override
    public void realmSet$readStatusSent(boolean readStatusSent) {
        this.readStatusSent = readStatusSent;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$threadId(String threadId) {
        this.threadId = threadId;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }
}
