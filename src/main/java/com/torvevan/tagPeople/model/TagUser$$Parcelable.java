/*
 * Wraps a TagUser so it can travel in a Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read, which pass it on to
 * User$$Parcelable so that an object met twice in one graph is written once. The layout is an
 * identity int, then the user, then isChecked as an int, and read consumes them in exactly that
 * order.
 */
package com.torvevan.tagPeople.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.user.model.realm.User$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class TagUser$$Parcelable implements Parcelable, ParcelWrapper<TagUser> {
  private TagUser tagUser;

  public TagUser$$Parcelable(TagUser tagUser) {
    this.tagUser = tagUser;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcelled contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tagUser, parcel, flags, new IdentityCollection());
  }

  /**
   * Each instance is written once, led by its identity key; the field order must match read().
   */
  public static void write(TagUser tagUser, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet written in this pass; any other value means it
    // already went out, so only its key is written and read() resolves it to the same object.
    int identity = identityCollection.getKey(tagUser);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Registering before writing the user means a nested reference back to this TagUser is
      // written as a bare key.
      parcel.writeInt(identityCollection.put(tagUser));
      User$$Parcelable.write(tagUser.user, parcel, flags, identityCollection);
      parcel.writeInt(tagUser.isChecked);
    }
  }

  @Override
  public TagUser getParcel() {
    return tagUser;
  }

  public static final Parcelable.Creator<TagUser$$Parcelable> CREATOR = new Creator<TagUser$$Parcelable>() {
    @Override
    public TagUser$$Parcelable[] newArray(int size) {
      return new TagUser$$Parcelable[size];
    }

    @Override
    public TagUser$$Parcelable createFromParcel(Parcel parcel) {
      // Every createFromParcel uses a new IdentityCollection, so keys resolve only within one
      // parcel.
      return new TagUser$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static TagUser read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key is either a finished instance, returned as is, or a slot reserved by a read
    // still in progress.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TagUser) identityCollection.get(identity);
    }
    // The empty object sits under a reserved slot while its fields are read and is stored under
    // the parcel's key only once complete.
    int reservation = identityCollection.reserve();
    TagUser tagUser = new TagUser();
    identityCollection.put(reservation, tagUser);
    tagUser.user = User$$Parcelable.read(parcel, identityCollection);
    // isChecked travels as the raw int, so any value round-trips, not only 0 and 1.
    tagUser.isChecked = parcel.readInt();
    identityCollection.put(identity, tagUser);
    return tagUser;
  }
}
