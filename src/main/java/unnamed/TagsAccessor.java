package unnamed;

import com.torvevan.tags.model.realm.Tag;
import io.realm.RealmList;

/**
 * Used by realm to realize proxy getters and setters for Tags realm model.
 */
public interface TagsAccessor {
    RealmList<Tag> realmGet$list();

    /**
     * total and count are separate ints; nothing here ties either to the size of list.
     */
    int realmGet$total();

    int realmGet$count();

    String realmGet$primaryKey();

    void realmSet$list(RealmList<Tag> value);

    void realmSet$total(int value);

    void realmSet$count(int value);

    void realmSet$primaryKey(String value);
}
