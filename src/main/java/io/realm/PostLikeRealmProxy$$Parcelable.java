package io.realm;

import com.torvevan.feed.model.realm.PostLike$$Parcelable;

/**
 * Lets a PostLikeRealmProxy be passed wherever the PostLike parcel wrapper is used.
 */
public class PostLikeRealmProxy$$Parcelable extends PostLike$$Parcelable {

  public PostLikeRealmProxy$$Parcelable(PostLikeRealmProxy proxy) {
    super(proxy);
  }
}
