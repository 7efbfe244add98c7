/*
 * Declares Realm-style accessor pairs with the same names and types as PlaceDetailsRealm: string
 * id, name and address, an int type, a check-in count, a Category list, a Direction link and a
 * location stored as a RealmList of RealmFloat.
 */
package unnamed;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.utils.realm.RealmFloat;
import io.realm.RealmList;

public interface PlaceRealm {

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
