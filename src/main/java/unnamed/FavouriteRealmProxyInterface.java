package unnamed;

/**
 * Accessors of the Favourite fields, implemented by the model and by its Realm proxy.
 */
public interface FavouriteRealmProxyInterface {
    String realmGet$favouriteId();

    void realmSet$favouriteId(String value);
}
