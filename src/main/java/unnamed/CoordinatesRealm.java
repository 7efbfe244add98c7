/*
 * Declares Realm-style float accessor pairs for latitude and longitude.
 */
package unnamed;

public interface CoordinatesRealm {

    float realmGet$latitude();
    float realmGet$longitude();

    void realmSet$latitude(float value);
    void realmSet$longitude(float value);
}
