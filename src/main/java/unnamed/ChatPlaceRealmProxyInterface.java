package unnamed;

/**
 * Accessors of the ChatPlace fields, implemented by the model and by its Realm proxy.
 */
public interface ChatPlaceRealmProxyInterface {
    String realmGet$address();

    float realmGet$latitude();

    float realmGet$longitude();

    String realmGet$messageId();

    String realmGet$placeId();

    String realmGet$placeName();

    void realmSet$address(String value);

    void realmSet$latitude(float value);

    void realmSet$longitude(float value);

    void realmSet$messageId(String value);

    void realmSet$placeId(String value);

    void realmSet$placeName(String value);
}
