/*
 * Moves a PostAuthor across an Android Parcel, using Parceler's IdentityCollection to track
 * instances already handled. CREATOR and writeToParcel each start a fresh collection and call the
 * static read or write. Other wrappers can call those static methods with one shared collection,
 * so an author reachable twice is written once. The fields go out as gender, fullname, avatar,
 * userId, and read must take them back in exactly that order.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PostAuthor$$Parcelable implements Parcelable, ParcelWrapper<PostAuthor> {
  private PostAuthor postAuthor;

  public static final Parcelable.Creator<PostAuthor$$Parcelable> CREATOR = new Parcelable.Creator<PostAuthor$$Parcelable>() {
    public PostAuthor$$Parcelable createFromParcel(Parcel parcel) {
      return new PostAuthor$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PostAuthor$$Parcelable[] newArray(int size) {
      return new PostAuthor$$Parcelable[size];
    }
  };

  public PostAuthor$$Parcelable(PostAuthor postAuthor) {
    this.postAuthor = postAuthor;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(postAuthor, parcel, flags, new IdentityCollection());
  }

  public static void write(PostAuthor postAuthor, Parcel parcel, int flags, IdentityCollection identity) {
    // A key other than -1 means this instance was already written with this collection, so only
    // that key is emitted. For example, writing the same author twice emits its key plus four
    // fields the first time, and just the key the second.
    int identityHash = identity.getKey(postAuthor);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       parcel.writeInt(identity.put(postAuthor));
       parcel.writeInt(postAuthor.getGender());
      parcel.writeString(postAuthor.getFullname());
      parcel.writeString(postAuthor.getAvatar());
      parcel.writeString(postAuthor.getUserId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PostAuthor getParcel() {
    return postAuthor;
  }

  public static PostAuthor read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    PostAuthor postAuthor;
    if (identity.containsKey(id)) {
       if (identity.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       } else {
          postAuthor = (PostAuthor) identity.get(id);
       }
    } else {
      // Reserving a slot before the fields are read lets the reserved-key check above detect a
      // loop if a read ever refers back to an instance still being built.
      int reservation = identity.reserve();
      postAuthor = new PostAuthor();
      identity.put(reservation, postAuthor);
      postAuthor.setGender(parcel.readInt());
      postAuthor.setFullname(parcel.readString());
      postAuthor.setAvatar(parcel.readString());
      postAuthor.setUserId(parcel.readString());
      identity.put(id, postAuthor);
    }
    return postAuthor;
  }
}
