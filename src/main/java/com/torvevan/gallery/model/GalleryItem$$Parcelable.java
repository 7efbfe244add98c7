/*
 * Lets a GalleryItem travel through an Android Parcel, using an IdentityCollection so an object
 * met twice in one pass is written once and read back as the same instance. write emits an
 * identity key, then the photo through Photo$$Parcelable, then isChecked as an int, and read
 * consumes them in that same order, so the two must change together. Each writeToParcel or
 * createFromParcel starts a fresh IdentityCollection that is shared by all nested writes or reads
 * of that pass.
 */
package com.torvevan.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.photo.realm.Photo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GalleryItem$$Parcelable
    implements Parcelable, ParcelWrapper<GalleryItem>
{

    private GalleryItem galleryItem$$0;
    public final static Parcelable.Creator<GalleryItem$$Parcelable> CREATOR = new Creator<GalleryItem$$Parcelable>() {


        public GalleryItem$$Parcelable createFromParcel(Parcel parcel) {
            return new GalleryItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GalleryItem$$Parcelable[] newArray(int size) {
            return new GalleryItem$$Parcelable[size] ;
        }

    }
    ;

    public GalleryItem$$Parcelable(GalleryItem item) {
        galleryItem$$0 = item;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(galleryItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GalleryItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(item);
        if (key != -1) {
            // Already written: store only the reference key
            parcel.writeInt(key);
        } else {
            // put assigns this item's key before its photo is written, so anything inside the
            // photo that leads back to this item is written as a bare key instead of recursing.
            parcel.writeInt(identityMap.put(item));
            Photo$$Parcelable.write(item.photo, parcel, flags, identityMap);
            parcel.writeInt((item.isChecked ? 1 : 0));
        }
    }

    public int describeContents() {
        return  0;
    }

    public GalleryItem getParcel() {
        return galleryItem$$0;
    }

    /**
     * Read mirrors write: a key not yet seen means the fields follow in the parcel; a known key
     * returns the instance stored earlier in this pass.
     */
    public static GalleryItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        GalleryItem item;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object whose read has not completed, so it cannot
            // be handed out and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            item = (GalleryItem) identityMap.get(identity);
        } else {
            // The empty item is registered under a reservation before its photo is read, and under
            // the written identity once both fields are filled.
            int reservation = identityMap.reserve();
            item = new GalleryItem();
            identityMap.put(reservation, item);
            item.photo = Photo$$Parcelable.read(parcel, identityMap);
            // Matches write's 1 or 0; any int other than 1 reads as false.
            item.isChecked = parcel.readInt() == 1;
            identityMap.put(identity, item);
        }
        return item;
    }

}
