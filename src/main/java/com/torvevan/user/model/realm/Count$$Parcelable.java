/*
 * Moves a Count through an Android Parcel as a handle followed by its five int counters. An
 * IdentityCollection makes an instance met again in the same write go out as its handle alone.
 * writeToParcel and CREATOR each start a new table and call the static write or read, which can
 * also run inside a table shared with other objects. read must take the ints in the exact order
 * write puts them, since the parcel holds only bare values.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Count$$Parcelable implements ParcelWrapper<Count> , Parcelable {

  private Count count;

  public Count$$Parcelable(Count count) {
    this.count = count;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(count, parcel, flags, new IdentityCollection());
  }

  public static void write(Count count, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a Count not yet in the table; any other value is its earlier handle, and
    // that handle is written alone.
    int handle = identityMap.getKey(count);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(count));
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
      return new Count$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Count$$Parcelable[] newArray(int size) {
      return new Count$$Parcelable[size];
    }
  };

  public static Count read(Parcel parcel, IdentityCollection identityMap) {
    Count count2;
    int handle = parcel.readInt();
    if (!identityMap.containsKey(handle)) {
      // The reserved id marks this Count as under construction, so a handle pointing back at it
      // while its fields are read is caught as a loop.
      int id = identityMap.reserve();
      count2 = new Count();
      identityMap.put(id, count2);
      count2.setFavorites(parcel.readInt());
      count2.setLocations(parcel.readInt());
      count2.setPosts(parcel.readInt());
      count2.setPhotos(parcel.readInt());
      count2.setToFavorites(parcel.readInt());
      identityMap.put(handle, count2);
    } else  if (identityMap.isReserved(handle))  {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      // A handle seen before resolves to the very object read earlier, so references that were
      // shared stay shared.
      count2 = (Count) identityMap.get(handle);
    }
    return count2;
  }
}
