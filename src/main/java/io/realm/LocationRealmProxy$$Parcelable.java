/*
 * Parcelable form of a LocationRealmProxy: the constructor hands the proxy unchanged to the
 * Location$$Parcelable superclass.
 */
package io.realm;

import com.torvevan.locations.model.realm.Location$$Parcelable;

public class LocationRealmProxy$$Parcelable extends Location$$Parcelable{
  public LocationRealmProxy$$Parcelable(LocationRealmProxy location){
    super(location);
  }

}
