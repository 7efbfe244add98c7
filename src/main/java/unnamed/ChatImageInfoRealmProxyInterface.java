package unnamed;

/**
 * Accessors of the ChatImageInfo fields, implemented by the model and by its Realm proxy.
 */
public interface ChatImageInfoRealmProxyInterface {
    String realmGet$fileName();

    int realmGet$originalHeight();

    int realmGet$originalWidth();

    int realmGet$thumbHeight();

    int realmGet$thumbWidth();

    void realmSet$fileName(String value);

    void realmSet$originalHeight(int value);

    void realmSet$originalWidth(int value);

    void realmSet$thumbHeight(int value);

    void realmSet$thumbWidth(int value);
}
