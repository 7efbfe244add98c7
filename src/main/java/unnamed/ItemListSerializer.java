/*
 * Parceler converter that writes a RealmList as a count followed by each element wrapped with
 * Parcels.wrap, and reads the elements back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import io.realm.RealmObject;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

import java.util.Iterator;

public final class ItemListSerializer implements ParcelConverter {
    @Override
    public void toParcel(Object input, Parcel target) {
        writeList((RealmList) input, target);
    }

    @Override
    public Object fromParcel(Parcel source) {
        return readList(source);
    }

    public void writeList(RealmList<? extends RealmObject> list, Parcel dest) {
        if (list == null) {
            // A null list is written as count -1. Reading that runs no loop iterations, so it
            // comes back as an empty RealmList, not null.
            dest.writeInt(-1);
        } else {
            int size = list.size();
            dest.writeInt(size);
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                RealmObject object = (RealmObject) iterator.next();
                dest.writeParcelable(Parcels.wrap(object), 0);
            }
        }
    }

    public RealmList readList(Parcel in) {
        int count = in.readInt();

        RealmList list = new RealmList();
        for (int i = 0; i < count; ++i) {
            // Elements are read back with this class's class loader.
            Parcelable parcelable = in.readParcelable(getClass().getClassLoader());
            RealmObject item = (RealmObject) Parcels.unwrap(parcelable);
            list.add(item);
        }
        return list;
    }
}
