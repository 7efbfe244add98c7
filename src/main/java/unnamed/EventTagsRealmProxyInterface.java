package unnamed;

import com.torvevan.events.model.realm.EventTag;

import io.realm.RealmList;

/**
 * Accessors of the EventTags fields, implemented by the model and by its Realm proxy.
 */
public interface EventTagsRealmProxyInterface {
    int realmGet$count();

    RealmList<EventTag> realmGet$list();

    int realmGet$total();

    void realmSet$count(int value);

    void realmSet$list(RealmList<EventTag> value);

    void realmSet$total(int value);
}
