/*
 * A stored and serialized place record holding id, name, address, type, a check-in count, a list
 * of floats, a Direction and a list of Category. Each public getter and setter goes through a
 * realmGet$/realmSet$ pair, so a subclass that overrides those methods, as Realm's proxies do for
 * managed objects, supplies the values instead of the plain fields. Parceler uses the no-argument
 * constructor and the setters, and Gson picks up the @Expose fields. Equality and hashing key on
 * the id, and fall back to the name when the id is null.
 */
package com.torvevan.user.model.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import unnamed.UserPlaceRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import timber.log.Timber;

@Parcel
@SuppressWarnings("unchecked")
public class UserPlace extends RealmObject implements UserPlaceRealmProxyInterface {

    @Expose private String id;
    @Expose private String name;
    @Expose private String address;
    @Expose private int type;
    @Expose private int checkInsCount;
    /**
     * Kept as a list of RealmFloat wrappers, not raw floats; the parcel form writes it through
     * ItemListSerializer.
     */
    @Expose private RealmList<RealmFloat> location;
    @Expose private Direction direction;
    @Expose private RealmList<Category> categories;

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

    public RealmList<RealmFloat> getLocation() {
        return realmGet$location();
    }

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

    public void setCategories(RealmList<Category> categories) {
        realmSet$categories(categories);
    }

    @Override
    public String toString() {
        // Reads through realmGet$ so the output reflects the managed values when a proxy overrides
        // those accessors.
        return "UserPlace{" +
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

    @Override
    public boolean equals(Object o) {
        // Only instances of UserPlace can compare equal; null or any other type gives false.
        boolean isEqual = false;

        if (this == o) {
            Timber.d("return true");
            isEqual = true;
        } else if (o != null && o instanceof UserPlace) {

            UserPlace userPlace = (UserPlace) o;

            // The key is chosen from this object's id alone: a place with a null id and name
            // "Home" equals any UserPlace named "Home", even one that has an id.
            isEqual = getId() != null ?
                    getId().equals(userPlace.getId()) : getName().equals(userPlace.getName());

        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Uses the same id-or-name choice as equals, so two places that are equal by id hash the
        // same.
        return getId() != null ? getId().hashCode() : getName().hashCode();
    }

    /**
     * The realmGet$/realmSet$ methods implement the proxy interface, and these plain versions
     * simply read and write the backing fields.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public int realmGet$checkInsCount() {
        return checkInsCount;
    }

    @Override
    public void realmSet$checkInsCount(int checkInsCount) {
        this.checkInsCount = checkInsCount;
    }

    @Override
    public RealmList realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(RealmList<RealmFloat> location) {
        this.location = location;
    }

    @Override
    public Direction realmGet$direction() {
        return direction;
    }

    @Override
    public void realmSet$direction(Direction direction) {
        this.direction = direction;
    }

    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$categories(RealmList<Category> categories) {
        this.categories = categories;
    }


}
