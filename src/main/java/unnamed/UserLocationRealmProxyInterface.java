/*
 * Declares one realmGet$ and realmSet$ pair for each stored user location field. These include
 * coordinates, radius and distance as floats, creation and last-update dates, a linked
 * LocationPlace, and flags such as checkIn, deleted, local and temporary. In every pair the setter
 * takes the same type the getter returns, so changing a field's type means changing both methods.
 */
package unnamed;

import com.torvevan.locations.model.realm.LocationPlace;

import java.util.Date;

/**
 * Accessors of the UserLocation fields, implemented by the model and by its Realm proxy.
 */
public interface UserLocationRealmProxyInterface {
    boolean realmGet$checkIn();

    Date realmGet$dateCreated();

    Date realmGet$dateLastUpdate();

    boolean realmGet$deleted();

    boolean realmGet$deletedLocation();

    float realmGet$distance();

    float realmGet$latitude();

    boolean realmGet$local();

    String realmGet$locationId();

    float realmGet$longitude();

    String realmGet$name();

    /**
     * This is a link to a separate LocationPlace object, reached through the proxy, and not a
     * plain value.
     */
    LocationPlace realmGet$place();

    float realmGet$radius();

    boolean realmGet$temporary();

    String realmGet$userId();

    void realmSet$checkIn(boolean value);

    void realmSet$dateCreated(Date value);

    void realmSet$dateLastUpdate(Date value);

    void realmSet$deleted(boolean value);

    void realmSet$deletedLocation(boolean value);

    void realmSet$distance(float value);

    void realmSet$latitude(float value);

    void realmSet$local(boolean value);

    void realmSet$locationId(String value);

    void realmSet$longitude(float value);

    void realmSet$name(String value);

    void realmSet$place(LocationPlace value);

    void realmSet$radius(float value);

    void realmSet$temporary(boolean value);

    void realmSet$userId(String value);
}
