package unnamed;

import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmString;

import io.realm.RealmList;

import java.util.Date;

/**
 * Accessors of the Comment fields, implemented by the model and by its Realm proxy.
 */
public interface CommentRealmProxyInterface {
    String realmGet$comment();

    String realmGet$commentId();

    Location realmGet$commentLocation();

    Date realmGet$createdAt();

    int realmGet$flagStatus();

    boolean realmGet$flagged();

    int realmGet$likeStatus();

    int realmGet$likes();

    RealmList<UserMention> realmGet$mentionedUsers();

    String realmGet$messageUser();

    String realmGet$picture();

    String realmGet$pictureOriginal();

    Place realmGet$place();

    RealmList<RealmString> realmGet$replyedUsers();

    int realmGet$unlikeStatus();

    int realmGet$unlikes();

    void realmSet$comment(String value);

    void realmSet$commentId(String value);

    void realmSet$commentLocation(Location value);

    void realmSet$createdAt(Date value);

    void realmSet$flagStatus(int value);

    void realmSet$flagged(boolean value);

    void realmSet$likeStatus(int value);

    void realmSet$likes(int value);

    void realmSet$mentionedUsers(RealmList<UserMention> value);

    void realmSet$messageUser(String value);

    void realmSet$picture(String value);

    void realmSet$pictureOriginal(String value);

    void realmSet$place(Place value);

    void realmSet$replyedUsers(RealmList<RealmString> value);

    void realmSet$unlikeStatus(int value);

    void realmSet$unlikes(int value);
}
