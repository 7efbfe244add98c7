/*
 * Holds a map point with its zoom and, optionally, a venue id, name and address, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the private Parcel constructor
 * work as a pair: CREATOR calls the constructor, which reads back the six values in exactly the
 * order writeToParcel wrote them. The three coordinates are fixed at construction, while name and
 * address can be changed later.
 */
package com.torvevan.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationAttachment implements Parcelable {

    public static final Creator<LocationAttachment> CREATOR = new Creator<LocationAttachment>() {
        @Override
        public LocationAttachment createFromParcel(Parcel in) {
            return new LocationAttachment(in);
        }

        @Override
        public LocationAttachment[] newArray(int size) {
            return new LocationAttachment[size];
        }
    };

    private final float mAttachedLatitude;
    private final float mAttachedLongitude;
    private final float mAttachedZoom;
    private String mVenueId;
    private String mName;
    private String mAddress;

    /**
     * Reads venue id, then address, then name, which matches writeToParcel rather than the order
     * the fields are declared in; swapping any two reads would silently exchange their values.
     */
    private LocationAttachment(Parcel in) {
        mAttachedLatitude = in.readFloat();
        mAttachedLongitude = in.readFloat();
        mAttachedZoom = in.readFloat();
        mVenueId = in.readString();
        mAddress = in.readString();
        mName = in.readString();
    }

    /**
     * Leaves venue id, name and address null; writeString accepts null and readString returns it,
     * so such an instance still survives a parcel round trip.
     */
    public LocationAttachment(float latitude, float longitude, float zoom) {
        mAttachedLatitude = latitude;
        mAttachedLongitude = longitude;
        mAttachedZoom = zoom;
    }

    public LocationAttachment(float latitude, float longitude, float zoom, String venueId, String name, String address) {
        mAttachedLatitude = latitude;
        mAttachedLongitude = longitude;
        mAttachedZoom = zoom;
        mVenueId = venueId;
        mName = name;
        mAddress = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(mAttachedLatitude);
        parcel.writeFloat(mAttachedLongitude);
        parcel.writeFloat(mAttachedZoom);
        parcel.writeString(mVenueId);
        parcel.writeString(mAddress);
        parcel.writeString(mName);

    }

    public float getAttachedLatitude() {
        return mAttachedLatitude;
    }

    public float getAttachedLongitude() {
        return mAttachedLongitude;
    }

    public float getAttachedZoom() {
        return mAttachedZoom;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getVenueId() {
        return mVenueId;
    }
}
