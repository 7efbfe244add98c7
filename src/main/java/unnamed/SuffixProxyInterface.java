package unnamed;

import com.torvevan.feed.model.realm.Range;

import io.realm.RealmList;

/**
 * Accessors of the Suffix fields, implemented by the model and by its Realm proxy.
 */
public interface SuffixProxyInterface {
    RealmList<Range> realmGet$ranges();

    String realmGet$text();

    void realmSet$ranges(RealmList<Range> value);

    void realmSet$text(String value);
}
