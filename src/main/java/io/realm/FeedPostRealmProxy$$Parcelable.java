package io.realm;

import com.torvevan.feed.model.realm.FeedPost$$Parcelable;

/**
 * Lets a FeedPostRealmProxy be passed wherever the FeedPost parcel wrapper is used.
 */
public class FeedPostRealmProxy$$Parcelable extends FeedPost$$Parcelable {

  public FeedPostRealmProxy$$Parcelable(FeedPostRealmProxy proxy) {
    super(proxy);
  }
}
