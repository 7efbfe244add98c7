/*
 * Wraps one immutable string, to, supplied at construction and returned as is.
 */
package com.torvevan.eventbus.chat;

public class EventChatCheckAttachmentState {
  private final String to;

  public EventChatCheckAttachmentState(String to) {
    this.to = to;
  }

  public String getTo() {
    return to;
  }
}
