package unnamed;

import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedPost;

import io.realm.RealmList;

/**
 * Accessors of the FeedComment fields, implemented by the model and by its Realm proxy.
 */
public interface FeedCommentRealmProxyInterface {
    RealmList<CommentItem> realmGet$list();

    FeedPost realmGet$message();

    int realmGet$subscribeStatus();

    int realmGet$total();

    void realmSet$list(RealmList<CommentItem> value);

    void realmSet$message(FeedPost value);

    void realmSet$subscribeStatus(int value);

    void realmSet$total(int value);
}
