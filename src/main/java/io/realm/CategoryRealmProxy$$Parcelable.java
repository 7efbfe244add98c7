package io.realm;

import com.torvevan.locations.model.realm.Category$$Parcelable;

/**
 * Lets a CategoryRealmProxy be passed wherever the Category parcel wrapper is used.
 */
public class CategoryRealmProxy$$Parcelable extends Category$$Parcelable {

  public CategoryRealmProxy$$Parcelable(CategoryRealmProxy proxy) {
    super(proxy);
  }
}
