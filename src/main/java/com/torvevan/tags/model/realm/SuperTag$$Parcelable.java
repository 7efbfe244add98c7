/*
 * Wraps a SuperTag so it can travel through an Android Parcel, with Parceler's IdentityCollection
 * tracking instances already handled. write always emits an identity key; the first time an
 * instance appears it then writes followers, following, name, id, supertag and circleColor, while
 * a repeat writes only the key. read reverses this: a known key returns the earlier instance,
 * otherwise it creates a SuperTag, fills it in exactly that order and records it. Every top-level
 * write or read begins with a new IdentityCollection.
 */
package com.torvevan.tags.model.realm;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class SuperTag$$Parcelable
    implements Parcelable, ParcelWrapper<com.torvevan.tags.model.realm.SuperTag> {

  private com.torvevan.tags.model.realm.SuperTag superTag$$0;

  public SuperTag$$Parcelable(com.torvevan.tags.model.realm.SuperTag superTag$$2) {
    superTag$$0 = superTag$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(superTag$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.torvevan.tags.model.realm.SuperTag superTag$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // -1 means this instance has not yet been written in the current pass, so its fields follow;
    // any other key is a back-reference.
    int identity$$1 = identityMap$$1.getKey(superTag$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The key assigned by put comes first so the reader can register the new object under the
      // same number.
      parcel$$1.writeInt(identityMap$$1.put(superTag$$1));
      parcel$$1.writeInt(superTag$$1.getFollowers());
      // Booleans are encoded as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$1.writeInt(superTag$$1.isFollowing() ? 1 : 0);
      parcel$$1.writeString(superTag$$1.getName());
      parcel$$1.writeString(superTag$$1.getId());
      parcel$$1.writeInt(superTag$$1.isSupertag() ? 1 : 0);
      parcel$$1.writeString(superTag$$1.getCircleColor());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.torvevan.tags.model.realm.SuperTag getParcel() {
    return superTag$$0;
  }

  public static com.torvevan.tags.model.realm.SuperTag read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    com.torvevan.tags.model.realm.SuperTag superTag$$3;
    int id$$2 = parcel$$2.readInt();
    // A key already present means this object was read earlier in the same pass, so the existing
    // instance is shared.
    if (identityMap$$2.containsKey(id$$2)) {
      // A reserved key belongs to an object still under construction, so deserialization stops
      // rather than return it half-filled.
      if (identityMap$$2.isReserved(id$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      superTag$$3 = (com.torvevan.tags.model.realm.SuperTag)identityMap$$2.get(id$$2);
    } else {
      // The reserved slot holds the new object before its fields are read, letting nested
      // references to it resolve.
      int key$$0 = identityMap$$2.reserve();
      superTag$$3 = new com.torvevan.tags.model.realm.SuperTag();
      identityMap$$2.put(key$$0, superTag$$3);
      superTag$$3.setFollowers(parcel$$2.readInt());
      superTag$$3.setFollowing(parcel$$2.readInt() == 1);
      superTag$$3.setName(parcel$$2.readString());
      superTag$$3.setId(parcel$$2.readString());
      superTag$$3.setSupertag(parcel$$2.readInt() == 1);
      superTag$$3.setCircleColor(parcel$$2.readString());
      // It is also recorded under the key taken from the parcel, which later back-references in
      // the stream use.
      identityMap$$2.put(id$$2, superTag$$3);
    }
    return superTag$$3;
  }

  public static final Parcelable.Creator<SuperTag$$Parcelable> CREATOR = new Parcelable.Creator<SuperTag$$Parcelable>() {
    @Override
    public com.torvevan.tags.model.realm.SuperTag$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.torvevan.tags.model.realm.SuperTag$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public SuperTag$$Parcelable[] newArray(int size) {
      return new com.torvevan.tags.model.realm.SuperTag$$Parcelable[size];
    }
  };
}
