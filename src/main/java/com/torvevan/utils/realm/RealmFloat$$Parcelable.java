/*
 * Moves a RealmFloat through an Android Parcel as a key followed by one float. One
 * IdentityCollection is shared across a single write or read so that a repeated instance is
 * written as its key only. CREATOR builds through read and writeToParcel through write, each with
 * a fresh collection.
 */
package com.torvevan.utils.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class RealmFloat$$Parcelable
    implements Parcelable, ParcelWrapper<RealmFloat>
{

    /**
     * The wrapped value that writeToParcel serializes and getParcel returns.
     */
    private RealmFloat realmFloat$$1;
    public static final Creator<RealmFloat$$Parcelable> CREATOR = new Creator<RealmFloat$$Parcelable>() {
            public RealmFloat$$Parcelable createFromParcel(Parcel parcel) {
                return new RealmFloat$$Parcelable(RealmFloat$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public RealmFloat$$Parcelable[] newArray(int size) {
                return new RealmFloat$$Parcelable[size];
            }

    };

    public RealmFloat$$Parcelable(RealmFloat realmFloat) {
        realmFloat$$1 = realmFloat;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(realmFloat$$1, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmFloat realmFloat, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(realmFloat);
        // getKey gives -1 for an unseen object; a known one is written as just its key, with no
        // float after it.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The new key comes before the float so read can tell the two cases apart.
            parcel.writeInt(identityMap.put(realmFloat));
            parcel.writeFloat(realmFloat.getValue());
        }
    }

    public int describeContents() {
        return 0;
    }

    public RealmFloat getParcel() {
        return realmFloat$$1;
    }

    /**
     * Reads the key, returns the stored instance for a known key, or else builds a RealmFloat from
     * the next float.
     */
    public static RealmFloat read(Parcel parcel, IdentityCollection identityMap) {
        RealmFloat realmFloat;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved key points at an object still being built, which cannot happen for a
            // single float unless the parcel data does not match what write produced.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            realmFloat = ((RealmFloat) identityMap.get(id));
        } else {
            // The instance is registered under a reserved slot and then under the parcel's key, so
            // a later key-only entry with that key returns this same object.
            int reservedId = identityMap.reserve();
            realmFloat = new RealmFloat();
            identityMap.put(reservedId, realmFloat);
            realmFloat.setValue(parcel.readFloat());
            identityMap.put(id, realmFloat);
        }

        return realmFloat;
    }

}
