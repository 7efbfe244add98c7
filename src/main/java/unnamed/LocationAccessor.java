/*
 * Declares matching get and set methods for a place record. Each pair shares one type, so an
 * implementation stores exactly the type it later returns.
 */
package unnamed;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;
import io.realm.RealmList;

/**
 * Interface to implement getter/setter proxy for realm class Location
 */
public interface LocationAccessor {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$address();

    void realmSet$address(String value);

    /**
     * The position is a list of wrapped floats rather than fixed fields, and the shown code fixes
     * no element count, so callers should not assume a particular length.
     */
    RealmList<RealmFloat> realmGet$location();

    void realmSet$location(RealmList<RealmFloat> value);

    RealmList<Category> realmGet$categories();

    void realmSet$categories(RealmList<Category> value);

    int realmGet$type();

    void realmSet$type(int value);

    int realmGet$checkInsCount();

    void realmSet$checkInsCount(int value);

    Direction realmGet$direction();

    void realmSet$direction(Direction value);
}
