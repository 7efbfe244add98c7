/*
 * Writes and reads a PostLike through an Android Parcel, with Parceler's IdentityCollection
 * recording instances already seen so that a repeated reference becomes just its integer key.
 * Other wrappers can share one collection through the static write and read, while CREATOR and
 * writeToParcel start a new one per call. Fields travel as gender, likeId, fullname, avatar,
 * userId. A Parcel holds no field names, so reading two strings in swapped order would silently
 * swap their values.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PostLike$$Parcelable implements Parcelable, ParcelWrapper<PostLike> {
  private PostLike postLike;

  public static final Parcelable.Creator<PostLike$$Parcelable> CREATOR = new Parcelable.Creator<PostLike$$Parcelable>() {
    public PostLike$$Parcelable createFromParcel(Parcel parcel) {
      return new PostLike$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public PostLike$$Parcelable[] newArray(int size) {
      return new PostLike$$Parcelable[size];
    }
  };

  public PostLike$$Parcelable(PostLike postLike) {
    this.postLike = postLike;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(postLike, parcel, flags, new IdentityCollection());
  }

  public static void write(PostLike postLike, Parcel parcel, int flags, IdentityCollection identity) {
    int identityHash = identity.getKey(postLike);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       // The key returned by put is written ahead of the fields so that read can register the
       // rebuilt instance under the same key.
       parcel.writeInt(identity.put(postLike));
       parcel.writeInt(postLike.getGender());
      parcel.writeString(postLike.getLikeId());
      parcel.writeString(postLike.getFullname());
      parcel.writeString(postLike.getAvatar());
      parcel.writeString(postLike.getUserId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PostLike getParcel() {
    return postLike;
  }

  public static PostLike read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    PostLike postLike;
    if (identity.containsKey(id)) {
       // A reserved key means that instance is still being filled in, and returning it would hand
       // out a half-built object; failing here stops that.
       if (identity.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       } else {
          postLike = (PostLike) identity.get(id);
       }
    } else {
      int reservation = identity.reserve();
      postLike = new PostLike();
      identity.put(reservation, postLike);
      postLike.setGender(parcel.readInt());
      postLike.setLikeId(parcel.readString());
      postLike.setFullname(parcel.readString());
      postLike.setAvatar(parcel.readString());
      postLike.setUserId(parcel.readString());
      identity.put(id, postLike);
    }
    return postLike;
  }
}
