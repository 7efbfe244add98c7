package unnamed;

/**
 * Accessors of the SocialProfile fields, implemented by the model and by its Realm proxy.
 */
public interface SocialProfileRealmProxyInterface {
    String realmGet$name();

    String realmGet$url();

    String realmGet$userEntry();

    void realmSet$name(String value);

    void realmSet$url(String value);

    void realmSet$userEntry(String value);
}
