/*
 * Holds one final int position given at construction, unchecked against any range.
 */
package com.torvevan.eventbus.feed;

public class FeedPostDeletedEvent {

  private final int position;

  public FeedPostDeletedEvent(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
