/*
 * Carries a FeedPost through an Android Parcel in the same key-based way as the FeedMessage
 * wrapper. It writes author, message, feedMode and primaryKey in that order. Author and message go
 * through their own wrappers' static write/read, so all of them share one IdentityCollection.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class FeedPost$$Parcelable
    implements Parcelable, ParcelWrapper<com.torvevan.feed.model.realm.FeedPost>
{

  private com.torvevan.feed.model.realm.FeedPost feedPost;

  /**
   * Each rebuild starts an empty IdentityCollection, so keys only mean something inside one
   * parcel.
   */
  public static final Parcelable.Creator<FeedPost$$Parcelable> CREATOR = new Parcelable.Creator<FeedPost$$Parcelable>()
  {
    @Override
    public FeedPost$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.torvevan.feed.model.realm.FeedPost$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.torvevan.feed.model.realm.FeedPost$$Parcelable[] newArray(int size)
    {
      return new com.torvevan.feed.model.realm.FeedPost$$Parcelable[size];
    }
  };

  public FeedPost$$Parcelable(com.torvevan.feed.model.realm.FeedPost post)
  {
    feedPost = post;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(feedPost, parcel, flags, new IdentityCollection());
    }

  public static void write(com.torvevan.feed.model.realm.FeedPost post, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A post already written in this pass goes out as its key alone; -1 means it has not been
    // written yet.
    int identity = identityMap.getKey(post);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(post));
      com.torvevan.feed.model.realm.PostAuthor$$Parcelable.write(post.realmGet$author(), parcel, flags, identityMap);
      // The message is written with the same identityMap, so a FeedMessage reached twice in one
      // pass is written in full only once.
      com.torvevan.feed.model.realm.FeedMessage$$Parcelable.write(post.realmGet$message(), parcel, flags, identityMap);
      parcel.writeString(post.realmGet$feedMode());
      parcel.writeString(post.realmGet$primaryKey());
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public com.torvevan.feed.model.realm.FeedPost getParcel()
  {
    return feedPost;
  }

  public static com.torvevan.feed.model.realm.FeedPost read(Parcel parcel, IdentityCollection identityMap)
  {
    // Mirrors write. A known key returns the instance already built, a reserved key means a
    // reference loop and throws, and any other key builds a new post.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (!identityMap.isReserved(identity)) {
        return (com.torvevan.feed.model.realm.FeedPost) identityMap.get(identity);
      } else {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      int reservation = identityMap.reserve();
      com.torvevan.feed.model.realm.FeedPost post = new com.torvevan.feed.model.realm.FeedPost();
      identityMap.put(reservation, post);
      // Fields are set through realmSet$ in exactly the order write used. Reordering either side
      // misreads every later field.
      post.realmSet$author(com.torvevan.feed.model.realm.PostAuthor$$Parcelable.read(parcel, identityMap));
      post.realmSet$message(com.torvevan.feed.model.realm.FeedMessage$$Parcelable.read(parcel, identityMap));
      post.realmSet$feedMode(parcel.readString());
      post.realmSet$primaryKey(parcel.readString());
      com.torvevan.feed.model.realm.FeedPost result = post;
      // Registering the post under the key from the parcel makes later back-references return this
      // post.
      identityMap.put(identity, post);
      return result;
    }
  }
}
