/*
 * Declares paired read and write methods for one settings record: a string token, four int-valued
 * following options, one boolean seen-status flag and a last-update date, which is held as a
 * String rather than a Date.
 */
package unnamed;

/**
 * Interface for following settings accessor
 */

public interface FollowingSettingsAccessor {
    String realmGet$token();
    void realmSet$token(String value);

    int realmGet$privateFollowing();
    void realmSet$privateFollowing(int value);

    int realmGet$feedsFollowingOnly();
    void realmSet$feedsFollowingOnly(int value);

    int realmGet$photosFollowingOnly();
    void realmSet$photosFollowingOnly(int value);

    int realmGet$locationsFollowingOnly();
    void realmSet$locationsFollowingOnly(int value);

    boolean realmGet$sendSeenStatus();
    void realmSet$sendSeenStatus(boolean sendSeenStatus);

    String realmGet$dateLastUpdate();
    void realmSet$dateLastUpdate(String value);
}
