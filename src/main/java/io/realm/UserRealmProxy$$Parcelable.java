package io.realm;

import com.torvevan.user.model.realm.User$$Parcelable;

/**
 * Lets a UserRealmProxy be passed wherever the User parcel wrapper is used.
 */
public class UserRealmProxy$$Parcelable extends User$$Parcelable {

  public UserRealmProxy$$Parcelable(UserRealmProxy proxy) {
    super(proxy);
  }
}
