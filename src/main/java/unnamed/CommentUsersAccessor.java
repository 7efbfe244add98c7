package unnamed;

import com.torvevan.feed.model.realm.UserMention;

import io.realm.RealmList;

/**
 * Accessors of the CommentUsers fields, implemented by the model and by its Realm proxy.
 */
public interface CommentUsersAccessor {
    String realmGet$comment();

    String realmGet$commentId();

    String realmGet$fullname();

    String realmGet$media();

    RealmList<UserMention> realmGet$mentionedUsers();

    String realmGet$userId();

    void realmSet$comment(String value);

    void realmSet$commentId(String value);

    void realmSet$fullname(String value);

    void realmSet$media(String value);

    void realmSet$mentionedUsers(RealmList<UserMention> value);

    void realmSet$userId(String value);
}
