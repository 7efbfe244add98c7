/*
 * Pairs a user ID with a Smack ChatState, both final; it has the same fields and constructor order
 * as EventSendChatState but is a distinct type.
 */
package com.torvevan.eventbus.chat;

import org.jivesoftware.smackx.chatstates.ChatState;

public class EventUserChatStateChanged {

  private final String userId;
  private final ChatState chatState;

  public EventUserChatStateChanged(String userId, ChatState chatState) {
    this.userId = userId;
    this.chatState = chatState;
  }

  public String getUserId() {
    return userId;
  }

  public ChatState getChatState() {
    return chatState;
  }
}
