package unnamed;

/**
 * Accessors of the CommentAuthor fields, implemented by the model and by its Realm proxy.
 */
public interface CommentAuthorRealmProxyInterface {
    String realmGet$avatar();

    String realmGet$fullname();

    int realmGet$gender();

    String realmGet$userId();

    void realmSet$avatar(String value);

    void realmSet$fullname(String value);

    void realmSet$gender(int value);

    void realmSet$userId(String value);
}
