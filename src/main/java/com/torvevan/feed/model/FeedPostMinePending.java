package com.torvevan.feed.model;

import org.parceler.Parcel;

/**
 * Pending post of the user: a PostPreview and a will-retry flag. The fields are public because
 * FeedPostMinePending$$Parcelable reads and writes them directly. Its read method also calls the
 * no-argument constructor.
 */
@Parcel
public class FeedPostMinePending {

  public PostPreview mPostPreview;
  public boolean inWillRetryState;

  public FeedPostMinePending() {
  }

  public FeedPostMinePending(PostPreview postPreview) {
    mPostPreview = postPreview;
  }

  public PostPreview getPostPreview() {
    return mPostPreview;
  }

  public void setPostPreview(PostPreview postPreview) {
    mPostPreview = postPreview;
  }

  public boolean isInWillRetryState() {
    return inWillRetryState;
  }

  public void setInWillRetryState(boolean inWillRetryState) {
    this.inWillRetryState = inWillRetryState;
  }
}
