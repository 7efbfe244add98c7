/*
 * Declares Realm-style accessor pairs for place details: string id, name and address, an int type,
 * a check-in count, a RealmList of Category and a Direction link. The location is held as a
 * RealmList of RealmFloat rather than as named fields. Its members match PlaceRealm's one for one.
 */
package unnamed;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;
import io.realm.RealmList;

public interface PlaceDetailsRealm {

    String realmGet$id();

    RealmList<Category> realmGet$categories();    

    int realmGet$type();

    String realmGet$name();

    String realmGet$address();

    Direction realmGet$direction();

    int realmGet$checkInsCount();

    RealmList<RealmFloat> realmGet$location();

    void realmSet$id(String value);

    void realmSet$categories(RealmList<Category> value);

    void realmSet$type(int value);

    void realmSet$name(String value);

    void realmSet$address(String value);

    void realmSet$direction(Direction value);

    void realmSet$checkInsCount(int value);

    void realmSet$location(RealmList<RealmFloat> value);
}
