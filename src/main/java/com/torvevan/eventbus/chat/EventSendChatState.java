/*
 * Pairs a user ID with a Smack ChatState value, such as composing or paused; both fields are final
 * and set once by the constructor.
 */
package com.torvevan.eventbus.chat;

import org.jivesoftware.smackx.chatstates.ChatState;

public class EventSendChatState {
  private final String userId;
  private final ChatState chatState;

  public EventSendChatState(String userId, ChatState chatState) {
    this.userId = userId;
    this.chatState = chatState;
  }

  public ChatState getChatState() {
    return chatState;
  }

  public String getUserId() {
    return userId;
  }
}
