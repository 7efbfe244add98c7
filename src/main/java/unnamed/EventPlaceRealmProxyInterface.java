/*
 * Declares a getter and setter pair for each of the eight EventPlace fields, through which Realm
 * reads and writes a stored place. The categories and location fields are RealmLists rather than
 * plain Java lists.
 */
package unnamed;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;

import io.realm.RealmList;

/**
 * Accessors of the EventPlace fields, implemented by the model and by its Realm proxy.
 */
public interface EventPlaceRealmProxyInterface {
    String realmGet$address();

    RealmList<Category> realmGet$categories();

    int realmGet$checkInsCount();

    Direction realmGet$direction();

    String realmGet$id();

    /**
     * The location is a list of RealmFloat objects, not a fixed pair, so nothing here enforces its
     * length or order.
     */
    RealmList<RealmFloat> realmGet$location();

    String realmGet$name();

    int realmGet$type();

    void realmSet$address(String value);

    void realmSet$categories(RealmList<Category> value);

    void realmSet$checkInsCount(int value);

    void realmSet$direction(Direction value);

    void realmSet$id(String value);

    void realmSet$location(RealmList<RealmFloat> value);

    void realmSet$name(String value);

    void realmSet$type(int value);
}
