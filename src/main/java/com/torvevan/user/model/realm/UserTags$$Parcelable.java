/*
 * Lets a UserTags travel through an Android Parcel by writing total, count, the tag list and the
 * primary key in that order, and reading them back in the same order. An IdentityCollection shared
 * across one write or read turns repeat occurrences of an object into a key-only entry. CREATOR
 * and writeToParcel each start from a fresh collection, so identities are shared only within one
 * parcel.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class UserTags$$Parcelable
    implements Parcelable, ParcelWrapper<UserTags>
{

    private UserTags userTags$$1;
    public static final Creator<UserTags$$Parcelable> CREATOR = new Creator<UserTags$$Parcelable>() {
            public UserTags$$Parcelable createFromParcel(Parcel parcel) {
                return new UserTags$$Parcelable(UserTags$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public UserTags$$Parcelable[] newArray(int size) {
                return new UserTags$$Parcelable[size];
            }

    };

    public UserTags$$Parcelable(UserTags userTags) {
        userTags$$1 = userTags;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userTags$$1, parcel, flags, new IdentityCollection());
    }

    public static void write(UserTags userTags, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this object is new to the parcel, so its full field data follows
        // the key.
        int id = identityMap.getKey(userTags);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The key from put is written before the fields, so read can tell a new object from a
            // back-reference.
            parcel.writeInt(identityMap.put(userTags));
            // Total is written before count; read calls setTotal then setCount to match this
            // order.
            parcel.writeInt(userTags.getTotal());
            parcel.writeInt(userTags.getCount());
            new ItemListSerializer().writeList(userTags.getList(), parcel);
            parcel.writeString(userTags.getPrimaryKey());
        }
    }

    public int describeContents() {
        return 0;
    }

    public UserTags getParcel() {
        return userTags$$1;
    }

    /**
     * Returns the instance already built for a known key, or builds a new one from the fields that
     * follow an unknown key.
     */
    public static UserTags read(Parcel parcel, IdentityCollection identityMap) {
        UserTags userTags;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                // A reserved key means the parcel refers back to an object whose fields are still
                // being read.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userTags = ((UserTags) identityMap.get(id));
        } else {
            int reservedId = identityMap.reserve();
            userTags = new UserTags();
            // The object is registered before its fields are filled, and is recorded under the
            // parcel's key at the end so later references resolve to it.
            identityMap.put(reservedId, userTags);
            userTags.setTotal(parcel.readInt());
            userTags.setCount(parcel.readInt());
            // setList copies the elements into the object's own list rather than keeping the list
            // that was read.
            userTags.setList(new ItemListSerializer().readList(parcel));
            userTags.setPrimaryKey(parcel.readString());
            identityMap.put(id, userTags);
        }

        return userTags;
    }

}
