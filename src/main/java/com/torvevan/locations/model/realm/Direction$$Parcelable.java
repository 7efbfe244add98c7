/*
 * Writes a Direction into an Android Parcel and rebuilds it, using Parceler's identity map. The
 * first time an instance is written, its new int key comes before its seven strings; any later
 * write of the same instance in that pass emits only the key. read mirrors write, so the string
 * order (cc, country, address, city, postal code, state, cross street) must stay the same on both
 * sides.
 */
package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Direction$$Parcelable
    implements ParcelWrapper<com.torvevan.locations.model.realm.Direction>, Parcelable
{

    private Direction direction;
    public final static Creator<Direction$$Parcelable> CREATOR = new Creator<Direction$$Parcelable>() {

        public Direction$$Parcelable createFromParcel(Parcel parcel) {
            return new Direction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Direction$$Parcelable[] newArray(int size) {
            return new Direction$$Parcelable[size] ;
        }

    }
    ;

    public Direction$$Parcelable(Direction direction) {
        this.direction = direction;
    }

    /**
     * A fresh map per call means a Direction written on its own always takes the full branch; the
     * key-only branch applies when write gets a map that already holds this instance.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(direction, parcel, flags, new IdentityCollection());
    }

    public static void write(Direction direction, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parcelIdentity = identityMap.getKey(direction);
        // An instance already written is referenced by its identity only
        if (parcelIdentity!= -1) {
            parcel.writeInt(parcelIdentity);
        } else {
            parcel.writeInt(identityMap.put(direction));
            // Any of these strings may be null; writeString records that, and readString returns
            // null.
            parcel.writeString(direction.getCc());
            parcel.writeString(direction.getCountry());
            parcel.writeString(direction.getAddress());
            parcel.writeString(direction.getCity());
            parcel.writeString(direction.getPostalCode());
            parcel.writeString(direction.getState());
            parcel.writeString(direction.getCrossStreet());
        }
    }

    public int describeContents() {
        return 0;
    }

    public Direction getParcel() {
        return direction;
    }

    /**
     * Returns the stored instance for a key seen before, and throws if that key is only reserved,
     * because the object would then have to contain itself while still being built. A new
     * Direction is placed under a freshly reserved key before its strings are read, and afterwards
     * also under the key the writer chose.
     */
    public static Direction read(Parcel parcel, IdentityCollection identityMap) {
        Direction direction1;
        int parcelIdentity = parcel.readInt();
        if (identityMap.containsKey(parcelIdentity)) {
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            direction1 = ((Direction) identityMap.get(parcelIdentity));
        } else {
            int nextId = identityMap.reserve();
            direction1 = new Direction() ;
            identityMap.put(nextId, direction1);
            direction1.setCc(parcel.readString());
            direction1.setCountry(parcel.readString());
            direction1.setAddress(parcel.readString());
            direction1.setCity(parcel.readString());
            direction1.setPostalCode(parcel.readString());
            direction1.setState(parcel.readString());
            direction1.setCrossStreet(parcel.readString());
            identityMap.put(parcelIdentity, direction1);
        }
        return direction1;
    }

}
