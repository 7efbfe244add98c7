package unnamed;

/**
 * Accessors of the Author fields, implemented by the model and by its Realm proxy.
 */
public interface AuthorRealmInterface {
    String realmGet$avatar();

    String realmGet$fullname();

    int realmGet$gender();

    String realmGet$source();

    String realmGet$userId();

    void realmSet$avatar(String value);

    void realmSet$fullname(String value);

    void realmSet$gender(int value);

    void realmSet$source(String value);

    void realmSet$userId(String value);
}
