/*
 * Declares Realm-style accessor pairs that link one User to one UserPlace together with a
 * RealmList of Tag, stored under a string primaryKey.
 */
package unnamed;

import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import io.realm.RealmList;

public interface UserPlaceTagsRealm {

    String realmGet$primaryKey();

    User realmGet$user();

    UserPlace realmGet$place();

    RealmList<Tag> realmGet$tags();

    void realmSet$primaryKey(String value);

    void realmSet$user(User value);

    void realmSet$place(UserPlace value);

    void realmSet$tags(RealmList<Tag> value);
}
