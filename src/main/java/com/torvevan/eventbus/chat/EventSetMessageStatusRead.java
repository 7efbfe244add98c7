/*
 * Carries a recipient, a message ID and a time in milliseconds, with the constructor order to,
 * messageId, timeInMillis. Its fields are not final and each has a setter, so an instance can be
 * changed after construction, unlike the final-field chat classes beside it.
 */
package com.torvevan.eventbus.chat;

public class EventSetMessageStatusRead {
  private String to;
  private String messageId;
  /**
   * Stored as given, so zero or a negative value is accepted without checks.
   */
  private long timeInMillis;

  public EventSetMessageStatusRead(String to, String messageId, long timeInMillis) {
    this.to = to;
    this.messageId = messageId;
    this.timeInMillis = timeInMillis;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public long getTimeInMillis() {
    return timeInMillis;
  }

  public void setTimeInMillis(long timeInMillis) {
    this.timeInMillis = timeInMillis;
  }

  public String getTo() {
    return to;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
