package unnamed;

/**
 * Accessors of the ChatLink fields, implemented by the model and by its Realm proxy.
 */
public interface ChatLinkRealmProxyInterface {
    int realmGet$length();

    int realmGet$location();

    String realmGet$messageId();

    String realmGet$url();

    void realmSet$length(int value);

    void realmSet$location(int value);

    void realmSet$messageId(String value);

    void realmSet$url(String value);
}
