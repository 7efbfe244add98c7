/*
 * Declares Realm-style accessor pairs for a like entry: like id, user id, avatar, full name and an
 * int gender.
 */
package unnamed;

public interface LikeUserRealm {
    String realmGet$likeId();

    String realmGet$avatar();

    String realmGet$fullname();

    String realmGet$userId();

    int realmGet$gender();

    void realmSet$likeId(String value);

    void realmSet$avatar(String value);

    void realmSet$fullname(String value);

    void realmSet$userId(String value);

    void realmSet$gender(int value);
}
