/*
 * Shows a location-filtered, paged list of mixed feed rows in a RecyclerView and keeps it in step
 * with bus events and the user's own posts. onCreate builds a FeedRepository; onStart and onResume
 * attach this fragment as its view, and onStop detaches it. The repository reports back through
 * showItems, setLoading, showEmpty and showError. All rows live in the feedItems list shared with
 * FeedAdapter, so list changes are paired with adapter notify calls. A new post arrives as a
 * sticky FeedPostMineAddedEvent, is shown at the top as a pending row and uploaded as a multipart
 * request; postMessageCallback then clears the pending rows or marks them for retry.
 */
package com.torvevan.feed.fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.eventbus.EventAPIErrorOccurred;
import com.torvevan.eventbus.feed.EventRefreshMainFeed;
import com.torvevan.eventbus.feed.EventTrendingTagsFetched;
import com.torvevan.eventbus.feed.FeedPostDeletedEvent;
import com.torvevan.eventbus.feed.FeedPostLikeEvent;
import com.torvevan.eventbus.feed.FeedPostMineAddedEvent;
import com.torvevan.eventbus.feed.FeedPostMineClickedEvent;
import com.torvevan.eventbus.feed.FeedPostReportedEvent;
import com.torvevan.eventbus.location.UserLocationFetched;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.FeedPostMinePending;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.tags.model.realm.TrendingTags;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.BooleanFlag;
import de.greenrobot.event.EventBus;
import unnamed.EventsItem;
import unnamed.FeedAdapter;
import unnamed.FeedPreferences;
import unnamed.FeedRepository;
import unnamed.FeedView;
import unnamed.FollowedFeeds;
import unnamed.HelpRequests;
import unnamed.InputSpec;
import unnamed.LoadMoreItem;
import unnamed.LocationTracker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.NetworkUtils;
import okhttp3.RequestBody;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import unnamed.TimeFormat;
import unnamed.TutorialDialogHelper;
import unnamed.AndroidUtils;
import timber.log.Timber;

/**
 * Base fragment to list all feeds.
 */
