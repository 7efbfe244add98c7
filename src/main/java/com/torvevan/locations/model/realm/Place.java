/*
 * Describes a place with id, name, address, type, check-in count, a location list of RealmFloat, a
 * Direction and categories, as a Realm object that Parceler can wrap (@Parcel) and Gson can map
 * through @Expose. All public accessors and toString go through the realmGet$/realmSet$ methods,
 * which are the only code touching the fields. Identity is by id: equals and hashCode both use it,
 * so two Place objects with the same id count as the same in sets and maps whatever their other
 * fields hold.
 */
package com.torvevan.locations.model.realm;

import com.torvevan.utils.realm.RealmFloat;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import unnamed.PlaceDetailsRealm;
import io.realm.RealmList;
import io.realm.RealmObject;

@Parcel
public class Place extends RealmObject implements PlaceDetailsRealm {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String address;
    /**
     * Holds one of the TYPE_ constants below; the setter accepts any int without checking.
     */
    @Expose
    private int type;
    @Expose
    private int checkInsCount;
    @Expose
    private RealmList<RealmFloat> location;
    @Expose
    private Direction direction;
    @Expose
    private RealmList<Category> categories;

    /**
     * Values for the type field, running from 0 to 3.
     */
    public static final int TYPE_STANDART = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_NEIGHBORHOOD = 2;
    public static final int TYPE_OTHER = 3;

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

    public void setCheckInsCount(int checkInsCount) {
        realmSet$checkInsCount(checkInsCount);
    }

    public RealmList<RealmFloat> getLocation() { return realmGet$location(); }

    public void setLocation(RealmList<RealmFloat> location) { realmSet$location(location); }

    public Direction getDirection() {
        return realmGet$direction();
    }

    public void setDirection(Direction direction) {
        realmSet$direction(direction);
    }

    public RealmList<Category> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<Category> categories) {
        realmSet$categories(categories);
    }

    /**
     * Includes the lists and direction via their own string forms, so the output grows with the
     * list lengths.
     */
    @Override
    public String toString() {
        return "Place{" +
                "id='" + realmGet$id() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", address='" + realmGet$address() + '\'' +
                ", type=" + realmGet$type() +
                ", checkInsCount=" + realmGet$checkInsCount() +
                ", location=" + realmGet$location() +
                ", direction=" + realmGet$direction() +
                ", categories=" + realmGet$categories() +
                '}';
    }

    /**
     * The same instance is equal at once. Otherwise obj must be a Place whose id equals this id,
     * and a null obj fails instanceof and gives false. This id must be non-null, since it is
     * dereferenced directly.
     */
    @Override
    public boolean equals(Object obj) {
        return (this == obj) ||
                (obj instanceof Place && realmGet$id().equals(((Place) obj).realmGet$id()));
    }

    /**
     * Agrees with equals because both depend only on id. Changing id after a Place is put in a
     * HashSet or used as a HashMap key leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return realmGet$id().hashCode();
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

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

    /**
     * Raw RealmList return; getLocation gives it the RealmFloat element type.
     */
    @Override
    public RealmList realmGet$location() { return this.location; }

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
    public void realmSet$location(RealmList<RealmFloat> location) { this.location = location; }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
