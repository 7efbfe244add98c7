/*
 * Writes a Category into an Android Parcel and rebuilds it, using Parceler's identity map so an
 * object met twice in one pass is written once and afterwards referenced by its int key. write and
 * read must visit the fields in the same order: plural name, name, icon, id, primary flag. The
 * icon goes through Icon$$Parcelable with the same map, so an Icon that several categories share
 * is still one instance after reading.
 */
package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Category$$Parcelable
    implements ParcelWrapper<com.torvevan.locations.model.realm.Category>, Parcelable
{

    private Category category;
    public final static Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {

        public Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size] ;
        }

    }
    ;

    public Category$$Parcelable(Category category) {
        this.category = category;
    }

    /**
     * Each top-level write starts a fresh identity map, so instances are only de-duplicated within
     * one call.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(category, parcel, flags, new IdentityCollection());
    }

    public static void write(Category category, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parcelIdentity = identityMap.getKey(category);
        // An instance already written is referenced by its identity only
        if (parcelIdentity!= -1) {
            parcel.writeInt(parcelIdentity);
        } else {
            parcel.writeInt(identityMap.put(category));
            parcel.writeString(category.getPluralName());
            parcel.writeString(category.getName());
            com.torvevan.locations.model.realm.Icon$$Parcelable.write(category.getIcon(), parcel, flags, identityMap);
            parcel.writeString(category.getId());
            // The boolean is stored as 1 or 0, and read treats only 1 as true.
            parcel.writeInt((category.isPrimary())?1 :0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Category getParcel() {
        return category;
    }


    /**
     * Reads the identity key first. A known key returns the instance built earlier, while a key
     * that is still only reserved means the object refers to itself during its own construction,
     * so reading stops with an exception. Otherwise the new Category is registered under a
     * reserved key before its fields are read, and is then stored under the key the writer used.
     */
    public static Category read(Parcel parcel, IdentityCollection identityMap) {
        Category category1;
        int parcelIdentity = parcel.readInt();
        if (identityMap.containsKey(parcelIdentity)) {
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            category1 = ((Category) identityMap.get(parcelIdentity));
        } else {
            int nextId = identityMap.reserve();
            category1 = new Category() ;
            identityMap.put(nextId, category1);
            category1.setPluralName(parcel.readString());
            category1.setName(parcel.readString());
            category1.setIcon(com.torvevan.locations.model.realm.Icon$$Parcelable.read(parcel, identityMap));
            category1.setId(parcel.readString());
            category1.setPrimary((parcel.readInt() == 1));
            identityMap.put(parcelIdentity, category1);
        }
        return category1;
    }

}
