/*
 * Declares read and write access to each stored field of a user profile, with every getter matched
 * by a setter of the same type. Identity, display data, social-login values, counters and related
 * objects such as photos, privacy and tags are all reached through these pairs. Most getters come
 * first and their setters follow, though the two block flags keep each pair together.
 */
package unnamed;

import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.UserTags;

import io.realm.RealmList;

import java.util.Date;

/**
 * Interface to proxy getters and setters for model {@link com.torvevan.user.model.realm.UserProfile }
 */
public interface UserProfileAccessor {

    String realmGet$userId();

    String realmGet$avatar();

    String realmGet$avatarOriginal();

    String realmGet$fullname();

    Photo realmGet$photo();

    /**
     * Activity time is kept as a String, while birthday, join and update times use Date, so
     * callers must convert or compare them differently.
     */
    String realmGet$lastActivityDate();

    String realmGet$aboutMe();

    String realmGet$sign();

    /**
     * Age and birthday are separate fields that this interface does not tie together, so callers
     * that change one must decide whether to change the other.
     */
    int realmGet$ages();

    Date realmGet$birthday();

    int realmGet$gender();

    Date realmGet$joinedDate();

    Count realmGet$counts();

    Privacy realmGet$privacy();

    UserTags realmGet$tags();

    int realmGet$totalPhotos();

    int realmGet$totalToFavorites();

    boolean realmGet$userIsFavorite();

    String realmGet$socialNetwork();

    String realmGet$socialUserName();

    String realmGet$socialPassword();

    String realmGet$phonenumber();

    /**
     * The single main photo and this list of recent photos are separate fields with separate
     * setters.
     */
    RealmList<Photo> realmGet$lastPhotos();

    String realmGet$source();

    boolean realmGet$birthdayPublic();

    boolean realmGet$blockedMe();
    void realmSet$blockedMe(boolean blockedMe);

    boolean realmGet$blockedFromMe();
    void realmSet$blockedFromMe(boolean blockedFromMe);

    void realmSet$userId(String value);

    void realmSet$avatar(String value);

    void realmSet$avatarOriginal(String value);

    void realmSet$fullname(String value);

    void realmSet$photo(Photo value);

    void realmSet$lastActivityDate(String value);

    void realmSet$aboutMe(String value);

    void realmSet$sign(String value);

    void realmSet$ages(int value);

    void realmSet$birthday(Date value);

    void realmSet$gender(int value);

    void realmSet$joinedDate(Date value);

    void realmSet$counts(Count value);

    void realmSet$privacy(Privacy value);

    void realmSet$tags(UserTags value);

    void realmSet$totalPhotos(int value);

    void realmSet$totalToFavorites(int value);

    void realmSet$userIsFavorite(boolean value);

    void realmSet$socialNetwork(String value);

    void realmSet$socialUserName(String value);

    void realmSet$socialPassword(String value);

    void realmSet$phonenumber(String value);

    void realmSet$lastPhotos(RealmList<Photo> value);

    void realmSet$source(String value);

    void realmSet$birthdayPublic(boolean value);

    RealmList<SocialProfile> realmGet$socialProfiles();

    void realmSet$socialProfiles(RealmList<SocialProfile> value);

    Date realmGet$lastUpdateDate();

    void realmSet$lastUpdateDate(Date value);
}
