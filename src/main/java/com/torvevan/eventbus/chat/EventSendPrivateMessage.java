/*
 * Wraps one ChatMessage in a final field; the constructor stores the reference it is given rather
 * than a copy.
 */
package com.torvevan.eventbus.chat;

import com.torvevan.xmpp.model.realm.ChatMessage;

public class EventSendPrivateMessage {
  private final ChatMessage message;

  public EventSendPrivateMessage(ChatMessage message) {
    this.message = message;
  }

  public ChatMessage getMessage() {
    return message;
  }
}
