package unnamed;

/**
 * Accessors of the ChatLocation fields, implemented by the model and by its Realm proxy.
 */
public interface ChatLocationRealmProxyInterface {
    float realmGet$latitude();

    float realmGet$longitude();

    String realmGet$primaryKey();

    int realmGet$zoom();

    void realmSet$latitude(float value);

    void realmSet$longitude(float value);

    void realmSet$primaryKey(String value);

    void realmSet$zoom(int value);
}
