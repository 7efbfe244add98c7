/*
 * Declares accessor pairs in Realm's realmGet$/realmSet$ form for an activity record keyed by
 * primaryKey. It holds action text, plain string ids for an event, photo and post, and direct
 * links to Event, Photo, FeedPost, CommentItem and Notification objects. Nothing here ties each id
 * to its linked object, so the two are read and written separately.
 */
package unnamed;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.notifications.model.Notification;
import com.torvevan.photo.realm.Photo;

public interface ActivityItemRealm {

    String realmGet$primaryKey();

    String realmGet$actionText();

    String realmGet$eventId();

    String realmGet$photoId();

    String realmGet$postId();

    Event realmGet$event();

    Photo realmGet$photo();

    FeedPost realmGet$feedPost();

    CommentItem realmGet$commentItem();

    Notification realmGet$notification();

    void realmSet$primaryKey(String value);

    void realmSet$actionText(String value);

    void realmSet$eventId(String value);

    void realmSet$photoId(String value);

    void realmSet$postId(String value);

    void realmSet$event(Event value);

    void realmSet$photo(Photo value);

    void realmSet$feedPost(FeedPost value);

    void realmSet$commentItem(CommentItem value);

    void realmSet$notification(Notification value);
}
