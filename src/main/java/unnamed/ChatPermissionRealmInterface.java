package unnamed;

/**
 * Accessors of the ChatPermission fields, implemented by the model and by its Realm proxy.
 */
public interface ChatPermissionRealmInterface {
    String realmGet$value();

    void realmSet$value(String value);
}
