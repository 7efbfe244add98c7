package unnamed;

/**
 * Accessors of the RealmFloat fields, implemented by the model and by its Realm proxy.
 */
public interface RealmFloatRealmProxyInterface {
    float realmGet$value();

    void realmSet$value(float value);
}
