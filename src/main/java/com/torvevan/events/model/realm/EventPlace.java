/*
 * Stores a place attached to an event, as decoded from JSON and kept in Realm: id, name, an int
 * type code, address, a check-in count, a list of float wrappers, a Direction link and a Category
 * list. Public accessors pass straight through the realmGet$ and realmSet$ methods, and no method
 * validates or derives anything.
 */
package com.torvevan.events.model.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;

import unnamed.EventPlaceRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

public class EventPlace extends RealmObject implements EventPlaceRealmProxyInterface {
    @Expose
    private String id;

    @Expose
    private String name;

    /**
     * Stored as received; this class defines no set of allowed values for it.
     */
    @Expose
    private int type;

    @Expose
    private String address;

    @Expose
    private int checkInsCount;

    /**
     * Numbers are held as RealmFloat objects inside a RealmList; this class fixes neither the
     * list's length nor the meaning of each position.
     */
    @Expose
    private RealmList<RealmFloat> location;

    @Expose
    private Direction direction;

    @Expose
    private RealmList<Category> categories;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getCheckInsCount() {
        return realmGet$checkInsCount();
    }

    public void setCheckInsCount(int check_ins_count) {
        realmSet$checkInsCount(check_ins_count);
    }

    public RealmList<RealmFloat> getLocation() {
        return realmGet$location();
    }

    /**
     * Replaces the list reference outright, unlike Interested.setProfiles which copies into the
     * held list; passing null leaves the place with no location list.
     */
    public void setLocation(RealmList<RealmFloat> location) {
        realmSet$location(location);
    }

    public Direction getDirection() {
        return realmGet$direction();
    }

    public void setDirection(Direction direction) {
        realmSet$direction(direction);
    }

    public RealmList<Category> getCategories() {
        return realmGet$categories();
    }

    /**
     * Also replaces the reference, so the caller's list becomes the one this place holds.
     */
    public void setCategories(RealmList<Category> categories) {
        realmSet$categories(categories);
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    /**
     * Returns the raw RealmList type, and getCategories narrows it to RealmList<Category> by an
     * unchecked assignment.
     */
    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

    @Override
    public int realmGet$checkInsCount() {
        return checkInsCount;
    }

    @Override
    public Direction realmGet$direction() {
        return direction;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$type() {
        return type;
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
