/*
 * Parcelable wrapper for RealmFloat proxies that hands the proxy to the RealmFloat$$Parcelable
 * constructor.
 */
package io.realm;

import com.torvevan.utils.realm.RealmFloat$$Parcelable;

public class RealmFloatRealmProxy$$Parcelable extends RealmFloat$$Parcelable {

  public RealmFloatRealmProxy$$Parcelable(RealmFloatRealmProxy realmFloat) {
    super(realmFloat);
  }
}
