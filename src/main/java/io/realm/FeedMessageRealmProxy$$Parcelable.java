/*
 * Lets a FeedMessageRealmProxy be wrapped as a parcelable by handing it unchanged to the
 * FeedMessage parcelable's constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.FeedMessage$$Parcelable;

public class FeedMessageRealmProxy$$Parcelable extends FeedMessage$$Parcelable {

  public FeedMessageRealmProxy$$Parcelable(FeedMessageRealmProxy proxy) {
    super(proxy);
  }
}
