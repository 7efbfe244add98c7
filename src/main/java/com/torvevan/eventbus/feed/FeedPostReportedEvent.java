/*
 * Pairs a report-success flag with an int position, both final; the flag comes before the position
 * in the constructor.
 */
package com.torvevan.eventbus.feed;

public class FeedPostReportedEvent {
  private final boolean isReportSuccess;
  private final int position;

  public FeedPostReportedEvent(boolean isReportSuccess, int position) {
    this.isReportSuccess = isReportSuccess;
    this.position = position;
  }

  public boolean isReportSuccess() {
    return isReportSuccess;
  }

  public int getPosition() {
    return position;
  }
}
