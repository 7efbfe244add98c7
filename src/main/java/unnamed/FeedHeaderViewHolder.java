/*
 * Drives a feed header row made of a title, a view-more link and a horizontal, snapping
 * RecyclerView of posts. The holder shares its items list by reference with its FeedAdapter2, so
 * each change to items is followed by the matching notify call. bindFollowedFeeds fills the list
 * from Realm with following-feed posts and installs a scroll listener that pages in more posts
 * through FollowingFeedLoader. bindHelpRequests fills it with posts stored under a fixed id. Both
 * insert a BannerView once the list holds more than five posts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.feed.fragments.FeedFragment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.parceler.Parcels;
import timber.log.Timber;

public final class FeedHeaderViewHolder extends RecyclerView.ViewHolder {
    private final List<Object> items = new ArrayList<>();

    private final TextView title;
    private final TextView viewMore;
    private final RecyclerView viewPager;
    private LinearLayoutManager layoutManager;
    private FeedAdapter2 adapter;
    private Context context;
    private FollowingFeedLoader feedLoader;
    private String feedMode;
    private EndlessRecyclerOnScrollListener followScrollListener;

    public FeedHeaderViewHolder(View parent) {
        super(parent);

        context = parent.getContext();

        title = (TextView) parent.findViewById(R.id.help_requests);
        viewPager = (RecyclerView) parent.findViewById(R.id.view_pager);
        viewMore = (TextView) parent.findViewById(R.id.view_more);

        // The inner list is made non-focusable and kept out of nested scrolling, so it neither
        // takes focus nor passes its scrolling on to the list that contains this row.
        viewPager.setHasFixedSize(true);
        viewPager.clearFocus();
        viewPager.setFocusable(false);
        viewPager.setNestedScrollingEnabled(false);
        // Change animations are turned off and their duration set to zero, so notify calls redraw
        // items in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = viewPager.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        viewPager.getItemAnimator().setChangeDuration(0);

        layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.supportsPredictiveItemAnimations();
        viewPager.setLayoutManager(layoutManager);

        SnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(viewPager);

        adapter = new FeedAdapter2(parent.getContext(), items);
        viewPager.setAdapter(adapter);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored int becomes a String because bindHelpRequests compares it with
        // FeedMessage.FEED_TYPE_NEW. It is read once, and defaults to 0 when the key is absent, so
        // later preference changes don't reach an existing holder.
        feedMode = String.valueOf(preferences.getInt("main_feed_mode", 0));

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag reuses the id string that bindHelpRequests filters on, and Parceler
                // wraps it as the tag extra for the preview screen.
                Tag needHelpTag = new Tag();
                needHelpTag.setId("572b7f66364b9168ee249528");
                needHelpTag.setSupertag(true);
                needHelpTag.setName("NEED HELP");
                Intent intent = new Intent(v.getContext(), PreviewFeedTagActivity.class);
                intent.putExtra("tag", Parcels.wrap(needHelpTag));
                v.getContext().startActivity(intent);
            }
        });
    }

    public void bindFollowedFeeds(FollowedFeeds followedFeeds) {
        title.setText(context.getString(R.string.followed_feeds));
        viewMore.setVisibility(View.INVISIBLE);

        int count = followedFeeds.getCount();
        // Prefetch is capped at three: a count of 1 prefetches 1, and a count of 8 prefetches 3.
        layoutManager.setInitialPrefetchItemCount(Math.min(3, count));

        feedLoader = new FollowingFeedLoader();

        final CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // Paging runs only when the list holds at least ten entries, counting any
                // BannerView or LoadMoreItem, and no request is already in flight.
                if (currentUser != null && items.size() >= 10
                        && !feedLoader.isLoading()) {
                    // Order score of the last post in the list, 0 if it has no message.
                    long lastOrderScore = 0L;
                    if (items.size() > 0) {
                        // Walking backwards skips trailing LoadMoreItem or BannerView entries and
                        // stops at the first FeedPost. If no post is found, the score stays 0.
                        for (int i = items.size() - 1; i >= 0; --i) {
                            Object item = items.get(i);
                            if (item != null && item instanceof FeedPost) {
                                FeedMessage message = ((FeedPost) item).getMessage();
                                if (message != null) {
                                    lastOrderScore = message.getOrderScore();
                                }
                                break;
                            }
                        }
                    }
                    feedLoader.loadFollowingFeeds(
                            currentUser.getToken(),
                            lastOrderScore,
                            new FollowingFeedLoader.FeedsLoadedListener() {
                                @Override
                                public void onFeedsLoaded(List<FeedPost> posts) {
                                    if (!posts.isEmpty()) {
                                        try {
                                            // The old trailing marker is removed first, so the
                                            // list never ends with two markers. The bounds check
                                            // skips removal when the index is negative or past the
                                            // end.
                                            int lastMarkerIndex = AndroidUtils.findLastMarkerIndex(items);
                                            if (lastMarkerIndex >= 0 && lastMarkerIndex < items.size()) {
                                                items.remove(lastMarkerIndex);
                                                adapter.notifyItemRemoved(lastMarkerIndex);
                                            }
                                            // itemsSize is taken after the removal, so the insert
                                            // starts where the marker was. With 11 entries and a
                                            // marker at 10, removal leaves 10. Twelve posts plus a
                                            // new marker then give 23 entries, and the notified
                                            // range is (10, 13).
                                            int itemsSize = items.size();
                                            items.addAll(posts);
                                            // A new marker follows only a page of ten or more
                                            // posts, so a shorter page ends the list without one.
                                            if (posts.size() >= 10) {
                                                items.add(new LoadMoreItem());
                                            }
                                            adapter.notifyItemRangeInserted(itemsSize, items.size() - itemsSize);
                                        } catch (Exception ex) {
                                            // Any exception is logged to standard error and to
                                            // Timber, and is not rethrown.
                                            ex.printStackTrace();
                                            Timber.e(ex);
                                        }
                                    }
                                }
                            });
                }
            }
        };
        // The previous listener is removed before the new one is added, so a rebound holder keeps
        // a single listener.
        scrollListener.setLayoutManager(layoutManager);
        if (followScrollListener != null) {
            viewPager.removeOnScrollListener(followScrollListener);
        }
        followScrollListener = scrollListener;
        viewPager.addOnScrollListener(scrollListener);

        // Realm is opened for this read and closed in finally. copyFromRealm makes detached
        // copies, so the posts in items stay usable after the close.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults posts = realm.where(FeedPost.class)
                    .equalTo("feedMode", FeedMessage.FEED_TYPE_FOLLOWING)
                    .findAll();
            int size = items.size();
            items.clear();
            adapter.notifyItemRangeRemoved(0, size);
            items.addAll(realm.copyFromRealm(posts));
            // Sorting comes before the banner insert, so the banner always lands at index 4. For
            // example, 9 posts get a banner at index 4, giving 10 entries, and that count triggers
            // an appended LoadMoreItem, for 11 in all.
            Collections.sort(items, FollowingFeedLoader.orderScoreComparator);
            if (items.size() > 5) {
                items.add(4, new BannerView());
            }
            if (items.size() >= 10) {
                items.add(new LoadMoreItem());
            }
            adapter.notifyItemRangeInserted(0, items.size());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }

    public void bindHelpRequests(HelpRequests helpRequests) {
        title.setText(context.getString(R.string.help_requests));

        int count = helpRequests.getCount();
        layoutManager.setInitialPrefetchItemCount(Math.min(3, count));

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // This feedMode filter is the same id string the view-more click uses as its tag id.
            RealmResults posts = realm.where(FeedPost.class)
                    .equalTo("feedMode", "572b7f66364b9168ee249528")
                    .findAll();
            int size = items.size();
            items.clear();
            adapter.notifyItemRangeRemoved(0, size);
            items.addAll(realm.copyFromRealm(posts));
            Timber.d("FEED MODE IN NEED HELP: %s", feedMode);
            // The order follows the preference read in the constructor: post date when it equals
            // FEED_TYPE_NEW, order score otherwise. No LoadMoreItem is added here.
            if (FeedMessage.FEED_TYPE_NEW.equals(feedMode)) {
                Collections.sort(items, FeedFragment.postDateComparator);
            } else {
                Collections.sort(items, FollowingFeedLoader.orderScoreComparator);
            }
            if (items.size() > 5) {
                items.add(4, new BannerView());
            }
            adapter.notifyItemRangeInserted(0, items.size());
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
    }
}
