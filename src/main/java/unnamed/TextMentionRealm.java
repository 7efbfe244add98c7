/*
 * Declares Realm-style accessor pairs for a text mention: int start, length and type, the text
 * itself, and both a single User link and a RealmList of User.
 */
package unnamed;

import com.torvevan.user.model.realm.User;
import io.realm.RealmList;

public interface TextMentionRealm {

    int realmGet$start();

    String realmGet$text();

    int realmGet$length();

    int realmGet$type();

    User realmGet$user();

    RealmList<User> realmGet$users();

    void realmSet$start(int value);

    void realmSet$text(String value);

    void realmSet$length(int value);

    void realmSet$type(int value);

    void realmSet$user(User value);

    void realmSet$users(RealmList<User> value);
}
