/*
 * Wraps a Location so it can travel in an Android Parcel, with its latitude and longitude written
 * and read as two floats. writeToParcel and CREATOR each start a fresh IdentityCollection and call
 * the static write and read, which must keep the same field order. The map lets an instance seen
 * twice in one parcel be written once and read back as one object.
 */
package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Location$$Parcelable
        implements ParcelWrapper<Location>, Parcelable {

    private Location location;

    public Location$$Parcelable(Location location) {
        this.location = location;
    }

    /**
     * Reads an identity int first. A known identity returns the object already built. Otherwise a
     * new Location is filled from two floats, taken in latitude then longitude order.
     */
    public static Location read(Parcel in, IdentityCollection map) {
        int identity = in.readInt();
        Location location;
        if (map.containsKey(identity)) {
            if (map.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                location = (Location) map.get(identity);
            }
        } else {
            // The new object is stored under a reserved slot before its fields are read. A
            // reserved identity found again by the check above throws instead of returning a
            // half-built object.
            int reservedIdentity = map.reserve();
            location = new Location();
            map.put(reservedIdentity, location);
            location.setLatitude(in.readFloat());
            location.setLongitude(in.readFloat());
            map.put(identity, location);
        }

        return location;
    }

    /**
     * A getKey of -1 means the instance is new to this map. put then assigns it an identity, say
     * k, which is written before the fields; a later write of the same instance emits only k.
     */
    public static void write(Location location, Parcel out, int flags, IdentityCollection map) {
        int identity = map.getKey(location);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(map.put(location));
            out.writeFloat(location.getLatitude());
            out.writeFloat(location.getLongitude());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(location, out, flags, new IdentityCollection());
    }

    @Override
    public Location getParcel() {
        return location;
    }

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {
        @Override
        public Location$$Parcelable createFromParcel(Parcel in) {
            return new Location$$Parcelable(Location$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size];
        }
    };

}
