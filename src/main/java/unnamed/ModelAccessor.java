package unnamed;

import com.torvevan.user.model.realm.UserPlace;

import io.realm.RealmList;

/**
 * Accessors of the CurrentLocations fields, implemented by the model and by its Realm proxy.
 */
public interface ModelAccessor {
    RealmList<UserPlace> realmGet$around();

    UserPlace realmGet$city();

    UserPlace realmGet$neighborhood();

    RealmList<UserPlace> realmGet$neighborhoods();

    String realmGet$primaryKey();

    void realmSet$around(RealmList<UserPlace> value);

    void realmSet$city(UserPlace value);

    void realmSet$neighborhood(UserPlace value);

    void realmSet$neighborhoods(RealmList<UserPlace> value);

    void realmSet$primaryKey(String value);
}
