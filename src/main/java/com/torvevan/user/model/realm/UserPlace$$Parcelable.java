/*
 * Wraps a UserPlace so it can be passed through an Android Parcel, writing and reading its fields
 * in one fixed order. A single IdentityCollection is shared across one whole write or read,
 * including the nested Direction, so an object met a second time is stored only as its integer
 * key. CREATOR starts a read with a fresh collection, and writeToParcel starts a write with one.
 * Any change to the field order in write must be mirrored in read, or every later value is read
 * from the wrong slot.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.locations.model.realm.Direction$$Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class UserPlace$$Parcelable
    implements Parcelable, ParcelWrapper<UserPlace>
{

    /**
     * Android calls this when unparcelling; it rebuilds the UserPlace through read and wraps it
     * again.
     */
    public static final Creator<UserPlace$$Parcelable> CREATOR = new Creator<UserPlace$$Parcelable>() {
            public UserPlace$$Parcelable createFromParcel(Parcel parcel) {
                return new UserPlace$$Parcelable(UserPlace$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public UserPlace$$Parcelable[] newArray(int size) {
                return new UserPlace$$Parcelable[size];
            }

    };
    /**
     * The wrapped instance that writeToParcel serializes and getParcel hands back.
     */
    private UserPlace userPlace$$1;

    public UserPlace$$Parcelable(UserPlace userPlace) {
        userPlace$$1 = userPlace;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userPlace$$1, parcel, flags, new IdentityCollection());
    }

    /**
     * The identityMap passed in is shared with nested writers, so the same object reached twice in
     * one parcel gets written once.
     */
    public static void write(UserPlace userPlace, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(userPlace);
        // getKey returns -1 for an object not yet recorded; any other value means it was already
        // written and only its key goes out.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The fresh key goes first so that read can tell a new object from a back-reference
            // before any field data.
            parcel.writeInt(identityMap.put(userPlace));
            // The field order here (address, name, location, id, categories, type, check-ins,
            // direction) is the contract that read follows.
            parcel.writeString(userPlace.getAddress());
            parcel.writeString(userPlace.getName());
            new ItemListSerializer().writeList(userPlace.getLocation(), parcel);
            parcel.writeString(userPlace.getId());
            new ItemListSerializer().writeList(userPlace.getCategories(), parcel);
            parcel.writeInt(userPlace.getType());
            parcel.writeInt(userPlace.getCheckInsCount());
            // Passing the same identityMap lets the direction refer back to objects already
            // written in this parcel.
            Direction$$Parcelable.write(userPlace.getDirection(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UserPlace getParcel() {
        return userPlace$$1;
    }

    /**
     * Reads the key first: a known key returns the instance built earlier, and an unknown key
     * builds a new UserPlace from the fields that follow.
     */
    public static UserPlace read(Parcel parcel, IdentityCollection identityMap) {
        UserPlace userPlace;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved key means the parcel points back to an object whose fields are still
            // being read, so no finished instance can be returned.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userPlace = ((UserPlace) identityMap.get(id));
        } else {
            // The new instance is registered before its fields are read, so a nested Direction
            // that refers back to this place hits the reserved-key check rather than recursing.
            int reservedId = identityMap.reserve();
            userPlace = new UserPlace();
            identityMap.put(reservedId, userPlace);
            userPlace.setAddress(parcel.readString());
            userPlace.setName(parcel.readString());
            userPlace.setLocation(new ItemListSerializer().readList(parcel));
            userPlace.setId(parcel.readString());
            userPlace.setCategories(new ItemListSerializer().readList(parcel));
            userPlace.setType(parcel.readInt());
            userPlace.setCheckInsCount(parcel.readInt());
            userPlace.setDirection(Direction$$Parcelable.read(parcel, identityMap));
            // Recording it under the key from the parcel resolves later references; for example, a
            // second occurrence written as just 1 returns this same object.
            identityMap.put(id, userPlace);
        }

        return userPlace;
    }

}
