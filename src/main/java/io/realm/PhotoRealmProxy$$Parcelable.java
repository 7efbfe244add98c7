/*
 * Wraps a PhotoRealmProxy in the parcelable Photo type by passing it unchanged to the parent
 * constructor.
 */
package io.realm;

import com.torvevan.photo.realm.Photo$$Parcelable;

public class PhotoRealmProxy$$Parcelable extends com.torvevan.photo.realm.Photo$$Parcelable {

  public PhotoRealmProxy$$Parcelable(PhotoRealmProxy photoPhotoRealmProxy) {
      super(photoPhotoRealmProxy);
  }

}
