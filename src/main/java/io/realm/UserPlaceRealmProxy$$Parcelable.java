/*
 * Passes a UserPlaceRealmProxy unchanged to the UserPlace$$Parcelable constructor and adds no
 * state or behaviour of its own.
 */
package io.realm;

import com.torvevan.user.model.realm.UserPlace$$Parcelable;

public class UserPlaceRealmProxy$$Parcelable extends UserPlace$$Parcelable {
  
  public UserPlaceRealmProxy$$Parcelable(UserPlaceRealmProxy userplace) {
    super(userplace);
  }

}
