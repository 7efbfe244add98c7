package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Icon$$Parcelable
    implements ParcelWrapper<com.torvevan.locations.model.realm.Icon>, Parcelable
{

    private Icon icon;
    /**
     * Each createFromParcel uses a fresh ParcelCache, so identities never carry over between
     * parcels.
     */
    public final static Creator<Icon$$Parcelable> CREATOR = new Creator<Icon$$Parcelable>() {

        public Icon$$Parcelable createFromParcel(Parcel parcel) {
            return new Icon$$Parcelable(read(parcel, new ParcelIdentityMap()));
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
        write(icon, parcel, flags, new ParcelIdentityMap());
    }

    public static void write(Icon icon, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int parcelIdentity = identityMap.b(icon);
        // An instance already written is referenced by its identity only
        if (parcelIdentity!= -1) {
            parcel.writeInt(parcelIdentity);
        } else {
            // Writes prefix, then suffix. read takes them back in the same order, and a null
            // string comes back as null.
            parcel.writeInt(identityMap.a(icon));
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

    public static Icon read(Parcel parcel, ParcelIdentityMap identityMap) {
        Icon icon1;
        int parcelIdentity = parcel.readInt();
        // A known identity returns the stored Icon instead of a new one, unless the map reports an
        // instance loop, which throws ParcelException.
        if (identityMap.a(parcelIdentity)) {
            if (identityMap.b(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            icon1 = ((Icon) identityMap.c(parcelIdentity));
        } else {
            int nextId = identityMap.a();
            icon1 = new Icon() ;
            // Registered under nextId before its fields are read, then under parcelIdentity
            // afterwards.
            identityMap.a(nextId, icon1);
            icon1.setPrefix(parcel.readString());
            icon1.setSuffix(parcel.readString());
            identityMap.a(parcelIdentity, icon1);
        }
        return icon1;
    }

}
