/*
 * Stores a latitude/longitude pair as a Realm object; @Parcel lets Parceler handle it and @Expose
 * marks both floats for Gson. The public getters, setters and toString reach the fields only
 * through the realmGet$/realmSet$ methods, so an override of those decides where values live.
 */
package com.torvevan.locations.model.realm;

import org.parceler.Parcel;

import unnamed.CoordinatesRealm;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

@Parcel
public class Location extends RealmObject implements CoordinatesRealm {

    @Expose
    private float latitude;
    @Expose
    private float longitude;

    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }


    @Override
    public String toString() {
        return "Location{" +
                "latitude=" + realmGet$latitude() +
                ", longitude=" + realmGet$longitude() +
                '}';
    }

    /**
     * Plain field accessors; the public getters and setters above rely on these.
     */
    @Override
    public float realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public float realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }
}
