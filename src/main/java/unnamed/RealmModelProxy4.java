package unnamed;

/**
 * Accessors of the Going fields, implemented by the model and by its Realm proxy.
 */
public interface RealmModelProxy4 {
    int realmGet$isGoing();

    String realmGet$primaryKey();

    int realmGet$totalCount();

    void realmSet$isGoing(int value);

    void realmSet$primaryKey(String value);

    void realmSet$totalCount(int value);
}
