/*
 * Realm record pairing a conversation's ChatUser with one ChatMessage. The public accessors go
 * through the realmGet$ and realmSet$ methods, whose bodies read and write the plain fields.
 */
package com.torvevan.chat.model.realm;

import com.torvevan.xmpp.model.realm.ChatMessage;

import io.realm.RealmObject;

import unnamed.ChatItemRealmProxyInterface;

/**
 * A conversation entry: the peer and one of its messages.
 */
public class ChatItem extends RealmObject implements ChatItemRealmProxyInterface {

    private ChatUser chatUser;
    private ChatMessage chatMessage;

    public ChatUser getChatUser() {
        return realmGet$chatUser();
    }

    public void setChatUser(ChatUser chatUser) {
        realmSet$chatUser(chatUser);
    }

    public ChatMessage getChatMessage() {
        return realmGet$chatMessage();
    }

    public void setChatMessage(ChatMessage chatMessage) {
        realmSet$chatMessage(chatMessage);
    }

    /**
     * Each realmGet$/realmSet$ pair is the only code that touches its field, so an overriding
     * Realm proxy can redirect both accessors for managed objects.
     */
    @Override
    public ChatUser realmGet$chatUser() {
        return chatUser;
    }

    @Override
    public void realmSet$chatUser(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    @Override
    public ChatMessage realmGet$chatMessage() {
        return chatMessage;
    }

    @Override
    public void realmSet$chatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
