package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ItemListSerializer implements ParcelSerializer {
    @Override
    public void writeToParcel(Object input, Parcel target) {
        writeList((zf) input, target);
    }

    @Override
    public Object readFromParcel(Parcel source) {
        return readList(source);
    }

    /**
     * Writes -1 for a null list, otherwise the size followed by each element wrapped as a
     * Parcelable, in iteration order.
     */
    public void writeList(zf<? extends RealmObjectUtils> list, Parcel dest) {
        if (list == null) {
            dest.writeInt(-1);
        } else {
            int size = list.size();
            dest.writeInt(size);
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                RealmObjectUtils object = (RealmObjectUtils) iterator.next();
                dest.writeParcelable(ParcelHelper.wrap(object), 0);
            }
        }
    }

    /**
     * Must read exactly what writeList wrote; a -1 count skips the loop and yields an empty list,
     * not null.
     */
    public zf readList(Parcel in) {
        int count = in.readInt();

        zf list = new zf();
        for (int i = 0; i < count; ++i) {
            // Elements are resolved with this class's loader.
            Parcelable parcelable = in.readParcelable(getClass().getClassLoader());
            RealmObjectUtils item = (RealmObjectUtils) ParcelHelper.unwrap(parcelable);
            list.a(item);
        }
        return list;
    }
}
