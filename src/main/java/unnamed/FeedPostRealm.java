package unnamed;

import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.PostAuthor;

/**
 * Accessors of the FeedPost fields, implemented by the model and by its Realm proxy.
 */
public interface FeedPostRealm {
    PostAuthor realmGet$author();

    String realmGet$feedMode();

    FeedMessage realmGet$message();

    String realmGet$primaryKey();

    void realmSet$author(PostAuthor value);

    void realmSet$feedMode(String value);

    void realmSet$message(FeedMessage value);

    void realmSet$primaryKey(String value);
}
