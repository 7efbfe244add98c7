/*
 * Moves a Privacy through an Android Parcel as a handle followed by four ints in the order
 * favorites, locations, photos, posts. That order differs from the one Count$$Parcelable uses for
 * its like-named fields. An IdentityCollection lets an instance already written in the same pass
 * go out as its handle alone. writeToParcel and CREATOR start a fresh table per call, while the
 * static write and read accept a shared one.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Privacy$$Parcelable implements ParcelWrapper<Privacy> , Parcelable {

  private Privacy privacy;

  public Privacy$$Parcelable(Privacy privacy) {
    this.privacy = privacy;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(privacy, parcel, flags, new IdentityCollection());
  }

  public static void write(Privacy privacy, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this Privacy is new to the table. Otherwise only the handle is written,
    // and read will hand back the earlier instance.
    int handle = identityMap.getKey(privacy);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(privacy));
      parcel.writeInt(privacy.getFavorites());
      parcel.writeInt(privacy.getLocations());
      parcel.writeInt(privacy.getPhotos());
      parcel.writeInt(privacy.getPosts());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Privacy getParcel() {
    return privacy;
  }

  public static final Parcelable.Creator<Privacy$$Parcelable> CREATOR = new Parcelable.Creator<Privacy$$Parcelable>() {
    @Override
    public Privacy$$Parcelable createFromParcel(Parcel parcel) {
      return new Privacy$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Privacy$$Parcelable[] newArray(int size) {
      return new Privacy$$Parcelable[size];
    }
  };

  public static Privacy read(Parcel parcel, IdentityCollection identityMap) {
    Privacy privacy2;
    int handle = parcel.readInt();
    if (!identityMap.containsKey(handle)) {
      // Reserving first and filling afterwards marks the object as in progress, so a handle that
      // refers to it before it is complete trips the loop check below.
      int id = identityMap.reserve();
      privacy2 = new Privacy();
      identityMap.put(id, privacy2);
      privacy2.setFavorites(parcel.readInt());
      privacy2.setLocations(parcel.readInt());
      privacy2.setPhotos(parcel.readInt());
      privacy2.setPosts(parcel.readInt());
      identityMap.put(handle, privacy2);
    } else  if (identityMap.isReserved(handle))  {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      privacy2 = (Privacy) identityMap.get(handle);
    }
    return privacy2;
  }
}
