package unnamed;

import com.torvevan.locations.model.realm.Icon;

/**
 * Accessors of the Category fields, implemented by the model and by its Realm proxy.
 */
public interface CategoryAccessor {
    Icon realmGet$icon();

    String realmGet$id();

    String realmGet$name();

    String realmGet$pluralName();

    boolean realmGet$primary();

    void realmSet$icon(Icon value);

    void realmSet$id(String value);

    void realmSet$name(String value);

    void realmSet$pluralName(String value);

    void realmSet$primary(boolean value);
}
