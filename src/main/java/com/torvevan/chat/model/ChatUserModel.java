package com.torvevan.chat.model;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatMessage;

/**
 * One row of the conversations list: the partner, the newest message, the unread count and
 * whether the row is picked in selection mode.
 */
public class ChatUserModel {

    private final ChatUser user;
    private final ChatMessage lastMessage;
    private final int badgeCount;
    private boolean selected;

    public ChatUserModel(ChatUser user, ChatMessage lastMessage, int badgeCount, boolean selected) {
        this.user = user;
        this.lastMessage = lastMessage;
        this.badgeCount = badgeCount;
        this.selected = selected;
    }

    public ChatUser getUser() {
        return user;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
