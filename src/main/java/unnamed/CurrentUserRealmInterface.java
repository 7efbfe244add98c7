package unnamed;

import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.UserTags;

import io.realm.RealmList;

import java.util.Date;

/**
 * Accessors of the CurrentUser fields, implemented by the model and by its Realm proxy.
 */
public interface CurrentUserRealmInterface {
    String realmGet$aboutMe();

    int realmGet$ages();

    String realmGet$avatar();

    String realmGet$avatarOriginal();

    Date realmGet$birthday();

    boolean realmGet$birthdayPublic();

    Count realmGet$counts();

    String realmGet$email();

    String realmGet$fullname();

    int realmGet$gender();

    Date realmGet$joinedDate();

    RealmList<Photo> realmGet$lastPhotos();

    Date realmGet$lastUpdateDate();

    String realmGet$password();

    String realmGet$phonenumber();

    Photo realmGet$photo();

    Privacy realmGet$privacy();

    String realmGet$sign();

    String realmGet$socialNetwork();

    String realmGet$socialPassword();

    RealmList<SocialProfile> realmGet$socialProfiles();

    String realmGet$socialUserName();

    String realmGet$source();

    UserTags realmGet$tags();

    String realmGet$token();

    int realmGet$totalPhotos();

    int realmGet$totalToFavorites();

    String realmGet$userId();

    boolean realmGet$userIsFavorite();

    void realmSet$aboutMe(String value);

    void realmSet$ages(int value);

    void realmSet$avatar(String value);

    void realmSet$avatarOriginal(String value);

    void realmSet$birthday(Date value);

    void realmSet$birthdayPublic(boolean value);

    void realmSet$counts(Count value);

    void realmSet$email(String value);

    void realmSet$fullname(String value);

    void realmSet$gender(int value);

    void realmSet$joinedDate(Date value);

    void realmSet$lastPhotos(RealmList<Photo> value);

    void realmSet$lastUpdateDate(Date value);

    void realmSet$password(String value);

    void realmSet$phonenumber(String value);

    void realmSet$photo(Photo value);

    void realmSet$privacy(Privacy value);

    void realmSet$sign(String value);

    void realmSet$socialNetwork(String value);

    void realmSet$socialPassword(String value);

    void realmSet$socialProfiles(RealmList<SocialProfile> value);

    void realmSet$socialUserName(String value);

    void realmSet$source(String value);

    void realmSet$tags(UserTags value);

    void realmSet$token(String value);

    void realmSet$totalPhotos(int value);

    void realmSet$totalToFavorites(int value);

    void realmSet$userId(String value);

    void realmSet$userIsFavorite(boolean value);
}
