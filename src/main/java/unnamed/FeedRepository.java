/*
 * Loads feed posts and events from the network, saves them in Realm, and redraws the attached
 * FeedView from Realm rather than from the response, except on the skip-storage list path. All
 * fetch methods share mRequestRunning as a single-request guard: a fetch is dropped while another
 * is in flight. Each callback clears the flag before calling loadLocalFeeds, so an empty store
 * shows the empty state instead of a spinner. Saved posts are tagged with the current feed mode,
 * and loadLocalFeeds filters by that mode. Because of this, setRealm, setFeedMode and setPlaceId
 * belong before any fetch, and setView before results can reach a screen.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.FeedListResponse;
import com.torvevan.api.torvevan.response.feed.FeedsResponse;
import com.torvevan.api.torvevan.response.feed.FollowingItemsResponse;
import com.torvevan.eventbus.feed.EventFilterChanged;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public final class FeedRepository {

    /**
     * Set to null by detachView; the callbacks and loadLocalFeeds test it before each use, so
     * responses that arrive after detaching still update storage but show nothing.
     */
    private FeedView view;
    /**
     * Supplied by the caller and only queried, in loadLocalFeeds; each callback writes through a
     * separate default instance that it opens and closes itself.
     */
    private Realm realm;
    private String placeId;
    /**
     * Read by the callbacks when a response arrives, not when the request was sent, so changing
     * the mode mid-request tags the incoming posts with the new mode.
     */
    private String feedMode;
    /**
     * Set by fetchFeeds from the presence of an "after" query key; only an empty hot response that
     * is not a later page triggers the filter change.
     */
    private boolean mPaginating = false;
    /**
     * Tells the next loadLocalFeeds that finds no stored posts to skip its loading or empty call
     * once; that pass then resets it.
     */
    private boolean mAfterHotNewChange = false;

    /**
     * One flag for every fetch method, so a following request also blocks a feed or place request
     * until its callback clears it.
     */
    private boolean mRequestRunning = false;
    /**
     * When true, feedListCallback hands the response list straight to the view and writes nothing
     * to Realm.
     */
    private boolean mSkipStorage = false;


    /**
     * Handles getFeeds responses: gathers main and horizontal posts plus events grouped by day,
     * saves them in one transaction, then redraws from storage.
     */
    private final WrappedCallback<FeedsResponse> feedsCallback =
            new WrappedCallback<FeedsResponse>() {
                @Override
                public void onResponse(Response<FeedsResponse> response) {
                    // In following mode this response is ignored apart from clearing the guard;
                    // following content is stored only by followingCallback.
                    if (!FeedMessage.FEED_TYPE_FOLLOWING.equals(feedMode)) {
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            final List<FeedPost> messages = new ArrayList<>();
                            final List<EventWrapper> eventWrappers = new ArrayList<>();
                            FeedsResponse feedsResponse = response.body();
                            // A null body skips all parsing but still runs the transaction with
                            // empty lists and reloads stored posts.
                            if (feedsResponse != null) {
                                boolean isEmpty = false;
                                // Get feeds
                                FeedsResponse.Feeds feeds = feedsResponse.getFeeds();
                                if (feeds != null) {
                                    int count = feeds.getCount();
                                    Timber.d("posts count: %s", count);
                                    if (count > 0) {
                                        List<FeedPost> fetchedPosts = feeds.getMessages();
                                        if (fetchedPosts != null) {
                                            // Set feed mode and primary key
                                            for (FeedPost post : fetchedPosts) {
                                                if (post != null) {
                                                    FeedMessage message = post.getMessage();
                                                    if (message != null) {
                                                        post.setFeedMode(feedMode);
                                                        // Mode-suffixed key: message "m1" in mode "hot"
                                                        // becomes "m1&hot". The same message can then be
                                                        // stored once per feed mode without one copy
                                                        // overwriting another.
                                                        String primaryKeyWithMode =
                                                                message.getId() + "&" + feedMode;
                                                        post.setPrimaryKey(primaryKeyWithMode);
                                                    }
                                                }
                                            }
                                            messages.addAll(fetchedPosts);
                                        }
                                    } else {
                                        // No posts in normal feed
                                        isEmpty = true;
                                    }
                                } else {
                                    // No feeds in normal feed
                                    isEmpty = true;
                                }

                                // Get horizontal feeds
                                FeedsResponse.HorizontalFeeds horizontalFeeds =
                                        feedsResponse.getHorizontalFeeds();
                                if (horizontalFeeds != null) {
                                    int count = horizontalFeeds.getCount();
                                    Timber.d("horizontal posts count: %s", count);
                                    if (count > 0) {
                                        List<FeedPost> fetchedPosts = horizontalFeeds.getMessages();
                                        if (fetchedPosts != null) {
                                            // Set primary key and feed mode
                                            for (FeedPost post : fetchedPosts) {
                                                if (post != null) {
                                                    FeedMessage message = post.getMessage();
                                                    if (message != null) {
                                                        // Horizontal posts always get one fixed mode string,
                                                        // in both the key and feedMode. They are stored
                                                        // apart from the main modes and are returned by
                                                        // loadLocalFeeds only when feedMode equals that
                                                        // string.
                                                        post.setPrimaryKey(
                                                                message.getId() + "&572b7f66364b9168ee249528");
                                                        post.setFeedMode(
                                                                "572b7f66364b9168ee249528");
                                                    }
                                                }
                                            }
                                            messages.addAll(fetchedPosts);
                                        }
                                        // Any horizontal posts mark the response as non-empty even
                                        // when the main list had none, which prevents the hot-feed
                                        // fallback below.
                                        isEmpty = false;
                                    }
                                }

                                // Empty hot feed on the first page: request a filter change
                                if (isEmpty && FeedMessage.FEED_TYPE_HOT.equals(feedMode)
                                        && !mPaginating) {
                                    // Nothing from this response is saved. The flag is cleared
                                    // before posting, so a fetch started by the filter change is
                                    // not blocked by the guard. The new mode's stored posts
                                    // show while its answer comes; none there is the one empty
                                    // result hidden, so an empty new answer shows the empty state.
                                    mAfterHotNewChange = true;
                                    mRequestRunning = false;
                                    EventBus.getDefault().post(new EventFilterChanged(0));
                                    loadLocalFeeds();
                                    return;
                                }

                                // Get events
                                FeedsResponse.Events events = feedsResponse.getEvents();
                                if (events != null) {
                                    // Get today events
                                    FeedsResponse.Today today = events.getToday();
                                    if (today != null) {
                                        int count = today.getCount();
                                        Timber.d("today count: %s", count);
                                        if (count > 0) {
                                            List<Event> items = today.getEvents();
                                            if (items != null) {
                                                // Day groups use wrapper modes 0, 1 and 2 for today,
                                                // tomorrow and weekend; following events use -1.
                                                eventWrappers.addAll(wrapEvents(items, 0));
                                            }
                                        }
                                    }
                                    // Get tomorrow events
                                    FeedsResponse.Tomorrow tomorrow = events.getTomorrow();
                                    if (tomorrow != null) {
                                        int count = tomorrow.getCount();
                                        Timber.d("tomorrow count: %s", count);
                                        if (count > 0) {
                                            List<Event> items = tomorrow.getEvents();
                                            if (items != null) {
                                                eventWrappers.addAll(
                                                        wrapEvents(items, 1));
                                            }
                                        }
                                    }
                                    // Get weekend events
                                    FeedsResponse.Weekend weekend = events.getWeekend();
                                    if (weekend != null) {
                                        int count = weekend.getCount();
                                        Timber.d("weekend count: %s", count);
                                        if (count > 0) {
                                            List<Event> items = weekend.getEvents();
                                            if (items != null) {
                                                eventWrappers.addAll(
                                                        wrapEvents(items, 2));
                                            }
                                        }
                                    }
                                }
                            }
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // True only for the first saved response, unless
                                    // setClearStorage sets it again, so
                                    // RealmModels.registerRealmClasses runs before that write and
                                    // not before later ones.
                                    if (clearStorage) {
                                        RealmModels.registerRealmClasses(realm);
                                        clearStorage = false;
                                    }
                                    // copyToRealmOrUpdate replaces rows that have the same primary
                                    // key, so fetching a page again updates its posts rather than
                                    // duplicating them.
                                    realm.copyToRealmOrUpdate(messages);
                                    realm.copyToRealmOrUpdate(eventWrappers);
                                }
                            });
                            // Cleared before loadLocalFeeds so that an empty store leads to
                            // showEmpty rather than setLoading(true).
                            mRequestRunning = false;
                            loadLocalFeeds();
                        } finally {
                            // Closes the default instance opened above, including when parsing or
                            // the transaction throws.
                            if (realm != null && !realm.isClosed()) {
                                realm.close();
                            }
                        }
                    } else {
                        mRequestRunning = false;
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError error) {
                    // The guard is cleared even with no view attached, so the next fetch can
                    // start.
                    mRequestRunning = false;
                    if (view != null) {
                        if (t != null) {
                            Timber.e("THROWABLE: %s", t.getClass().getSimpleName());
                        }
                        view.showError(error);
                    }
                }
            };

    /**
     * Shared by every fetch that returns a plain post list: place messages, a user's posts for a
     * location, and commented posts.
     */
    private final WrappedCallback<FeedListResponse> feedListCallback =
            new WrappedCallback<FeedListResponse>() {
                @Override
                public void onResponse(Response<FeedListResponse> response) {
                    final FeedListResponse feedListResponse = response.body();
                    if (feedListResponse != null) {
                        int count = feedListResponse.getCount();
                        Timber.d("count: %s", count);
                        final List<FeedPost> messages = feedListResponse.getMessages();
                        Timber.d("posts size: %s", messages.size());
                        // Cleared before any view call, so loadLocalFeeds in either branch treats
                        // the request as finished.
                        mRequestRunning = false;
                        if (count > 0) {
                            // Skip-storage mode shows exactly the returned page, bypassing Realm
                            // and the mode filter.
                            if (mSkipStorage) {
                                if (view != null) {
                                    view.setLoading(false);
                                    view.showItems(messages);
                                }
                            } else {
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (FeedPost post : messages) {
                                                if (post != null) {
                                                    FeedMessage message = post.getMessage();
                                                    if (message != null) {
                                                        // Same "id&mode" key scheme as feedsCallback, so
                                                        // posts fetched through either callback for one mode
                                                        // share rows.
                                                        post.setFeedMode(feedMode);
                                                        String primaryKeyWithMode =
                                                                message.getId() + "&" + feedMode;
                                                        post.setPrimaryKey(primaryKeyWithMode);
                                                    }
                                                }
                                            }
                                            realm.copyToRealmOrUpdate(messages);
                                            Timber.d("onSuccess in executeTransactionAsync: %s",
                                                    view != null);
                                            // The view is refreshed from storage only when one is
                                            // attached; with no view the posts are still saved.
                                            if (view != null) {
                                                view.setLoading(false);
                                                loadLocalFeeds();
                                            }
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }
                        } else {
                            if (mSkipStorage) {
                                if (view != null) {
                                    view.setLoading(false);
                                    view.showItems(messages);
                                }
                            } else {
                                // With storage, an empty answer first shows the empty state, then
                                // loadLocalFeeds may replace it with posts already stored for this
                                // mode.
                                Timber.d("mFeedView != null while count == 0: %s", view != null);
                                if (view != null) {
                                    view.showEmpty(true);
                                    loadLocalFeeds();
                                    view.setLoading(false);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError error) {
                    mRequestRunning = false;
                    if (view != null) {
                        view.showError(error);
                    }
                }
            };

    /**
     * Replaces the stored following feed on each response instead of merging pages into it.
     */
    private final WrappedCallback<FollowingItemsResponse> followingCallback =
            new WrappedCallback<FollowingItemsResponse>() {
                @Override
                public void onResponse(Response<FollowingItemsResponse> response) {
                    final FollowingItemsResponse followingResponse = response.body();
                    if (followingResponse != null) {
                        mRequestRunning = false;
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    boolean isEmpty = false;
                                    // Handle following feeds
                                    List<FeedPost> posts = followingResponse.getFeeds();
                                    // Old following posts are deleted only when the response
                                    // brings new ones, so an empty post list keeps the previous
                                    // posts.
                                    if (posts != null && !posts.isEmpty()) {
                                        // Deleting old posts
                                        RealmResults<FeedPost> oldPosts =
                                                realm.where(FeedPost.class).equalTo("feedMode",
                                                        FeedMessage.FEED_TYPE_FOLLOWING).findAll();
                                        if (!oldPosts.isEmpty()) {
                                            oldPosts.deleteAllFromRealm();
                                        }

                                        // Save new posts
                                        for (FeedPost post : posts) {
                                            if (post != null) {
                                                FeedMessage msg = post.getMessage();
                                                if (msg != null) {
                                                    // Following posts are keyed by the bare message id,
                                                    // without the mode suffix the other feeds use.
                                                    post.setPrimaryKey(msg.getId());
                                                    post.setFeedMode(feedMode);
                                                }
                                            }
                                        }
                                        Timber.d("feeds list saved locally: %s", posts.size());
                                        realm.copyToRealmOrUpdate(posts);
                                    } else {
                                        isEmpty = true;
                                    }

                                    // Deleting old events
                                    RealmResults<EventWrapper> oldEvents =
                                            realm.where(EventWrapper.class).equalTo("mode", -1).findAll();
                                    if (!oldEvents.isEmpty()) {
                                        oldEvents.deleteAllFromRealm();
                                    }
                                    // Handle following events
                                    List<Event> events = followingResponse.getEvents();
                                    if (events != null && !events.isEmpty()) {
                                        List<EventWrapper> wrappers = new ArrayList<>();
                                        for (Event event : events) {
                                            if (event != null) {
                                                Interested interested = event.getInterested();
                                                if (interested != null) {
                                                    interested.setPrimaryKey(event.getId());
                                                }
                                                Going going = event.getGoing();
                                                if (going != null) {
                                                    going.setPrimaryKey(event.getId());
                                                }
                                                // Keyed by the bare event id, unlike wrapEvents'
                                                // "id&mode" keys, so each event appears at most once
                                                // in the following list.
                                                wrappers.add(new EventWrapper(event.getId(),
                                                        event, -1));
                                            }
                                        }
                                        Timber.d("events list saved locally: %s", wrappers.size());
                                        realm.copyToRealmOrUpdate(wrappers);
                                        isEmpty = false;
                                    }
                                    // showEmpty(isEmpty) is true only when the response has
                                    // neither posts nor events.
                                    if (view != null) {
                                        view.setLoading(false);
                                        view.showEmpty(isEmpty);
                                        // In following mode loadLocalFeeds always calls showItems,
                                        // even with zero stored posts, so the empty state set
                                        // above is what remains visible.
                                        loadLocalFeeds();
                                    }
                                }
                            });
                        } finally {
                            if (realm != null && !realm.isClosed()) {
                                realm.close();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError error) {
                    // On failure the following screen stops loading and shows the empty state with
                    // its error flag set.
                    mRequestRunning = false;
                    if (view != null) {
                        view.setLoading(false);
                        view.showEmpty(true);
                    }
                }
            };

    /**
     * Starts true, so the first response saved by feedsCallback runs
     * RealmModels.registerRealmClasses; setClearStorage can arm it again.
     */
    private boolean clearStorage = true;

    public FeedRepository() {

    }

    /**
     * Lets a screen avoid starting another page while a request is in flight.
     */
    public boolean isRequestRunning() {
        return mRequestRunning;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public void setSkipStorage(boolean skipStorage) {
        mSkipStorage = skipStorage;
    }

    public void setView(FeedView view) {
        this.view = view;
    }

    public void setClearStorage(boolean clearStorage) {
        this.clearStorage = clearStorage;
    }

    /**
     * Draws posts stored under the current feedMode from the held realm; it does nothing if that
     * realm is null or closed, and shows nothing without a view.
     */
    public void loadLocalFeeds() {
        if (realm != null && !realm.isClosed()) {
            RealmResults<FeedPost> results = realm.where(FeedPost.class).equalTo("feedMode", feedMode).findAll();
            Timber.d("posts size from local storage: %s", results.size());
            if (view != null) {
                // For an empty result outside following mode: right after the hot-to-new change
                // the view is left as it is once. Otherwise a running request shows the spinner,
                // and a finished one shows the empty state.
                if (results.isEmpty() && !FeedMessage.FEED_TYPE_FOLLOWING.equals(feedMode)) {
                    Timber.d("mAfterHotNewChange: %s", mAfterHotNewChange);
                    if (!mAfterHotNewChange) {
                        if (mRequestRunning) {
                            view.setLoading(true);
                        } else {
                            view.showEmpty(true);
                        }
                    }
                    // Reset on every empty pass, whether or not that pass skipped the view call.
                    mAfterHotNewChange = false;
                } else {
                    view.showItems(results);
                }
            }
        }
    }

    public void detachView() {
        view = null;
    }

    public void fetchPlaceMessages(ArrayMap<String, String> queryMap) {
        Timber.d("isRequestRunning: %s", mRequestRunning);
        // Unlike the other fetches, this one changes no loading state and does nothing when
        // offline.
        if (NetworkUtils.isOnline() && !mRequestRunning) {
            mRequestRunning = true;
            ServiceClient.getInstance()
                    .getFeedsService()
                    .getMessagesForPlace(placeId, null, null, queryMap)
                    .enqueue(feedListCallback);
        }
    }

    /**
     * queryMap must not be null, because its keys are checked before the request is sent.
     */
    public void fetchFeeds(ArrayMap<String, String> queryMap) {
        Timber.d("isRequestRunning: %s", mRequestRunning);
        if (NetworkUtils.isOnline()) {
            if (!mRequestRunning) {
                mRequestRunning = true;
                if (view != null) {
                    view.setLoading(true);
                }
                // A map containing "after", e.g. {after=abc}, marks a later page; an empty hot
                // response for it then keeps the current filter.
                mPaginating = queryMap.containsKey("after");

                ServiceClient.getInstance()
                        .getFeedsService()
                        .getFeeds(placeId, null, queryMap)
                        .enqueue(feedsCallback);
            }
        } else {
            // Offline, the guard is cleared and stored posts are redrawn, so the screen still
            // shows cached content for the mode.
            mRequestRunning = false;
            if (view != null) {
                view.setLoading(false);
                loadLocalFeeds();
            }
        }
    }

    /**
     * Results go through feedListCallback; offline, only the spinner is cleared.
     */
    public void fetchUserPostsForLocation(String userKey, String from, String to) {
        if (NetworkUtils.isOnline()) {
            if (!mRequestRunning) {
                mRequestRunning = true;
                if (view != null) {
                    view.setLoading(true);
                }
                ServiceClient.getInstance()
                        .getUsersService()
                        .getUserPostsForLocation(placeId, userKey, null, from, to, null)
                        .enqueue(feedListCallback);
            }
        } else {
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    /**
     * Uses the cursor to page commented posts; results go through feedListCallback like the other
     * list fetches.
     */
    public void fetchCommentedPosts(String userKey, String cursor) {
        if (NetworkUtils.isOnline()) {
            if (!mRequestRunning) {
                mRequestRunning = true;
                if (view != null) {
                    view.setLoading(true);
                }
                ServiceClient.getInstance()
                        .getUsersService()
                        .getCommentedPosts(placeId, userKey, null, cursor, null)
                        .enqueue(feedListCallback);
            }
        } else {
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    /**
     * Same request as fetchPlaceMessages, but it shows the spinner first and clears it when
     * offline.
     */
    public void fetchPlaceMessagesPage(ArrayMap<String, String> queryMap) {
        if (NetworkUtils.isOnline()) {
            if (!mRequestRunning) {
                mRequestRunning = true;
                if (view != null) {
                    view.setLoading(true);
                }
                ServiceClient.getInstance()
                        .getFeedsService()
                        .getMessagesForPlace(placeId, null, null, queryMap)
                        .enqueue(feedListCallback);
            }
        } else {
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    /**
     * Needs feedMode set to the following type for feedsCallback-style storage to be skipped and
     * for loadLocalFeeds to show the stored following posts.
     */
    public void fetchFollowingItems() {
        if (NetworkUtils.isOnline()) {
            if (!mRequestRunning) {
                mRequestRunning = true;
                if (view != null) {
                    view.setLoading(true);
                }
                ServiceClient.getInstance()
                        .getFeedsService()
                        .getFollowingItems(placeId)
                        .enqueue(followingCallback);
            }
        } else {
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    /**
     * Wraps each non-null event under the key "id&mode": event "e7" in the weekend group gives
     * "e7&2", so an event listed both today and at the weekend is stored as two wrappers.
     * Interested and Going records take the bare event id as key, whatever the group.
     */
    private List<EventWrapper> wrapEvents(List<Event> events, int mode) {
        List<EventWrapper> result = new ArrayList<>();
        if (events != null) {
            for (Event event : events) {
                if (event != null) {
                    Interested interested = event.getInterested();
                    if (interested != null) {
                        interested.setPrimaryKey(event.getId());
                    }
                    Going going = event.getGoing();
                    if (going != null) {
                        going.setPrimaryKey(event.getId());
                    }
                    String key = event.getId() + "&" + mode;
                    result.add(new EventWrapper(key, event, mode));
                }
            }
        }
        return result;
    }
}
