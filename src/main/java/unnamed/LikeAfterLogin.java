package unnamed;

import com.torvevan.user.model.realm.CurrentUser;

/**
 * Follows a like refused with code 34: the post no longer exists on the server, so its stored
 * copies and its row go too.
 */
final class LikeAfterLogin {

    private final PostDeleter deleter;

    LikeAfterLogin(CurrentUser currentUser, String messageId, int position) {
        deleter = new PostDeleter(currentUser, messageId, position);
    }

    void a() {
        deleter.removeLocally();
    }
}
