/*
 * Carries a single message ID, final and set only through the constructor, so it cannot change
 * afterwards.
 */
package com.torvevan.eventbus.chat;

public class EventChatResendMessage {
  private final String messageId;

  public EventChatResendMessage(String messageId) {
    this.messageId = messageId;
  }

  public String getMessageId() {
    return messageId;
  }
}