public class FeedFragment
        extends TorveVanFragment
        implements FeedView {

    /**
     * Bundle key for isFirstRun: onSaveInstanceState writes it and onActivityCreated reads it
     * back.
     */
    private static final String EXTRA_IS_FIRST_RUN = "is_first_run";

    public SwipeRefreshLayout swipeContainer;
    public RecyclerView feedList;
    public FeedAdapter feedAdapter;
    public LinearLayout loadingWrapper;
    public String emptyFeedTitle;
    public String emptyFeedSubtitle;
    public int emptyStateIcon;
    /**
     * Starts at 0; showEmptyState sets it to 1, and addEmptyStateItem stores it as the placeholder
     * row's max value.
     */
    int emptyStateType = 0;
    String feedType;
    /**
     * Cleared when a post is queued in the FeedPostMineAddedEvent handler and set true again only
     * in the success branch of postMessageCallback.
     */
    boolean postAllowed = true;
    float searchRadius;
    /**
     * Becomes true the first time populatePosts runs; onLoadMore will not page before then, and a
     * location update resets it to false.
     */
    public boolean postsLoaded = false;
    /**
     * Kept across recreation through the saved state; each location update sets it true and passes
     * it to feedPresenter.setClearStorage.
     */
    public boolean isFirstRun = true;
    public FeedRepository feedPresenter;
    private SharedPreferences preferences;
    private Animation loadingAnimation;
    /**
     * When true, showItems hands rows to loadPosts instead of populatePosts, and like events patch
     * the affected row in place rather than reloading from local storage.
     */
    public boolean useSimpleList = false;
    /**
     * Controls whether populatePosts adds the help-requests and events summary rows.
     */
    boolean showHelpPosts = true;
    CurrentUser currentUser;
    public String userId;
    /**
     * Reused by every buildQueryParams call, which clears it first; the method returns this same
     * instance, so a later call overwrites what an earlier caller got.
     */
    private final ArrayMap<String, String> queryParams = new ArrayMap<>();
    /**
     * Shared with FeedAdapter, so an index into this list is an adapter position; it holds posts,
     * pending posts and marker rows such as LoadMoreItem, BannerView and InputSpec.
     */
    public final List<Object> feedItems = new ArrayList<>();
    /**
     * Newest first; the same objects are also inserted into feedItems, which lets
     * removeAll(pendingPosts) remove their rows.
     */
    private final ArrayList<FeedPostMinePending> pendingPosts = new ArrayList<>();
    final Handler handler = new Handler();

    /**
     * Paging hook; it asks the subclass for more posts only when all the guards below pass.
     */
    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int totalItemsCount) {
            if (!NetworkUtils.isOnline()) {
                return;
            }

            // Waits for the first population, never pages in following mode, and does not start a
            // second request while one is in flight.
            if (!postsLoaded
                    || FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)
                    || feedPresenter == null
                    || feedPresenter.isRequestRunning()) {
                return;
            }

            // With more than three rows, a count of zero or less stops paging; with three rows or
            // fewer it still loads. For example, 5 rows and a count of 0 return here, while 2 rows
            // and a count of 0 call loadMorePosts.
            if (feedItems.size() > 3 && totalItemsCount <= 0) {
                return;
            }

            loadMorePosts();
        }

    };

    /**
     * Receives the result of the upload that sendPost starts; both branches do nothing once the
     * fragment is no longer added.
     */
    private final WrappedCallback<ResponseBody> postMessageCallback = new WrappedCallback<ResponseBody>() {
        @Override
        public void onResponse(Response<ResponseBody> response) {
            if (!isAdded()) {
                return;
            }

            if (!feedItems.isEmpty()) {
                feedItems.removeAll(pendingPosts); // remove pending post items
            }
            pendingPosts.clear();
            feedAdapter.notifyDataSetChanged();

            // The counter defaults to 1 when absent, so the first successful post stores 2.
            if (preferences != null) {
                int count = preferences.getInt("new_post_slides_shown_count", 1);
                count++;
                preferences.edit().putInt("new_post_slides_shown_count", count).apply();
            }
            // Without this, re-registering as sticky in onStart or onResume would deliver the same
            // post event again and queue the post a second time.
            EventBus.getDefault().removeStickyEvent(FeedPostMineAddedEvent.class);

            // refresh feed to show new post
            if (feedPresenter != null) {
                // Hot, following and new modes refetch through the repository with query params
                // anchored on the newest row; any other mode broadcasts EventRefreshMainFeed and
                // calls reloadFeed.
                if (FeedMessage.FEED_TYPE_HOT.equals(feedType)
                        || FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)
                        || FeedMessage.FEED_TYPE_NEW.equals(feedType)) {
                    feedPresenter.fetchFeeds(buildQueryParams(false, false));
                } else {
                    EventBus.getDefault().post(new EventRefreshMainFeed());
                    reloadFeed();
                }
            }

            postAllowed = true;
        }

        // On failure the pending rows stay in the list, so the user can retry them.
        @Override
        public void onFailure(Throwable throwable, RequestError error) {
            if (!isAdded()) {
                return;
            }

            if (throwable != null) {
                throwable.printStackTrace();
            }
            // Removed on failure too, so that re-registering does not queue the same post again.
            EventBus.getDefault().removeStickyEvent(FeedPostMineAddedEvent.class);

            handleRequestError(error);

            // Pending rows were inserted at index 0, so the first pendingPosts.size() positions
            // are refreshed to show their retry state.
            if (!pendingPosts.isEmpty()) {
                for (FeedPostMinePending pending : pendingPosts) {
                    pending.setInWillRetryState(true); // show retry in UI
                }
                feedAdapter.notifyItemRangeChanged(0, pendingPosts.size());
            }
        }
    };

    /**
     * Collects the user, default range and feed mode before any view exists, so the repository is
     * configured by the time onStart attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();

        preferences = PreferenceManager.getDefaultSharedPreferences(getFragmentContext());

        FeedPreferences feedPreferences = FeedPreferences.getInstance();
        searchRadius = feedPreferences.getDefaultRange();
        feedType = AndroidUtils.getFeedMode(getFragmentContext());

        feedPresenter = new FeedRepository();

        // With no current user, userId stays null and no place id is given to the repository.
        if (currentUser != null) {
            userId = currentUser.getUserId();
            feedPresenter.setPlaceId(currentUser.getToken());
        }
        // getRealm returns null in this class, so a working Realm here depends on a subclass
        // override.
        feedPresenter.setRealm(getRealm());
        feedPresenter.setFeedMode(feedType);

        // Loaded once and reused each time showLoadingIndicator starts the loading view.
        loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeContainer.setColorSchemeResources(R.color.base_green);
        // A pull-to-refresh only calls reloadFeed, which does nothing unless a subclass overrides
        // it.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFeed();
            }
        });

        feedList = (RecyclerView) view.findViewById(R.id.feed_list);
        // Turning off change animations and setting their duration to 0 makes notifyItemChanged,
        // as used by the like handler, redraw a row without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = feedList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        feedList.getItemAnimator().setChangeDuration(0);
        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());
        feedList.setLayoutManager(layoutManager);
        // The adapter gets the feedItems instance itself, so later changes to that list are what
        // it displays.
        feedAdapter = new FeedAdapter(this, feedItems);
        feedList.setAdapter(feedAdapter);
        // The scroll listener needs the layout manager to work out how far the list has been
        // scrolled.
        scrollListener.setLayoutManager(layoutManager);
        feedList.addOnScrollListener(scrollListener);

        loadingWrapper = (LinearLayout) view.findViewById(R.id.loading_wrapper);

        // registerSticky delivers any sticky events already posted, such as a new post added
        // before the view existed; the isRegistered check matters because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only isFirstRun survives recreation; the rows are rebuilt from the repository.
        outState.putBoolean(EXTRA_IS_FIRST_RUN, isFirstRun);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            isFirstRun = savedInstanceState.getBoolean(EXTRA_IS_FIRST_RUN);
        }
    }

    /**
     * Registration and setView repeat here and in onResume; the isRegistered check makes the
     * second call harmless.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        if (feedPresenter != null) {
            feedPresenter.setView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        if (feedPresenter != null) {
            feedPresenter.setView(this);
        }
    }

    /**
     * After this, repository callbacks and bus events no longer reach the fragment; sticky events
     * are kept and redelivered when it registers again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (feedPresenter != null) {
            feedPresenter.detachView();
        }
    }

    /**
     * Occurs when user likes a post
     * @param event event data
     */
    public void onEventMainThread(FeedPostLikeEvent event) {
        // A fragment that is not user-visible returns before removing the sticky event, so the
        // event stays available to other subscribers and to later registration.
        if (!getUserVisibleHint()) {
            return;
        }

        final int position = event.getPosition();
        // reload only current feed item
        if (useSimpleList) {
            if (position >= 0 && position < feedItems.size()) {
                Object object = feedItems.get(position);
                if (object != null && object instanceof FeedPost) {
                    FeedPost post = (FeedPost) object;
                    FeedMessage feedMessage = post.getMessage();
                    if (feedMessage != null) {
                        feedMessage.setLikeStatus(event.isLike() ? 1 : 0);
                        feedMessage.setScore(event.getScore());
                        // The existing RealmList is cleared and refilled, or a new one is created
                        // and attached when none exists.
                        RealmList likeUsers = feedMessage.getLikeUsers();
                        if (likeUsers == null) {
                            likeUsers = new RealmList<>();
                            feedMessage.setLikeUsers(likeUsers);
                        } else {
                            likeUsers.clear();
                        }
                        likeUsers.addAll(event.getLikeUsers());
                    }
                }
                // Sent for any in-range position, even when the row there is not a FeedPost.
                feedAdapter.notifyItemChanged(position);
            }
        } else {
            // In full mode the liked row becomes the invite position, an unlike resets it to -1,
            // and the list is reloaded from local storage.
            if (feedAdapter != null) {
                feedAdapter.setInvitePosition(event.isLike() ? position : -1);
            }
            if (feedPresenter != null) {
                feedPresenter.loadLocalFeeds();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Occurs when user delete a post
     * @param event event data
     */
    public void onEventMainThread(FeedPostDeletedEvent event) {
        if (!getUserVisibleHint()) {
            return;
        }

        final int position = event.getPosition();

        // The range check drops events whose position no longer matches the list.
        if (position >= 0 && position < feedItems.size()) {
            feedItems.remove(position);
            feedAdapter.notifyItemRemoved(position);
            // In full mode the list is also reloaded from local storage; addEmptyStateItem then
            // adds the placeholder if the list became empty.
            if (feedPresenter != null && !useSimpleList) {
                feedPresenter.loadLocalFeeds(); // reload feed list
            }
            addEmptyStateItem();
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Remove post from feed if it was reported.
     * @param event event data
     */
    public void onEventMainThread(FeedPostReportedEvent event) {
        if (!getUserVisibleHint()) {
            return;
        }

        final int position = event.getPosition();

        // Only the row is removed; unlike a delete, no reload or empty-state check follows.
        if (position >= 0 && position < feedItems.size()) {
            feedItems.remove(position);
            feedAdapter.notifyItemRemoved(position);
        }

        EventBus.getDefault().removeStickyEvent(event);

    }

    /**
     * A new location invalidates the current rows: the list is cleared, the loader is shown and
     * the repository is told to clear storage before reloading.
     */
    public void onEventMainThread(UserLocationFetched event) {
        if (isAdded()) {
            isFirstRun = true;
            postsLoaded = false;
            feedItems.clear();
            feedAdapter.notifyDataSetChanged();

            showLoadingIndicator();

            feedPresenter.setClearStorage(isFirstRun);
            reloadFeed();
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    public void onEventMainThread(FeedPostMineClickedEvent event) {
        if (!isAdded()) {
            return;
        }

        // A retry resends the pending row's preview; the row stays until postMessageCallback
        // clears it or marks it again.
        if (event.isRetryBtnClicked()) {
            final int retryPosition = event.getPosition();
            if (retryPosition >= 0 && retryPosition < feedItems.size()
                    && feedItems.get(retryPosition) instanceof FeedPostMinePending) {
                FeedPostMinePending pending = (FeedPostMinePending) feedItems.get(retryPosition);
                sendPost(pending.getPostPreview());
            }
        } else {
            final int position = event.getPosition();
            // The position is the pending post's row in feedItems, so that row is removed and its
            // post taken out of pendingPosts.
            if (position >= 0 && position < feedItems.size()
                    && feedItems.get(position) instanceof FeedPostMinePending) {
                // remove(position) returns the removed row, which is then taken out of
                // pendingPosts by equality.
                pendingPosts.remove(feedItems.remove(position)); // remove pending and post item
                feedAdapter.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Add trending tags item to the top of feed.
     * Only in 'Hot' feed mode.
     * @param event data event from eventBus
     */
    public void onEventMainThread(EventTrendingTagsFetched event) {
        // Runs only in hot mode when row 0 is not already a tags row or the empty-state InputSpec;
        // the tags are looked up by the user id as primary key and copied out of Realm before
        // insertion.
        if (FeedMessage.FEED_TYPE_HOT.equals(feedType) && !feedItems.isEmpty()) {
            Object obj = feedItems.get(0);
            if (obj != null && !(obj instanceof TrendingTags) && !(obj instanceof InputSpec)) {
                TrendingTags tags = getRealm().where(TrendingTags.class)
                          .equalTo("primaryKey", currentUser.getUserId())
                          .findFirst();

                if (tags != null && tags.getCount() > 0) {
                    feedItems.add(0, getRealm().copyFromRealm(tags)); // as first item
                    feedAdapter.notifyItemInserted(0);
                }
            }
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Resends all pending posts when the flag is enabled.
     * @param event bus event data
     */
    public void onEventMainThread(BooleanFlag event) {
        // Each pending post is sent again through the shared callback; a single success clears all
        // pending rows.
        if (event.isEnabled()) {
            for (FeedPostMinePending currentPost : pendingPosts) {
                sendPost(currentPost.getPostPreview());
            }
        }
    }

    /**
     * Shows the API error message inside a dialog.
     * @param event api error occurred event
     */
    public void onEventMainThread(EventAPIErrorOccurred event) {
        // When the fragment is not added or not visible, the event is left sticky, so a later
        // registration shows it.
        if (!isAdded()) {
            return;
        }

        if (!getUserVisibleHint()) {
            return;
        }

        if (!TextUtils.isEmpty(event.getErrorString())) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setMessage(event.getErrorString());
            dialogBuilder.setNegativeButton(getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Occurs when user post a new feed.
     * @param event event data
     */
    public void onEventMainThread(FeedPostMineAddedEvent event) {
        if (!isAdded()) {
            return;
        }
        // Pending rows go to index 0 of both lists, so the newest unsent post is always first.
        postAllowed = false;
        final PostPreview preview = event.getMyPost().getPostPreview();
        // outside hot mode remove the empty state item
        if (!feedType.equals(FeedMessage.FEED_TYPE_HOT) && feedItems.size() == 1) {
            Object o = feedItems.get(0);
            if (o != null && o instanceof InputSpec) {
                feedItems.clear(); // remove empty state item
                feedAdapter.notifyItemRemoved(0);
            }
        }
        feedList.smoothScrollToPosition(0);
        pendingPosts.add(0, event.getMyPost());
        feedItems.add(0, event.getMyPost());
        feedAdapter.notifyItemInserted(0);
        // send data to the server
        sendPost(preview);
    }

    /**
     * Send post data to server.
     * @param postPreview post data object
     */
    private void sendPost(PostPreview postPreview) {
        // Builds a multipart request from three parts: the token as a text part, a "messages" map
        // holding a one-item list with this preview, and an optional picture.
        final String token = currentUser.getToken();
        // Without a token or a preview nothing is sent and the pending row keeps its current
        // state.
        if (TextUtils.isEmpty(token) || postPreview == null) {
            return;
        }

        RequestBody tokenPart = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                token
        );

        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        ArrayList<PostPreview> previews = new ArrayList<>();
        previews.add(postPreview);
        items.put("messages", previews);

        MultipartBody.Part picturePart = null;
        Uri pictureUri = postPreview.getImageUri();
        if (pictureUri != null) {
            // The image is read as a file from the Uri's path and sent as image/png, in a form
            // field named picture[uuid] so it can be matched to its message.
            File imageFile = new File(pictureUri.getPath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imageFile);
            MultipartBody.Part body = MultipartBody.Part.create(fileBody);
            picturePart = MultipartBody.Part.createFormData("picture[" + postPreview.getUuid() + "]", imageFile.getName(), fileBody);
            // The tutorial show count goes up only for posts that include a picture.
            TutorialDialogHelper tutorialDialogHelper = new TutorialDialogHelper(getActivity().getApplicationContext());
            tutorialDialogHelper.incrementShowCount();
        }

        // Runs asynchronously; the pending rows are updated only when postMessageCallback runs.
        ServiceClient.getInstance().getFeedsService().postMessage(tokenPart, items, picturePart).enqueue(postMessageCallback);
    }

    /**
     * Reload the feed items; empty in the base class.
     */
    void reloadFeed() {
    }

    /**
     * Only fills in the placeholder fields; the row itself is added later by addEmptyStateItem.
     */
    void showEmptyState() {
        emptyStateType = 1;
        // initialize some default empty state data
        emptyStateIcon = R.drawable.ic_feed_empty_state;
        emptyFeedTitle = getString(R.string.empty_feed_title);
        emptyFeedSubtitle = getString(R.string.empty_feed_subtitle);
    }

    /**
     * Find the first post item, or the last one when reversed.
     * @param reverse whether to return the last post item
     * @return found post model
     */
    public FeedPost findFeedPost(boolean reverse) {
        // A forward search returns the first FeedPost. A reverse search scans from the end down to
        // index 1, so index 0 is never checked; for example, a list whose only FeedPost is at 0
        // gives null.
        if (feedItems.size() <= 0) {
            return null;
        }
        if (!reverse) {
            for (int i = 0; i < feedItems.size(); i++) {
                Object item = feedItems.get(i);
                if (item != null && item instanceof FeedPost) {
                    return (FeedPost) item;
                }
            }
        } else {
            for (int i = feedItems.size() - 1; i >= 0; i--) {
                if (i > 0) { // skip first item
                    Object item = feedItems.get(i);
                    if (item != null && item instanceof FeedPost) {
                        return (FeedPost) item;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds the paging and filter query. Forward (reverse=false) sends "after" with the first
     * post's UTC date and id, plus "horizontal-after" and "horizontal-id" from the oldest stored
     * message; reverse sends "before" from the last post and no horizontal anchor. ignoreDate
     * skips both anchors.
     */
    ArrayMap<String, String> buildQueryParams(boolean reverse, boolean ignoreDate) {
        queryParams.clear();

        if (!ignoreDate) {
            FeedPost firstPost = findFeedPost(reverse);
            // isValid rules out a Realm object that has already been deleted or closed.
            if (firstPost != null && firstPost.isValid()) {
                FeedMessage feedMessage = firstPost.getMessage();
                if (feedMessage != null) {
                    final String id = feedMessage.getId();
                    if (!TextUtils.isEmpty(id) && feedMessage.getCreatedAt() != null) {
                        final String date = TimeFormat.format(
                                AndroidUtils.toUtc(feedMessage.getCreatedAt()),
                                "yyyy-MM-dd HH:mm:ss"
                        );
                        queryParams.put(reverse ? "before" : "after", date);
                        queryParams.put("id", id);
                    }
                }
            }

            // oldest stored message as horizontal anchor
            if (!reverse) {
                // Sorted ascending over all stored FeedMessage rows, so first() is the oldest
                // message in storage, not just in this list.
                RealmResults<FeedMessage> list = getRealm()
                        .where(FeedMessage.class)
                        .findAllSorted("createdAt", Sort.ASCENDING);

                if (!list.isEmpty()) {
                    FeedMessage feedMessage = list.first();
                    if (feedMessage != null) {
                        final String id = feedMessage.getId();
                        if (!TextUtils.isEmpty(id) && feedMessage.getCreatedAt() != null) {
                            final String date = TimeFormat.format(
                                    AndroidUtils.toUtc(feedMessage.getCreatedAt()),
                                    "yyyy-MM-dd HH:mm:ss"
                            );
                            queryParams.put("horizontal-after", date);
                            queryParams.put("horizontal-id", id);
                        }
                    }
                }
            }
        }

        // Without a current user, only the date anchors are sent.
        if (currentUser != null) {
            if (FeedMessage.FEED_TYPE_HOT.equals(feedType)) {
                Timber.i("FEED HOT MODE");
                queryParams.put("hot", "hot");
            }

            LocationTracker locationTracker = LocationTracker.getInstance(getFragmentContext());
            Location lastLocation = locationTracker.getLastLocation();
            // Coordinates are optional; when present, the same pair is sent for posts and for
            // events.
            if (lastLocation != null) {
                queryParams.put("latitude", String.valueOf(lastLocation.getLatitude()));
                queryParams.put("longitude", String.valueOf(lastLocation.getLongitude()));
                queryParams.put("events-latitude", String.valueOf(lastLocation.getLatitude()));
                queryParams.put("events-longitude", String.valueOf(lastLocation.getLongitude()));
            }

            // The range is read fresh from FeedPreferences here, not taken from searchRadius,
            // which was captured in onCreate.
            queryParams.put("events-radius", String.valueOf(FeedPreferences.getInstance().getDefaultRange()));
            queryParams.put("radius", String.valueOf(FeedPreferences.getInstance().getDefaultRange()));
            // The same fixed tag list goes in both keys; populatePosts counts help posts by the
            // same value in feedMode.
            queryParams.put("horizontal-post_tags", "[\"572b7f66364b9168ee249528\"]");
            queryParams.put("exclude_post_tags", "[\"572b7f66364b9168ee249528\"]");
            queryParams.put("events-order", "smart");
        }

        return queryParams;
    }

    /**
     * Rebuilds the whole list. For example, in hot mode with 8 posts, no pending posts and
     * non-zero counts: LoadMoreItem is appended (9), a banner is added at 6 (10), tags at 0 (11),
     * help requests at 3 (12), mode-0 events at 5 (13) and mode-1 events at 10 (14); 14 is not
     * over 15, so no mode-2 row is added.
     */
    private void populatePosts(List<?> posts) {
        postsLoaded = true;
        // Clearing and notifying first means the single range insert at the end describes the
        // whole new list.
        feedItems.clear();
        feedAdapter.notifyDataSetChanged();
        Timber.d("POPULATE POSTS");

        // Following mode shows only summary rows; pending posts and fetched posts are not listed
        // there.
        if (!FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)) {
            if (!pendingPosts.isEmpty()) {
                feedItems.addAll(pendingPosts); // show all pending posts on top
            }

            feedItems.addAll(posts);

            // Sorting happens before any marker rows are added; postDateComparator orders only
            // FeedPost pairs that both have dates and treats any other pair as equal.
            if (!FeedMessage.FEED_TYPE_HOT.equals(feedType)
                    && !FeedMessage.FEED_TYPE_FOLLOWING.equals(feedType)) {
                Collections.sort(feedItems, postDateComparator);
            }
            // The count includes pending rows, so three items of any kind are enough to add the
            // load-more row.
            if (feedItems.size() >= 3) {
                feedItems.add(new LoadMoreItem());
            }
            if (feedItems.size() > 6) {
                feedItems.add(6, new BannerView());
            }

            if (feedType.equals(FeedMessage.FEED_TYPE_HOT)) {
                TrendingTags tags = getRealm()
                        .where(TrendingTags.class)
                        .equalTo("primaryKey", currentUser.getUserId()).findFirst();
                if (tags != null && tags.getCount() > 0) {
                    feedItems.add(0, getRealm().copyFromRealm(tags)); // as first item
                }
            }
            // add need help posts item
            if (showHelpPosts) {
                // Each later fixed index is checked against the list size after the earlier
                // insertions, so each insert shifts the rows that come after it.
                long helpPostsCount = getRealm().where(FeedPost.class)
                        .equalTo("feedMode", "572b7f66364b9168ee249528").count();
                Timber.d("need help posts count: %s", helpPostsCount);
                if (helpPostsCount > 0) {
                    if (feedItems.size() > 3) {
                        feedItems.add(3, new HelpRequests((int) helpPostsCount));
                    } else {
                        feedItems.add(new HelpRequests((int) helpPostsCount));
                    }
                }
                if (feedItems.size() > 5) {
                    long eventsCount = getRealm().where(EventWrapper.class)
                            .equalTo("mode", 0).count();
                    if (eventsCount > 0) {
                        feedItems.add(5, new EventsItem(0, (int) eventsCount));
                    }
                }
                if (feedItems.size() > 10) {
                    long eventsCount = getRealm().where(EventWrapper.class)
                            .equalTo("mode", 1).count();
                    if (eventsCount > 0) {
                        feedItems.add(10, new EventsItem(1, (int) eventsCount));
                    }
                }
                if (feedItems.size() > 15) {
                    long eventsCount = getRealm().where(EventWrapper.class)
                            .equalTo("mode", 2).count();
                    if (eventsCount > 0) {
                        feedItems.add(15, new EventsItem(2, (int) eventsCount));
                    }
                }
            }
        } else {
            // In following mode the list holds at most a mode -1 events row and a FollowedFeeds
            // row, with counts taken from Realm; if both counts are zero, showEmpty(true) adds the
            // placeholder.
            long eventsCount = getRealm().where(EventWrapper.class)
                    .equalTo("mode", -1).count();
            if (eventsCount > 0) {
                feedItems.add(new EventsItem(-1, (int) eventsCount));
            }

            long followedFeedsCount = getRealm().where(FeedPost.class)
                    .equalTo("feedMode", FeedMessage.FEED_TYPE_FOLLOWING).count();
            if (followedFeedsCount > 0) {
                feedItems.add(new FollowedFeeds((int) followedFeedsCount));
            }

            if (feedItems.isEmpty()) {
                showEmpty(true);
            }
        }
        feedAdapter.notifyItemRangeInserted(0, feedItems.size());

        // Always hides the full-screen loader once rows are in place.
        onSettingsUnavailable();
    }

    /**
     * Get current realm instance.
     * @return realm instance
     */
    protected Realm getRealm() {
        // Every Realm query in this class goes through this method, so subclasses must return a
        // usable instance.
        return null; // to be implemented in subclass
    }

    /**
     * Load all posts from db source.
     * @param realmNewsList realm data list
     */
    protected void loadPosts(List<?> realmNewsList) { }

    /**
     * Called by scrollListener once its guards pass.
     */
    protected void loadMorePosts() { }

    /**
     * Show progress bar while feed items is added.
     */
    public void showLoadingIndicator() {
        // The full-screen loader is used only when there are no rows and no pending posts; the
        // swipe spinner is stopped because the loader replaces it.
        if (feedItems.size() == 0 && pendingPosts.size() == 0) {
            if (feedList != null) {
                feedList.setVisibility(View.INVISIBLE);
            }
            if (loadingWrapper != null) {
                loadingWrapper.setVisibility(View.VISIBLE);
                if (loadingAnimation != null) {
                    loadingWrapper.startAnimation(loadingAnimation);
                }
            }
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
        }
    }

    /**
     * Hide loading animation from all parent views.
     */
    private void onSettingsUnavailable() {
        // Shows the list and hides the loader. The swipe spinner is stopped only when no request
        // is running, and that call is posted to the view so it runs after the current frame's
        // work.
        Timber.d("stop loading animation");
        feedList.setVisibility(View.VISIBLE);
        loadingWrapper.clearAnimation();
        loadingWrapper.setVisibility(View.GONE);
        if (swipeContainer != null && feedPresenter != null && !feedPresenter.isRequestRunning()) {
            Timber.d("set refreshing false");
            swipeContainer.post(new Runnable() {
                @Override
                public void run() {
                    swipeContainer.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Add empty state item if the feed has no items.
     */
    public void addEmptyStateItem() {
        // The placeholder is added only when there are no rows; a list that already holds one row
        // is left as it is. For example, 0 rows and 0 pending posts give one InputSpec with the
        // title, subtitle, icon as min value and type as max value.
        boolean isEmpty = feedItems.size() == 0 && pendingPosts.size() == 0;
        Timber.d("items: %s / pending: %s", feedItems.size(), pendingPosts.size());

        onSettingsUnavailable();

        if (!isEmpty && feedItems.size() != 1) {
            // do nothing
        } else {
            if (feedItems.isEmpty()) {
                InputSpec emptyState = new InputSpec();
                emptyState.setLabel(emptyFeedTitle);
                emptyState.setHint(emptyFeedSubtitle);
                emptyState.setMinValue(emptyStateIcon);
                emptyState.setMaxValue(emptyStateType);
                feedItems.add(emptyState);
                feedAdapter.notifyItemInserted(feedItems.size() - 1);
            } else {
                Object firstItem = feedItems.get(0);
                if (firstItem != null && firstItem instanceof InputSpec) {
                }
            }
        }
    }

    /**
     * Uses only the tracker's last known location, so a fix cached earlier counts as present.
     */
    boolean isLocationMissing() {
        LocationTracker locationTracker = LocationTracker.getInstance(getFragmentContext());
        return locationTracker.getLastLocation() == null;
    }

    /**
     * Remove temporary progress bar from feed
     */
    public void removeLoadingIndicator() {
        // Removes the row at the index AndroidUtils.findLastMarkerIndex returns; a result outside
        // the list, such as -1, changes nothing.
        int index = AndroidUtils.findLastMarkerIndex(feedItems);
        if (index >= 0 && index < feedItems.size()) {
            Timber.d("removeLoadingIndicator: %s", index);
            feedItems.remove(index);
            feedAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Show or hide the loading indicator.
     * @param active whether to show indicator
     */
    @Override
    public void setLoading(boolean active) {
        // Turning loading off also stops pull-to-refresh, hides the full-screen loader and drops
        // the marker row.
        Timber.i("SHOW LOADING INDICATOR: %s", active);
        if (active) {
            showLoadingIndicator();
        } else {
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            onSettingsUnavailable();
            removeLoadingIndicator();
        }
    }

    /**
     * Show 'empty' state view.
     */
    @Override
    public void showEmpty(boolean isAppStart) {
        Timber.d("show empty view");
        // With no rows, location services off and no cached fix, the loader stays up instead of
        // the placeholder; a later UserLocationFetched event reloads the feed.
        if (feedItems.isEmpty() && !AndroidUtils.isLocationEnabled(getFragmentContext()) && isLocationMissing()) {
            showLoadingIndicator();
        } else {
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }

            removeLoadingIndicator();
            addEmptyStateItem();
        }
    }

    /**
     * Simple-list mode leaves the rendering to the subclass's loadPosts; otherwise populatePosts
     * rebuilds the mixed list.
     */
    @Override
    public void showItems(List<?> items) {
        if (useSimpleList) {
            loadPosts(items);
        } else {
            populatePosts(items);
        }
    }

    /**
     * Show main server error description inside popup dialog.
     * @param error to show
     */
    @Override
    public void showError(RequestError error) {
        // After the shared error handler runs, the empty-state path adds a placeholder only if the
        // list has no rows.
        Timber.i("ERROR RECEIVED");
        handleRequestError(error); // general error handler
        showEmpty(feedItems.isEmpty());
    }

    /**
     * Newest first, because the second date is compared to the first. For example, if A is Monday
     * and B is Tuesday, compare(A, B) is positive, so B sorts before A; pairs that are not both
     * FeedPost, or lack a message or date, compare as 0.
     */
    public static final Comparator<Object> postDateComparator = new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            if (o1 instanceof FeedPost && o2 instanceof FeedPost) {
                FeedMessage message1 = ((FeedPost) o1).getMessage();
                FeedMessage message2 = ((FeedPost) o2).getMessage();
                if (message1 != null && message2 != null) {
                    Date firstPostDate = message1.getSortingDate();
                    Date secondPostDate = message2.getSortingDate();
                    if (firstPostDate != null && secondPostDate != null) {
                        return secondPostDate.compareTo(firstPostDate);
                    }
                }
            }
            return 0;
        }
    };
}
