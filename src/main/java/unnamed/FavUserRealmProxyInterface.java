package unnamed;

import com.torvevan.api.torvevan.response.user.Favourite;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;

import io.realm.RealmList;

/**
 * Accessors of the FavUser fields, implemented by the model and by its Realm proxy.
 */
public interface FavUserRealmProxyInterface {
    Favourite realmGet$favourite();

    UserPlace realmGet$place();

    String realmGet$primaryKey();

    RealmList<Tag> realmGet$tags();

    User realmGet$user();

    void realmSet$favourite(Favourite value);

    void realmSet$place(UserPlace value);

    void realmSet$primaryKey(String value);

    void realmSet$tags(RealmList<Tag> value);

    void realmSet$user(User value);
}
