package unnamed;

/**
 * Accessors of the ChatPermissions fields, implemented by the model and by its Realm proxy.
 */
public interface ChatPermissionsRealmInterface {
    String realmGet$value();

    void realmSet$value(String value);
}
