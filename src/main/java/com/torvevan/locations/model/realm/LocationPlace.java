/*
 * Holds a place as stored inside a UserLocation record: name, id, address, type, check-in count, a
 * direction, categories, and a location kept as a list of RealmFloat values. Every public getter
 * and setter forwards to a realmGet$ or realmSet$ method, and only those touch the fields, so code
 * overriding them controls all reads and writes. The fields mirror those of Place, but this class
 * has no Parcel support, toString, equals or hashCode.
 */
package com.torvevan.locations.model.realm;

import com.torvevan.utils.realm.RealmFloat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.PlaceRealm;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Place in the {@link UserLocation}
 */
public class LocationPlace extends RealmObject implements PlaceRealm {

    @Expose
    private String name;
    @Expose
    private String id;
    @Expose
    @SerializedName("location")
    private RealmList<RealmFloat> location;
    @Expose
    private String address;
    /**
     * Stored as a plain int; Place defines TYPE_ constants for its own field of the same name, but
     * this class checks no value against them.
     */
    @Expose
    private int type;
    @Expose
    private int checkInsCount;
    @Expose
    private Direction direction;
    @Expose
    private RealmList<Category> categories;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public int getCheckInsCount() {
        return realmGet$checkInsCount();
    }

    public void setCheckInsCount(int checkInsCount) {
        realmSet$checkInsCount(checkInsCount);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Returns the list the object holds, so changes made through it change this place.
     */
    public RealmList<RealmFloat> getLocation() { return realmGet$location(); }

    public void setLocation(RealmList<RealmFloat> location) { realmSet$location(location); }

    public RealmList<Category> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<Category> categories) {
        realmSet$categories(categories);
    }

    public Direction getDirection() {
        return realmGet$direction();
    }

    public void setDirection(Direction direction) {
        realmSet$direction(direction);
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    /**
     * Declared with a raw RealmList type; callers reach it through getCategories, which gives it
     * the Category element type without a check.
     */
    @Override
    public RealmList realmGet$categories() {
        return this.categories;
    }

    @Override
    public int realmGet$checkInsCount() {
        return this.checkInsCount;
    }

    @Override
    public Direction realmGet$direction() {
        return this.direction;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$location() {
        return this.location;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$categories(RealmList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$checkInsCount(int checkInsCount) {
        this.checkInsCount = checkInsCount;
    }

    @Override
    public void realmSet$direction(Direction direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$location(RealmList<RealmFloat> location) {
        this.location = location;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
