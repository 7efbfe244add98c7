package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Count for Parcel transfer. write and read must keep the same field order: favorites,
 * locations, posts, photos, toFavorites.
 */
public class Count$$Parcelable implements ParcelWrapper<Count> , Parcelable {

  private Count count;

  public Count$$Parcelable(Count count) {
    this.count = count;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(count, parcel, flags, new ParcelIdentityMap());
  }

  /**
   * A handle int always comes first, and the five fields follow only when b returns -1. A new
   * Count takes 6 ints and a repeat takes 1.
   */
  public static void write(Count count, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
    int handle = identityMap.b(count);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.a(count));
      parcel.writeInt(count.getFavorites());
      parcel.writeInt(count.getLocations());
      parcel.writeInt(count.getPosts());
      parcel.writeInt(count.getPhotos());
      parcel.writeInt(count.getToFavorites());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Count getParcel() {
    return count;
  }

  public static final Parcelable.Creator<Count$$Parcelable> CREATOR = new Parcelable.Creator<Count$$Parcelable>() {
    @Override
    public Count$$Parcelable createFromParcel(Parcel parcel) {
      return new Count$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public Count$$Parcelable[] newArray(int size) {
      return new Count$$Parcelable[size];
    }
  };

  public static Count read(Parcel parcel, ParcelIdentityMap identityMap) {
    Count count2;
    int handle = parcel.readInt();
    // The new instance is stored under id before its fields are read, and under handle after.
    if (!identityMap.a(handle)) {
      int id = identityMap.a();
      count2 = new Count();
      identityMap.a(id, count2);
      count2.setFavorites(parcel.readInt());
      count2.setLocations(parcel.readInt());
      count2.setPosts(parcel.readInt());
      count2.setPhotos(parcel.readInt());
      count2.setToFavorites(parcel.readInt());
      identityMap.a(handle, count2);
    } else  if (identityMap.b(handle))  {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      count2 = (Count) identityMap.c(handle);
    }
    return count2;
  }
}
