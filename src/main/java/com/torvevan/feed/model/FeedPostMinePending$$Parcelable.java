/*
 * Writes a FeedPostMinePending to an Android Parcel and reads it back, using Parceler's
 * IdentityCollection so that an instance seen twice is stored once and later referenced by key.
 * write stores a key, then the PostPreview, then the retry flag as an int. read consumes the
 * values in the same order, so the two must change together.
 */
package com.torvevan.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedPostMinePending$$Parcelable implements Parcelable, ParcelWrapper<FeedPostMinePending> {
  private FeedPostMinePending feedPostMinePending;

  public FeedPostMinePending$$Parcelable(FeedPostMinePending feedPostMinePending) {
    this.feedPostMinePending = feedPostMinePending;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(feedPostMinePending, parcel, flags, new IdentityCollection());
  }

  public static void write(FeedPostMinePending pending, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(pending);
    // An instance already written is stored only as its key, which read resolves to the same
    // object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(pending));
      PostPreview$$Parcelable.write(pending.mPostPreview, parcel, flags, identityCollection);
      // The flag is stored as 1 or 0; read treats any value other than 1 as false.
      parcel.writeInt(pending.inWillRetryState ? 1 : 0);
    }
  }

  @Override
  public FeedPostMinePending getParcel() {
    return feedPostMinePending;
  }

  public static final Parcelable.Creator<FeedPostMinePending$$Parcelable> CREATOR = new Creator<FeedPostMinePending$$Parcelable>() {
    @Override
    public FeedPostMinePending$$Parcelable[] newArray(int size) {
      return new FeedPostMinePending$$Parcelable[size];
    }

    @Override
    public FeedPostMinePending$$Parcelable createFromParcel(Parcel parcel) {
      return new FeedPostMinePending$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static FeedPostMinePending read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key returns the earlier instance. A reserved key means that instance is still being
    // built, which is an unbreakable cycle.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FeedPostMinePending) identityCollection.get(identity);
    }
    int reservation = identityCollection.reserve();
    FeedPostMinePending pending = new FeedPostMinePending();
    // The new object is registered under the reservation before its PostPreview is read, so nested
    // reads that refer back to it can find it.
    identityCollection.put(reservation, pending);
    pending.mPostPreview = PostPreview$$Parcelable.read(parcel, identityCollection);
    pending.inWillRetryState = parcel.readInt() == 1;
    identityCollection.put(identity, pending);
    return pending;
  }
}
