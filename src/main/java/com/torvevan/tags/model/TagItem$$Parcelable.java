/*
 * Wraps a TagItem so it can travel in a Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which hand it on to Tag$$Parcelable
 * so a shared object is written once and later referred to by its key. The layout is an identity
 * int, then the tag, then selected as an int, read back in the same order.
 */
package com.torvevan.tags.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.tags.model.realm.Tag$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class TagItem$$Parcelable implements Parcelable, ParcelWrapper<TagItem> {
  private TagItem tagItem;

  public TagItem$$Parcelable(TagItem tagItem) {
    this.tagItem = tagItem;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcelled contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tagItem, parcel, flags, new IdentityCollection());
  }

  /**
   * Each instance is written once, led by its identity key; the field order must match read().
   */
  public static void write(TagItem tagItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // -1 means this instance has not been written in this pass; otherwise only its key goes out.
    int identity = identityCollection.getKey(tagItem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The instance is registered before its tag is written, so a back reference inside the tag
      // becomes a bare key.
      parcel.writeInt(identityCollection.put(tagItem));
      Tag$$Parcelable.write(tagItem.tag, parcel, flags, identityCollection);
      parcel.writeInt(tagItem.selected ? 1 : 0);
    }
  }

  @Override
  public TagItem getParcel() {
    return tagItem;
  }

  public static final Parcelable.Creator<TagItem$$Parcelable> CREATOR = new Creator<TagItem$$Parcelable>() {
    @Override
    public TagItem$$Parcelable[] newArray(int size) {
      return new TagItem$$Parcelable[size];
    }

    @Override
    public TagItem$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per parcel means keys never resolve across parcels.
      return new TagItem$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static TagItem read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key is either a finished item, returned as is, or a reserved slot whose read is
    // still running.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TagItem) identityCollection.get(identity);
    }
    // The empty item is held under a reserved slot while the tag is read and stored under the
    // parcel's key only when complete.
    int reservation = identityCollection.reserve();
    TagItem tagItem = new TagItem();
    identityCollection.put(reservation, tagItem);
    tagItem.tag = Tag$$Parcelable.read(parcel, identityCollection);
    // Only 1 reads back as true; any other int gives false, matching write's 1 or 0.
    tagItem.selected = parcel.readInt() == 1;
    identityCollection.put(identity, tagItem);
    return tagItem;
  }
}
