package unnamed;

/**
 * Accessors of the EventTag fields, implemented by the model and by its Realm proxy.
 */
public interface EventTagRealmInterface {
    String realmGet$circleColor();

    int realmGet$followers();

    boolean realmGet$following();

    String realmGet$id();

    String realmGet$name();

    boolean realmGet$supertag();

    void realmSet$circleColor(String value);

    void realmSet$followers(int value);

    void realmSet$following(boolean value);

    void realmSet$id(String value);

    void realmSet$name(String value);

    void realmSet$supertag(boolean value);
}
