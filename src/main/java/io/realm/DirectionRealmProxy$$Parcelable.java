/*
 * Wraps a DirectionRealmProxy by passing it to the Direction$$Parcelable constructor and adds
 * nothing else.
 */
package io.realm;

import com.torvevan.locations.model.realm.Direction$$Parcelable;

public class DirectionRealmProxy$$Parcelable extends Direction$$Parcelable {
  public DirectionRealmProxy$$Parcelable(DirectionRealmProxy directionRealmProxy) {
    super(directionRealmProxy);
  }
}
