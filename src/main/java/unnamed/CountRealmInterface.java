package unnamed;

/**
 * Accessors of the Count fields, implemented by the model and by its Realm proxy.
 */
public interface CountRealmInterface {
    int realmGet$favorites();

    int realmGet$locations();

    int realmGet$photos();

    int realmGet$posts();

    int realmGet$toFavorites();

    void realmSet$favorites(int value);

    void realmSet$locations(int value);

    void realmSet$photos(int value);

    void realmSet$posts(int value);

    void realmSet$toFavorites(int value);
}
