/*
 * Carries a FeedMessage through an Android Parcel by writing its fields in a fixed order and
 * rebuilding them in exactly that order. write and read are static, so other wrappers such as the
 * FeedPost one can embed a message in their own stream and share one IdentityCollection with it.
 * An object already recorded in that collection is written as only its integer key, and on read
 * that key resolves to the instance already rebuilt. Nested models go through their own wrappers,
 * and list fields go through ItemListSerializer.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import unnamed.ItemListSerializer;

public class FeedMessage$$Parcelable
    implements Parcelable, ParcelWrapper<com.torvevan.feed.model.realm.FeedMessage>
{

  /**
   * The wrapped message: the constructor sets it, writeToParcel flattens it and getParcel returns
   * it.
   */
  private com.torvevan.feed.model.realm.FeedMessage feedMessage;

  /**
   * Android looks up this static CREATOR to rebuild the wrapper. Each createFromParcel starts an
   * empty IdentityCollection, so identity keys only mean something inside one parcel.
   */
  public static final Parcelable.Creator<FeedMessage$$Parcelable> CREATOR = new Parcelable.Creator<FeedMessage$$Parcelable>()
  {
    @Override
    public FeedMessage$$Parcelable createFromParcel(Parcel parcel)
    {
      return new com.torvevan.feed.model.realm.FeedMessage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.torvevan.feed.model.realm.FeedMessage$$Parcelable[] newArray(int size)
    {
      return new com.torvevan.feed.model.realm.FeedMessage$$Parcelable[size];
    }
  };

  public FeedMessage$$Parcelable(com.torvevan.feed.model.realm.FeedMessage message)
  {
    feedMessage = message;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
      write(feedMessage, parcel, flags, new IdentityCollection());
    }

  public static void write(com.torvevan.feed.model.realm.FeedMessage message, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an object not yet written in this pass. Any other value means the
    // message was already written in full, so only its key goes out.
    int identity = identityMap.getKey(message);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the message and returns its new key, which is written ahead of the fields.
      // The field order below must match read line for line, because the parcel holds no field
      // names and one mismatch shifts every value after it.
      parcel.writeInt(identityMap.put(message));
      parcel.writeLong(message.realmGet$orderScore());
      new ItemListSerializer().writeList(message.getLikeUsers(), parcel);
      parcel.writeFloat(message.realmGet$latitude());
      com.torvevan.tags.model.realm.PostTags$$Parcelable.write(message.realmGet$postTags(), parcel, flags, identityMap);
      parcel.writeString(message.realmGet$pictureOriginal());
      parcel.writeInt(message.realmGet$subscribeStatus());
      com.torvevan.feed.model.realm.Video$$Parcelable.write(message.realmGet$video(), parcel, flags, identityMap);
      com.torvevan.feed.model.realm.Suffix$$Parcelable.write(message.realmGet$suffix(), parcel, flags, identityMap);
      // Booleans are stored as ints, 1 for true and 0 for false, and read turns them back with ==
      // 1.
      parcel.writeInt(message.isShowInviteBalloon() ? 1 : 0);
      parcel.writeSerializable(message.realmGet$createdAt());
      parcel.writeInt(message.realmGet$score());
      parcel.writeInt(message.realmGet$unlikes());
      parcel.writeInt(message.realmGet$expired() ? 1 : 0);
      parcel.writeSerializable(message.realmGet$sortingDate());
      parcel.writeInt(message.realmGet$likeStatus());
      parcel.writeString(message.realmGet$id());
      com.torvevan.locations.model.realm.Place$$Parcelable.write(message.realmGet$place(), parcel, flags, identityMap);
      parcel.writeInt(message.realmGet$likes());
      parcel.writeFloat(message.realmGet$longitude());
      parcel.writeInt(message.realmGet$comments());
      // getLocation at the end reads this same messageLocation field, so both slots hold the same
      // Location object.
      com.torvevan.locations.model.realm.Location$$Parcelable.write(message.realmGet$messageLocation(), parcel, flags, identityMap);
      parcel.writeInt(message.realmGet$unlikeStatus());
      parcel.writeString(message.realmGet$message());
      parcel.writeString(message.realmGet$UUID());
      parcel.writeString(message.realmGet$picture());
      new ItemListSerializer().writeList(message.getPlaces(), parcel);
      new ItemListSerializer().writeList(message.getCommentUsers(), parcel);
      com.torvevan.locations.model.realm.Location$$Parcelable.write(message.getLocation(), parcel, flags, identityMap);
      new ItemListSerializer().writeList(message.getMentionedUsers(), parcel);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public com.torvevan.feed.model.realm.FeedMessage getParcel()
  {
    return feedMessage;
  }

  public static com.torvevan.feed.model.realm.FeedMessage read(Parcel parcel, IdentityCollection identityMap)
  {
    // The first int is the key from write. It is either a back-reference to an instance already
    // rebuilt or the key of a new message whose fields follow.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is present but still reserved belongs to an object whose fields are still being
      // read. A reference to it from inside its own subtree cannot be resolved, so reading stops
      // with an exception.
      if (!identityMap.isReserved(identity)) {
        return (com.torvevan.feed.model.realm.FeedMessage) identityMap.get(identity);
      } else {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      // The new instance is registered under a reserved key before any nested read, so it is in
      // the collection while its children are rebuilt.
      int reservation = identityMap.reserve();
      com.torvevan.feed.model.realm.FeedMessage message = new com.torvevan.feed.model.realm.FeedMessage();
      identityMap.put(reservation, message);
      message.setOrderScore(parcel.readLong());
      message.setLikeUsers(new ItemListSerializer().readList(parcel));
      message.setLatitude(parcel.readFloat());
      message.setPostTags(com.torvevan.tags.model.realm.PostTags$$Parcelable.read(parcel, identityMap));
      message.setPictureOriginal(parcel.readString());
      message.setSubscribeStatus(parcel.readInt());
      message.setVideo(com.torvevan.feed.model.realm.Video$$Parcelable.read(parcel, identityMap));
      message.setSuffix(com.torvevan.feed.model.realm.Suffix$$Parcelable.read(parcel, identityMap));
      message.setShowInviteBalloon(parcel.readInt() == 1);
      // readSerializable returns Object, and the cast relies on write having stored a Date or null
      // in this slot.
      message.setCreatedAt((java.util.Date) parcel.readSerializable());
      message.setScore(parcel.readInt());
      message.setUnlikes(parcel.readInt());
      message.setExpired(parcel.readInt() == 1);
      message.setSortingDate((java.util.Date) parcel.readSerializable());
      message.setLikeStatus(parcel.readInt());
      message.setId(parcel.readString());
      message.setPlace(com.torvevan.locations.model.realm.Place$$Parcelable.read(parcel, identityMap));
      message.setLikes(parcel.readInt());
      message.setLongitude(parcel.readFloat());
      message.setComments(parcel.readInt());
      message.setMessageLocation(com.torvevan.locations.model.realm.Location$$Parcelable.read(parcel, identityMap));
      message.setUnlikeStatus(parcel.readInt());
      message.setMessage(parcel.readString());
      message.setUUID(parcel.readString());
      message.setPicture(parcel.readString());
      message.setPlaces(new ItemListSerializer().readList(parcel));
      message.setCommentUsers(new ItemListSerializer().readList(parcel));
      // setLocation also writes messageLocation, so this value replaces the one set above. On
      // write, both slots came from the same field.
      message.setLocation(com.torvevan.locations.model.realm.Location$$Parcelable.read(parcel, identityMap));
      message.setMentionedUsers(new ItemListSerializer().readList(parcel));
      com.torvevan.feed.model.realm.FeedMessage result = message;
      // Registering the message under the key from the parcel makes later back-references with
      // that key return this instance.
      identityMap.put(identity, message);
      return result;
    }
  }
}
