/*
 * Declares Realm-style accessor pairs for a list of profiles keyed by primaryKey: a RealmList of
 * User, a totalCount kept apart from that list, and an int isInterested.
 */
package unnamed;

import com.torvevan.user.model.realm.User;
import io.realm.RealmList;

public interface ProfileListRealm {

    String realmGet$primaryKey();

    int realmGet$totalCount();

    RealmList<User> realmGet$profiles();

    int realmGet$isInterested();

    void realmSet$primaryKey(String value);

    void realmSet$totalCount(int value);

    void realmSet$profiles(RealmList<User> value);

    void realmSet$isInterested(int value);
}
