/*
 * Wraps a single error string, which is final and returned unchanged.
 */
package com.torvevan.eventbus.feed;

public class FeedPostDoesNotExist {
  private final String error;

  public FeedPostDoesNotExist(String error) {
    this.error = error;
  }

  public String getError() {
    return error;
  }
}
