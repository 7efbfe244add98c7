/*
 * Carries no data; its explicit constructor takes no arguments and does nothing.
 */
package com.torvevan.eventbus.feed;

public class FeedPostAddedEvent {

  public FeedPostAddedEvent() {
  }

}
