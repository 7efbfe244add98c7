/*
 * Carries a Suffix across an Android Parcel, tracking instances with Parceler's IdentityCollection
 * so that a Suffix met again under the same collection is written only as its key. The ranges list
 * goes first, through ItemListSerializer, followed by the text string. Read takes them in that
 * same order, and reversing either side would read list data as the string.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class Suffix$$Parcelable implements Parcelable, ParcelWrapper<Suffix> {
  private Suffix suffix;

  public static final Parcelable.Creator<Suffix$$Parcelable> CREATOR = new Parcelable.Creator<Suffix$$Parcelable>() {
    public Suffix$$Parcelable createFromParcel(Parcel parcel) {
      return new Suffix$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Suffix$$Parcelable[] newArray(int size) {
      return new Suffix$$Parcelable[size];
    }
  };

  public Suffix$$Parcelable(Suffix suffix) {
    this.suffix = suffix;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(suffix, parcel, flags, new IdentityCollection());
  }

  public static void write(Suffix suffix, Parcel parcel, int flags, IdentityCollection identity) {
    int identityHash = identity.getKey(suffix);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       parcel.writeInt(identity.put(suffix));
       // ItemListSerializer is given only the parcel, so the Range objects in this list are not
       // tracked by this identity collection.
       new ItemListSerializer().writeList(suffix.getRanges(), parcel);
      parcel.writeString(suffix.getText());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Suffix getParcel() {
    return suffix;
  }

  public static Suffix read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    Suffix suffix;
    if (identity.containsKey(id)) {
       if (identity.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       } else {
          suffix = (Suffix) identity.get(id);
       }
    } else {
      // The reserved slot marks this Suffix as under construction while its ranges are read. The
      // final put then registers it under the key that write emitted.
      int reservation = identity.reserve();
      suffix = new Suffix();
      identity.put(reservation, suffix);
      suffix.setRanges(new ItemListSerializer().readList(parcel));
      suffix.setText(parcel.readString());
      identity.put(id, suffix);
    }
    return suffix;
  }
}
