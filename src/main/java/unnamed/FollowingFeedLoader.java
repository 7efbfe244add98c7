/*
 * Fetches pages of following-feed posts from the feeds service, stores them in Realm and passes
 * each saved page to a listener. loadFollowingFeeds sends one request for 10 posts from a given
 * date unless one is already running or the device is offline. The callback gives each post a key
 * from its message id and feed type, copies the page into the default Realm and clears the loading
 * flag. orderScoreComparator orders posts by their messages' order scores.
 */
package unnamed;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.FollowingItemsResponse;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.Comparator;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;
import io.realm.Realm;

public final class FollowingFeedLoader {

    private final String feedType;
    private boolean loading = false;
    private FeedsLoadedListener listener;
    /**
     * Passes the scores as (second, first), reversing the order compareLongs gives; anything that
     * is not a FeedPost or has no message compares equal.
     */
    public static final Comparator<Object> orderScoreComparator = new Comparator<Object>() {
        @Override
        public int compare(Object object1, Object object2) {
            if (object1 != null && object1 instanceof FeedPost && object2 != null && object2 instanceof FeedPost) {
                final FeedMessage message1 = ((FeedPost) object1).getMessage();
                final FeedMessage message2 = ((FeedPost) object2).getMessage();
                if (message1 != null && message2 != null) {
                    return AndroidUtils.compareLongs(message2.getOrderScore(), message1.getOrderScore());
                }
            }
            return 0;
        }
    };

    public FollowingFeedLoader() {
        Timber.i("INIT NEED HELP HANDLER");
        this.feedType = FeedMessage.FEED_TYPE_FOLLOWING;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadFollowingFeeds(String token, long fromDate, FeedsLoadedListener listener) {
        // The listener is replaced even when the call returns early, so a response already in
        // flight reports to the newest listener.
        this.listener = listener;
        if (loading || !NetworkUtils.isOnline()) return;

        loading = true;
        ServiceClient.getInstance()
                .getFeedsService()
                .getFollowingMessages(
                        token,
                        fromDate,
                        10)
                .enqueue(feedCallback);
    }

    private final WrappedCallback<FollowingItemsResponse> feedCallback = new WrappedCallback<FollowingItemsResponse>() {
        @Override
        public void onResponse(Response<FollowingItemsResponse> response) {
            final FollowingItemsResponse body = response.body();
            if (body != null) {
                Realm realm = null;
                try {
                    // Opens its own default Realm for the callback and closes it in finally, where
                    // loading is also reset even if the transaction throws.
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            final List<FeedPost> feeds = body.getFeeds();
                            if (feeds != null && !feeds.isEmpty()) {
                                for (FeedPost post : feeds) {
                                    if (post != null) {
                                        final FeedMessage message = post.getMessage();
                                        if (message != null) {
                                            // Example: message id "m1" gives key "m1&" followed by
                                            // the following feed type, so the same message can be
                                            // stored separately under other feed types.
                                            final String uid = message.getId() + "&" + feedType;
                                            post.setPrimaryKey(uid);
                                            post.setFeedMode(feedType);
                                        }
                                    }
                                }
                                Timber.d("feeds list saved locally: %s", feeds.size());
                                realm.copyToRealmOrUpdate(feeds);
                                // The listener gets the same list that was copied, and is called
                                // while the transaction is still open.
                                if (listener != null) {
                                    listener.onFeedsLoaded(feeds);
                                }
                            }
                        }
                    });
                } finally {
                    if (realm != null && !realm.isClosed()) realm.close();
                    loading = false;
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            loading = false;
        }
    };

    public interface FeedsLoadedListener {
        void onFeedsLoaded(List<FeedPost> feeds);
    }

}
