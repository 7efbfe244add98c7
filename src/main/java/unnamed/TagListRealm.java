/*
 * Declares Realm-style accessor pairs for a RealmList of Tag, with two int fields, count and
 * total, kept apart from the list.
 */
package unnamed;

import com.torvevan.tags.model.realm.Tag;
import io.realm.RealmList;

public interface TagListRealm {

    RealmList<Tag> realmGet$list();

    int realmGet$count();

    int realmGet$total();

    void realmSet$list(RealmList<Tag> value);

    void realmSet$count(int value);

    void realmSet$total(int value);
}
