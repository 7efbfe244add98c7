/*
 * Wraps a PostTags so it can travel through an Android Parcel, using Parceler's IdentityCollection
 * to track instances already handled. write always emits an identity key; the first time an
 * instance appears it also emits total, count and the tag list, while a repeat writes only the
 * key. read mirrors this: a known key returns the earlier instance, otherwise it builds a new
 * PostTags, fills it in the same field order and records it. Each top-level writeToParcel or
 * createFromParcel starts with a fresh IdentityCollection.
 */
package com.torvevan.tags.model.realm;

import android.os.Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PostTags$$Parcelable
    implements Parcelable, ParcelWrapper<com.torvevan.tags.model.realm.PostTags> {

  private com.torvevan.tags.model.realm.PostTags postTags$$0;

  public PostTags$$Parcelable(com.torvevan.tags.model.realm.PostTags postTags$$2) {
    postTags$$0 = postTags$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(postTags$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.torvevan.tags.model.realm.PostTags postTags$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // getKey gives -1 when this instance has not been written in the current pass; any other value
    // means only the back-reference key is needed.
    int identity$$1 = identityMap$$1.getKey(postTags$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put assigns a key to the instance and returns it; the key is written ahead of the fields
      // so the reader can register the object under it.
      parcel$$1.writeInt(identityMap$$1.put(postTags$$1));
      // The order total, count, list must match the setter order in read, or values land in the
      // wrong fields.
      parcel$$1.writeInt(postTags$$1.getTotal());
      parcel$$1.writeInt(postTags$$1.getCount());
      new ItemListSerializer().writeList(postTags$$1.getList(), parcel$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.torvevan.tags.model.realm.PostTags getParcel() {
    return postTags$$0;
  }

  public static com.torvevan.tags.model.realm.PostTags read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    com.torvevan.tags.model.realm.PostTags postTags$$3;
    int id$$2 = parcel$$2.readInt();
    // A key already in the map points to an object read earlier in this pass, so that same
    // instance is returned rather than a copy.
    if (identityMap$$2.containsKey(id$$2)) {
      // A reserved key means the object is still being built, so it cannot be returned.
      if (identityMap$$2.isReserved(id$$2)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      postTags$$3 = (com.torvevan.tags.model.realm.PostTags)identityMap$$2.get(id$$2);
    } else {
      // The slot is reserved and filled before the fields are read, so nested reads that refer
      // back to this object find it.
      int key$$0 = identityMap$$2.reserve();
      postTags$$3 = new com.torvevan.tags.model.realm.PostTags();
      identityMap$$2.put(key$$0, postTags$$3);
      postTags$$3.setTotal(parcel$$2.readInt());
      postTags$$3.setCount(parcel$$2.readInt());
      postTags$$3.setList(new ItemListSerializer().readList(parcel$$2));
      // The object is also stored under the key read from the parcel, which later back-references
      // in the stream use.
      identityMap$$2.put(id$$2, postTags$$3);
    }
    return postTags$$3;
  }

  public static final Parcelable.Creator<PostTags$$Parcelable> CREATOR = new Parcelable.Creator<PostTags$$Parcelable>() {
    @Override
    public com.torvevan.tags.model.realm.PostTags$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.torvevan.tags.model.realm.PostTags$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PostTags$$Parcelable[] newArray(int size) {
      return new com.torvevan.tags.model.realm.PostTags$$Parcelable[size];
    }
  };
}
