/*
 * Wraps a PrivacyRealmProxy by passing it to the Privacy$$Parcelable constructor.
 */
package io.realm;

public class PrivacyRealmProxy$$Parcelable extends com.torvevan.user.model.realm.Privacy$$Parcelable {

  public PrivacyRealmProxy$$Parcelable(
      PrivacyRealmProxy proxy) {
    super(proxy);
  }
}
