package unnamed;

/**
 * Accessors of the Icon fields, implemented by the model and by its Realm proxy.
 */
public interface IconRealmProxyInterface {
    String realmGet$prefix();

    String realmGet$suffix();

    void realmSet$prefix(String value);

    void realmSet$suffix(String value);
}
