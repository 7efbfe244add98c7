/*
 * Makes a Place proxy parcelable by passing it unchanged to the Place$$Parcelable constructor.
 */
package io.realm;

import com.torvevan.locations.model.realm.Place$$Parcelable;

public class PlaceRealmProxy$$Parcelable extends Place$$Parcelable {

    public PlaceRealmProxy$$Parcelable(PlaceRealmProxy realmProxy) {
        super(realmProxy);
    }
}
