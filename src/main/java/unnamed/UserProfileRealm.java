/*
 * Declares Realm-style accessor pairs for user id, avatar, full name and an int gender, the same
 * as LikeUserRealm without likeId.
 */
package unnamed;

public interface UserProfileRealm {

    String realmGet$userId();

    String realmGet$avatar();

    String realmGet$fullname();

    int realmGet$gender();

    void realmSet$userId(String value);

    void realmSet$avatar(String value);

    void realmSet$fullname(String value);

    void realmSet$gender(int value);
}
