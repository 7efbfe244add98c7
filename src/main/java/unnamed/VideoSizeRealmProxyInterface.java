package unnamed;

/**
 * Accessors of the VideoSize fields, implemented by the model and by its Realm proxy.
 */
public interface VideoSizeRealmProxyInterface {
    int realmGet$width();

    int realmGet$height();

    void realmSet$width(int value);

    void realmSet$height(int value);
}
