package unnamed;

import com.torvevan.tags.model.realm.Tag;

import io.realm.RealmList;

/**
 * Accessors of the TrendingTags fields, implemented by the model and by its Realm proxy.
 */
public interface RealmTrendingTagsAccessors {
    int realmGet$count();

    String realmGet$primaryKey();

    RealmList<Tag> realmGet$tags();

    void realmSet$count(int value);

    void realmSet$primaryKey(String value);

    void realmSet$tags(RealmList<Tag> value);
}
