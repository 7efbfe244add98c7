package unnamed;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.eventbus.feed.FeedPostDeletedEvent;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.user.model.realm.CurrentUser;

import de.greenrobot.event.EventBus;
import io.realm.Realm;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Deletes one of the user's posts on the server, then its stored copies, and posts a sticky
 * FeedPostDeletedEvent with the row position (-1 when not in a list) for the screens showing it.
 */
public class PostDeleter {

    private final CurrentUser currentUser;
    private final String messageId;
    private final int position;

    /** postId is a message id or a stored post key ("messageId&..."). */
    public PostDeleter(CurrentUser currentUser, String postId, int position) {
        this.currentUser = currentUser;
        this.messageId = postId == null ? null : postId.split("&")[0];
        this.position = position;
    }

    public void deletePost() {
        if (currentUser == null || messageId == null) {
            return;
        }
        ServiceClient.getInstance().getFeedsService().deleteMessage(currentUser.getToken(), messageId)
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        removeLocally();
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError requestError) {
                        // 34: the post is already gone on the server.
                        if (requestError != null && requestError.getCode() == 34) {
                            removeLocally();
                        }
                    }
                });
    }

    void removeLocally() {
        if (messageId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(FeedPost.class).contains("primaryKey", messageId).findAll().deleteAllFromRealm();
                    realm.where(FeedMessage.class).equalTo("id", messageId).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            realm.close();
        }
        EventBus.getDefault().postSticky(new FeedPostDeletedEvent(position));
    }
}
