package unnamed;

import com.torvevan.events.model.realm.Event;

/**
 * Accessors of the EventWrapper fields, implemented by the model and by its Realm proxy.
 */
public interface EventWrapperRealmProxyInterface {
    Event realmGet$event();

    int realmGet$mode();

    String realmGet$primaryKey();

    void realmSet$event(Event value);

    void realmSet$mode(int value);

    void realmSet$primaryKey(String value);
}
