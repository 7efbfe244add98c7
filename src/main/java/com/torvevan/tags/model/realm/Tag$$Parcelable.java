/*
 * Wraps a Tag so it can travel through an Android Parcel, using Parceler's IdentityCollection to
 * track instances already handled. write always emits an identity key; a first appearance also
 * writes followers, following, name, id, supertag and circleColor, while a repeat writes only the
 * key. read reverses this: a known key returns the earlier instance, otherwise it creates a Tag,
 * fills it in exactly that order and records it. Each top-level write or read uses its own new
 * IdentityCollection.
 */
package com.torvevan.tags.model.realm;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Tag$$Parcelable
    implements Parcelable, ParcelWrapper<com.torvevan.tags.model.realm.Tag> {

  private com.torvevan.tags.model.realm.Tag tag$$0;

  public Tag$$Parcelable(com.torvevan.tags.model.realm.Tag tag$$2) {
    tag$$0 = tag$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(tag$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.torvevan.tags.model.realm.Tag tag$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // -1 means the instance has not been written in this pass, so its fields must follow.
    int identity$$1 = identityMap$$1.getKey(tag$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The key from put is written first so read can register the object under the same number.
      parcel$$1.writeInt(identityMap$$1.put(tag$$1));
      parcel$$1.writeInt(tag$$1.getFollowers());
      // following and supertag are sent as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(tag$$1.isFollowing() ? 1 : 0);
      parcel$$1.writeString(tag$$1.getName());
      parcel$$1.writeString(tag$$1.getId());
      parcel$$1.writeInt(tag$$1.isSupertag() ? 1 : 0);
      parcel$$1.writeString(tag$$1.getCircleColor());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.torvevan.tags.model.realm.Tag getParcel() {
    return tag$$0;
  }

  public static com.torvevan.tags.model.realm.Tag read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    com.torvevan.tags.model.realm.Tag tag$$3;
    int id$$2 = parcel$$2.readInt();
    // A key already seen in this pass returns the same Tag instance instead of building a copy.
    if (identityMap$$2.containsKey(id$$2)) {
      // A reserved key belongs to a Tag still being filled in, so deserialization stops.
      if (identityMap$$2.isReserved(id$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      tag$$3 = (com.torvevan.tags.model.realm.Tag)identityMap$$2.get(id$$2);
    } else {
      // The new Tag takes the reserved slot before its fields are read, so nested back-references
      // to it resolve.
      int key$$0 = identityMap$$2.reserve();
      tag$$3 = new com.torvevan.tags.model.realm.Tag();
      identityMap$$2.put(key$$0, tag$$3);
      tag$$3.setFollowers(parcel$$2.readInt());
      tag$$3.setFollowing(parcel$$2.readInt() == 1);
      tag$$3.setName(parcel$$2.readString());
      tag$$3.setId(parcel$$2.readString());
      tag$$3.setSupertag(parcel$$2.readInt() == 1);
      tag$$3.setCircleColor(parcel$$2.readString());
      // It is stored again under the key read from the parcel, which later references in the
      // stream use.
      identityMap$$2.put(id$$2, tag$$3);
    }
    return tag$$3;
  }

  public static final Parcelable.Creator<Tag$$Parcelable> CREATOR = new Parcelable.Creator<Tag$$Parcelable>() {
    @Override
    public com.torvevan.tags.model.realm.Tag$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.torvevan.tags.model.realm.Tag$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Tag$$Parcelable[] newArray(int size) {
      return new com.torvevan.tags.model.realm.Tag$$Parcelable[size];
    }
  };
}
