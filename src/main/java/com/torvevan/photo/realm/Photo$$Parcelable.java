/*
 * Moves a Photo through an Android Parcel by writing and reading its six fields in one fixed
 * order. write and read share an IdentityCollection that maps each Photo instance to an integer
 * index. A Photo already written is emitted only as its index and is restored as the same object.
 * writeToParcel and CREATOR each start a fresh collection for one top-level parcel, and read must
 * consume values in exactly the order write emits them.
 */
package com.torvevan.photo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Photo$$Parcelable
    implements ParcelWrapper<Photo>, Parcelable
{

    private Photo photo$$0;
    public static final Parcelable.Creator<Photo$$Parcelable> CREATOR = new Parcelable.Creator<Photo$$Parcelable>() {


        public Photo$$Parcelable createFromParcel(Parcel parcel$$1)
        {
            return new Photo$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public Photo$$Parcelable[] newArray(int i)
        {
            return new Photo$$Parcelable[i];
        }

    }
;

    public Photo$$Parcelable(Photo photo$$1)
    {
        photo$$0 = photo$$1;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(photo$$0, parcel, i, new IdentityCollection());
    }

    public static void write(Photo photo$$1, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        // -1 means this Photo has not yet been written with this collection; a Photo that is
        // already known is written as its index alone.
        int j = parcelidentitymap.getKey(photo$$1);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        int k = parcelidentitymap.put(photo$$1);
        parcel.writeInt(k);
        // The field order here must match the reads in read, or the other side silently receives
        // swapped values.
        parcel.writeString(photo$$1.getPhotoOriginal());
        parcel.writeString(photo$$1.getPhoto());
        parcel.writeString(photo$$1.getId());
        int i2;
        // The flag travels as an int, and read turns only 1 back into true.
        if(photo$$1.isAvatar())
            i2 = 1;
        else
            i2 = 0;
        parcel.writeInt(i2);
        parcel.writeString(photo$$1.getUserId());
        parcel.writeSerializable(photo$$1.getPhotoDate());
    }

    public int describeContents()
    {
        return 0;
    }

    public Photo getParcel()
    {
        return photo$$0;
    }

    public static Photo read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        if(parcelidentitymap.containsKey(i))
        {
            if(parcelidentitymap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Photo)parcelidentitymap.get(i);
        }
        // The index is reserved before the fields are filled, so the isReserved check above can
        // catch a Photo whose construction refers back to itself.
        int j = parcelidentitymap.reserve();
        Photo photo$$1 = new Photo();
        parcelidentitymap.put(j, photo$$1);
        photo$$1.setPhotoOriginal(parcel.readString());
        photo$$1.setPhoto(parcel.readString());
        photo$$1.setId(parcel.readString());
        boolean flag;
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        photo$$1.setAvatar(flag);
        photo$$1.setUserId(parcel.readString());
        photo$$1.setPhotoDate((Date)parcel.readSerializable());
        // The instance is also filed under the index read from the parcel, which is the index a
        // later back-reference in the same parcel carries.
        parcelidentitymap.put(i, photo$$1);
        return photo$$1;
    }


}
