/*
 * Declares Realm-style accessor pairs for a photo record: id, user id, two photo strings (photo
 * and photoOriginal), a Date and a boolean avatar flag.
 */
package unnamed;

import java.util.Date;

public interface UserPhotoRealm {

    String realmGet$id();

    String realmGet$userId();

    String realmGet$photo();

    String realmGet$photoOriginal();

    Date realmGet$photoDate();

    boolean realmGet$avatar();

    void realmSet$id(String value);

    void realmSet$userId(String value);

    void realmSet$photo(String value);

    void realmSet$photoOriginal(String value);

    void realmSet$photoDate(Date value);

    void realmSet$avatar(boolean value);
}
