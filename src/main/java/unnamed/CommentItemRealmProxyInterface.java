package unnamed;

import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;

/**
 * Accessors of the CommentItem fields, implemented by the model and by its Realm proxy.
 */
public interface CommentItemRealmProxyInterface {
    CommentAuthor realmGet$author();

    Comment realmGet$comment();

    String realmGet$postId();

    String realmGet$primaryKey();

    void realmSet$author(CommentAuthor value);

    void realmSet$comment(Comment value);

    void realmSet$postId(String value);

    void realmSet$primaryKey(String value);
}
