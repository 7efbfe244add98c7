/*
 * Writes an Icon, as two strings (prefix then suffix), into an Android Parcel and rebuilds it,
 * sharing Parceler's identity map with callers such as Category$$Parcelable. Within one pass, an
 * Icon written before is emitted as its int key alone, and read hands back that same instance.
 */
package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Icon$$Parcelable
    implements ParcelWrapper<com.torvevan.locations.model.realm.Icon>, Parcelable
{

    private Icon icon;
    public final static Creator<Icon$$Parcelable> CREATOR = new Creator<Icon$$Parcelable>() {

        public Icon$$Parcelable createFromParcel(Parcel parcel) {
            return new Icon$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Icon$$Parcelable[] newArray(int size) {
            return new Icon$$Parcelable[size] ;
        }

    }
    ;

    public Icon$$Parcelable(Icon icon) {
        this.icon = icon;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(icon, parcel, flags, new IdentityCollection());
    }

    /**
     * When Category$$Parcelable calls this with its own map and two categories hold the same Icon,
     * the strings are written once and the second category gets only the key.
     */
    public static void write(Icon icon, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parcelIdentity = identityMap.getKey(icon);
        // An instance already written is referenced by its identity only
        if (parcelIdentity!= -1) {
            parcel.writeInt(parcelIdentity);
        } else {
            parcel.writeInt(identityMap.put(icon));
            parcel.writeString(icon.getPrefix());
            parcel.writeString(icon.getSuffix());
        }
    }

    public int describeContents() {
        return 0;
    }

    public Icon getParcel() {
        return icon;
    }

    /**
     * Prefix must be read before suffix to match write. A key that is still only reserved means a
     * self-referencing build and raises ParcelerRuntimeException; a new Icon is registered under a
     * reserved key before its strings are read, and then under the writer's key.
     */
    public static Icon read(Parcel parcel, IdentityCollection identityMap) {
        Icon icon1;
        int parcelIdentity = parcel.readInt();
        if (identityMap.containsKey(parcelIdentity)) {
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            icon1 = ((Icon) identityMap.get(parcelIdentity));
        } else {
            int nextId = identityMap.reserve();
            icon1 = new Icon() ;
            identityMap.put(nextId, icon1);
            icon1.setPrefix(parcel.readString());
            icon1.setSuffix(parcel.readString());
            identityMap.put(parcelIdentity, icon1);
        }
        return icon1;
    }

}
