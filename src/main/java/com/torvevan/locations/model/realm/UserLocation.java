/*
 * Records a location saved for a user: ids, coordinates, name, radius, several boolean flags,
 * creation and last-update dates, and an embedded LocationPlace. Each public getter, setter or
 * is-method forwards to a matching realmGet$ or realmSet$ method, and only those read or write the
 * fields, so one override point governs each value. Every field but distance carries @Expose. A
 * Gson instance set to serialize only exposed fields therefore leaves distance out of JSON in both
 * directions.
 */
package com.torvevan.locations.model.realm;

import java.util.Date;

import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.UserLocationRealmProxyInterface;

/**
 * Location that saved for user
 */
public class UserLocation extends RealmObject implements UserLocationRealmProxyInterface {

    /**
     * Two string ids with no format check; locationId and userId are stored as given, null
     * included.
     */
    @Expose
    private String locationId;
    @Expose
    private String userId;
    /**
     * Coordinates are single-precision floats, as in Location, rather than doubles.
     */
    @Expose
    private float latitude;
    @Expose
    private float longitude;
    @Expose
    private String name;
    /**
     * No range check here; a zero or negative radius is stored as is.
     */
    @Expose
    private float radius;
    /**
     * Five independent flags: temporary, checkIn, deleted, local and deletedLocation are each set
     * on their own, and nothing here keeps them consistent with one another.
     */
    @Expose
    private boolean temporary;
    @Expose
    private boolean checkIn;
    /**
     * Held as java.util.Date references; the getters return the stored object, so changing that
     * object changes this record.
     */
    @Expose
    private Date dateCreated;
    @Expose
    private Date dateLastUpdate;
    @Expose
    private boolean deleted;
    @Expose
    private boolean local;
    /**
     * Embedded LocationPlace; getPlace returns the stored reference, which is null until set.
     */
    @Expose
    private LocationPlace place;
    /**
     * Not exposed, so an expose-only Gson neither writes nor reads it; its value comes only from
     * setDistance.
     */
    private float distance;

    @Expose
    private boolean deletedLocation;

    public String getLocationId() {
        return realmGet$locationId();
    }

    public void setLocationId(String locationId) {
        realmSet$locationId(locationId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public float getRadius() {
        return realmGet$radius();
    }

    public void setRadius(float radius) {
        realmSet$radius(radius);
    }

    /**
     * The boolean getters use an is- prefix while the realm accessors use the bare field name.
     */
    public boolean isTemporary() {
        return realmGet$temporary();
    }

    public void setTemporary(boolean temporary) {
        realmSet$temporary(temporary);
    }

    public Date getDateCreated() {
        return realmGet$dateCreated();
    }

    public void setDateCreated(Date dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    public Date getDateLastUpdate() {
        return realmGet$dateLastUpdate();
    }

    public void setDateLastUpdate(Date dateLastUpdate) {
        realmSet$dateLastUpdate(dateLastUpdate);
    }

    public boolean isDeletedLocation() {
        return realmGet$deletedLocation();
    }

    public void setDeletedLocation(boolean deletedLocation) {
        realmSet$deletedLocation(deletedLocation);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public boolean isCheckIn() {
        return realmGet$checkIn();
    }

    public void setCheckIn(boolean checkIn) {
        realmSet$checkIn(checkIn);
    }

    public boolean isLocal() {
        return realmGet$local();
    }

    public void setLocal(boolean local) {
        realmSet$local(local);
    }


    public LocationPlace getPlace() { return realmGet$place(); }

    public void setPlace(LocationPlace place) { realmSet$place(place); }

    /**
     * Returns whatever setDistance last stored, or 0 on a fresh instance; nothing here computes it
     * from the coordinates.
     */
    public float getDistance() { return realmGet$distance(); }

    public void setDistance(float distance) { realmSet$distance(distance); }

    /**
     * Field accessors used by every public method above; each returns or assigns its field
     * directly.
     */
    @Override
    public boolean realmGet$checkIn() {
        return this.checkIn;
    }

    @Override
    public Date realmGet$dateCreated() {
        return this.dateCreated;
    }

    @Override
    public Date realmGet$dateLastUpdate() {
        return this.dateLastUpdate;
    }

    @Override
    public boolean realmGet$deleted() {
        return this.deleted;
    }

    @Override
    public boolean realmGet$deletedLocation() {
        return this.deletedLocation;
    }

    @Override
    public float realmGet$distance() {
        return this.distance;
    }

    @Override
    public float realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public boolean realmGet$local() {
        return this.local;
    }

    @Override
    public String realmGet$locationId() {
        return this.locationId;
    }

    @Override
    public float realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public LocationPlace realmGet$place() {
        return this.place;
    }

    @Override
    public float realmGet$radius() {
        return this.radius;
    }

    @Override
    public boolean realmGet$temporary() {
        return this.temporary;
    }

    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public void realmSet$checkIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    @Override
    public void realmSet$dateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$dateLastUpdate(Date dateLastUpdate) {
        this.dateLastUpdate = dateLastUpdate;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public void realmSet$deletedLocation(boolean deletedLocation) {
        this.deletedLocation = deletedLocation;
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$local(boolean local) {
        this.local = local;
    }

    @Override
    public void realmSet$locationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$place(LocationPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$radius(float radius) {
        this.radius = radius;
    }

    @Override
    public void realmSet$temporary(boolean temporary) {
        this.temporary = temporary;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
