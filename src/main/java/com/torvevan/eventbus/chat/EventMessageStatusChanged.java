/*
 * Holds a message ID and a thread ID as final strings; the constructor takes the message ID first,
 * and since both are strings a swapped call still compiles.
 */
package com.torvevan.eventbus.chat;

public class EventMessageStatusChanged {
  private final String messageId;
  private final String threadId;

  public EventMessageStatusChanged(String messageId, String threadId) {
    this.messageId = messageId;
    this.threadId = threadId;
  }

  public String getThreadId() {
    return threadId;
  }

  public String getMessageId() {
    return messageId;
  }
}
