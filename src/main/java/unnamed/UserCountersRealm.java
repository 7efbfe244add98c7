/*
 * Declares Realm-style int accessor pairs for four counters: posts, favorites, photos and
 * locations.
 */
package unnamed;

public interface UserCountersRealm {

    int realmGet$posts();

    int realmGet$favorites();

    int realmGet$photos();

    int realmGet$locations();

    void realmSet$posts(int value);

    void realmSet$favorites(int value);

    void realmSet$photos(int value);

    void realmSet$locations(int value);
}
