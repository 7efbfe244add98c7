/*
 * Wraps a ChatUserRealmProxy as a ChatUser$$Parcelable by handing it straight to the superclass
 * constructor.
 */
package io.realm;

import com.torvevan.chat.model.realm.ChatUser$$Parcelable;

public class ChatUserRealmProxy$$Parcelable extends ChatUser$$Parcelable {
    public ChatUserRealmProxy$$Parcelable(ChatUserRealmProxy chatUser) {
        super(chatUser);
    }
}
