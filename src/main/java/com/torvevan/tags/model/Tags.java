/*
 * Holds a count, a total and a list of Tag objects, and moves them across Android Parcels by hand.
 * writeToParcel emits count, total, a one-byte presence flag, and then the list only if it is
 * non-null. The private Parcel constructor reads the same fields in the same order, so the two
 * must change together. CREATOR is how the platform rebuilds an instance.
 */
package com.torvevan.tags.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.tags.model.realm.Tag;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class Tags implements Parcelable {

    @Expose private int count;
    @Expose private int total;
    @Expose private List<Tag> list;

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }


    public List<Tag> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<Tag> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.total);
        // The flag byte lets a null list come back as null rather than as an empty list: 0 means
        // absent and 1 means a list follows.
        if (list == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.list);
        }
    }

    public Tags() {
    }

    private Tags(Parcel in) {
        this.count = in.readInt();
        this.total = in.readInt();
        // Any flag other than 1 is read as "no list", which matches the 0 written for null.
        if (in.readByte() == 1) {
            this.list = new ArrayList<Tag>();
            // Tag's class loader is passed so the list elements can be unmarshalled as Tag.
            in.readList(this.list, Tag.class.getClassLoader());
        } else {
            this.list = null;
        }
    }

    public static final Parcelable.Creator<Tags> CREATOR = new Parcelable.Creator<Tags>() {
        public Tags createFromParcel(Parcel source) {
            return new Tags(source);
        }

        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };
}
