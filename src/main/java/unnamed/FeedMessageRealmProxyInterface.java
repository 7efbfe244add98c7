/*
 * Declares a getter and setter pair for each of the twenty-seven FeedMessage fields, through which
 * Realm reads and writes a stored post. The counts comments and likes are stored beside the user
 * lists commentUsers and likeUsers, so a setter on one leaves the other unchanged. Unlike the
 * Event accessors, createdAt and sortingDate are Date values.
 */
package unnamed;

import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.PostTags;

import io.realm.RealmList;

import java.util.Date;

/**
 * Accessors of the FeedMessage fields, implemented by the model and by its Realm proxy.
 */
public interface FeedMessageRealmProxyInterface {
    /**
     * UUID and id are two separate string fields, and nothing in these accessors ties one to the
     * other.
     */
    String realmGet$UUID();

    RealmList<CommentUsers> realmGet$commentUsers();

    int realmGet$comments();

    Date realmGet$createdAt();

    boolean realmGet$expired();

    String realmGet$id();

    /**
     * The position is kept twice, as float latitude and longitude and as the Location in
     * messageLocation, and each is set on its own.
     */
    float realmGet$latitude();

    int realmGet$likeStatus();

    RealmList<PostLike> realmGet$likeUsers();

    int realmGet$likes();

    float realmGet$longitude();

    RealmList<UserMention> realmGet$mentionedUsers();

    String realmGet$message();

    Location realmGet$messageLocation();

    /**
     * orderScore is a long while score is an int, so they hold different ranges of values.
     */
    long realmGet$orderScore();

    String realmGet$picture();

    String realmGet$pictureOriginal();

    /**
     * place holds a single Place and places holds a list of them; setting one does not update the
     * other.
     */
    Place realmGet$place();

    RealmList<Place> realmGet$places();

    PostTags realmGet$postTags();

    int realmGet$score();

    Date realmGet$sortingDate();

    int realmGet$subscribeStatus();

    Suffix realmGet$suffix();

    int realmGet$unlikeStatus();

    int realmGet$unlikes();

    Video realmGet$video();

    void realmSet$UUID(String value);

    void realmSet$commentUsers(RealmList<CommentUsers> value);

    void realmSet$comments(int value);

    void realmSet$createdAt(Date value);

    void realmSet$expired(boolean value);

    void realmSet$id(String value);

    void realmSet$latitude(float value);

    void realmSet$likeStatus(int value);

    void realmSet$likeUsers(RealmList<PostLike> value);

    void realmSet$likes(int value);

    void realmSet$longitude(float value);

    void realmSet$mentionedUsers(RealmList<UserMention> value);

    void realmSet$message(String value);

    void realmSet$messageLocation(Location value);

    void realmSet$orderScore(long value);

    void realmSet$picture(String value);

    void realmSet$pictureOriginal(String value);

    void realmSet$place(Place value);

    void realmSet$places(RealmList<Place> value);

    void realmSet$postTags(PostTags value);

    void realmSet$score(int value);

    void realmSet$sortingDate(Date value);

    void realmSet$subscribeStatus(int value);

    void realmSet$suffix(Suffix value);

    void realmSet$unlikeStatus(int value);

    void realmSet$unlikes(int value);

    void realmSet$video(Video value);
}
