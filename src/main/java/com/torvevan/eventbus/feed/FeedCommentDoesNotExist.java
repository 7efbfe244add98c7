/*
 * Pairs a comment ID with an error string; both are final and stored exactly as passed, nulls
 * included.
 */
package com.torvevan.eventbus.feed;

public class FeedCommentDoesNotExist {
  private final String commentId;
  private final String error;

  public FeedCommentDoesNotExist(String commentId, String error) {
    this.commentId = commentId;
    this.error = error;
  }

  public String getCommentId() {
    return commentId;
  }

  public String getError() {
    return error;
  }
}
