package unnamed;

/**
 * Accessors of the Direction fields, implemented by the model and by its Realm proxy.
 */
public interface DirectionRealmProxyInterface {
    String realmGet$address();

    String realmGet$cc();

    String realmGet$city();

    String realmGet$country();

    String realmGet$crossStreet();

    String realmGet$postalCode();

    String realmGet$state();

    void realmSet$address(String value);

    void realmSet$cc(String value);

    void realmSet$city(String value);

    void realmSet$country(String value);

    void realmSet$crossStreet(String value);

    void realmSet$postalCode(String value);

    void realmSet$state(String value);
}
