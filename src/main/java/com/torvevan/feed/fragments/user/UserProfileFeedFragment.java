/*
 * Shows a user's own posts, one page of up to ten at a time, with next pages keyed by the last
 * post's creation time and id. The first page is requested once when the fragment first becomes
 * visible, and on each start while visible after clearing old rows. loadMorePosts calls the base
 * implementation first, and only then asks the presenter for the next page, skipping the request
 * if one is already running. loadPosts appends short pages, replaces the list on longer replies
 * and adds the empty-state item. Bus handlers track the profile tab and react only while it is 1.
 */
package com.torvevan.feed.fragments.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.torvevan.R;
import com.torvevan.eventbus.feed.FeedPostDoesNotExist;
import com.torvevan.eventbus.feed.FeedPostReportedEvent;
import com.torvevan.eventbus.user.UserProfileTabChanged;
import com.torvevan.feed.fragments.FeedFragment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.Date;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.LoadMoreItem;
import de.greenrobot.event.EventBus;
import unnamed.NetworkUtils;
import unnamed.TimeFormat;
import timber.log.Timber;

public class UserProfileFeedFragment extends FeedFragment {

  /**
   * Set only when a next-page request is actually sent, so that an empty reply keeps the current
   * rows. It is reset when an empty reply arrives.
   */
  private boolean loadingMore = false;
  /**
   * Ensures the visibility callback fetches at most once per instance.
   */
  private boolean loadedOnVisible = false;
  /**
   * Stays 0 until a UserProfileTabChanged event arrives, so the handlers below stay idle until tab
   * 1 is reported.
   */
  private int tabPosition;

  public static UserProfileFeedFragment newInstance(@Nullable final Bundle args) {
    UserProfileFeedFragment profileFeedFragment = new UserProfileFeedFragment();
    profileFeedFragment.setArguments(args);
    return profileFeedFragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // init empty view
    postsLoaded = true;
    emptyStateIcon = R.drawable.img_no_posts;
    emptyFeedTitle = getString(R.string.empty_user_posts);
    emptyFeedSubtitle = null;
    useSimpleList = true;

    // read arguments
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Remains null if the bundle has no "userId".
      userId = arguments.getString("userId");
    }
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // init ui
    feedAdapter.setMineMode(true);

    // init feed presenter
    feedPresenter.setSkipStorage(useSimpleList);
    feedPresenter.setView(this);
    // Pull-to-refresh is disabled; reloads happen in onStart.
    swipeContainer.setEnabled(false);

    loadingWrapper.setVisibility(View.VISIBLE);

    showLoadingIndicator();
  }

  @Override
  public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Timber.d("IS USER VISIBLE: %s", getUserVisibleHint());
    if (getUserVisibleHint() && !loadedOnVisible) {
      // Both cursor values null request the first page.
      feedPresenter.fetchUserPostsForLocation(userId, null, null);
      loadedOnVisible = true;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Timber.d("ON START");
    if (getUserVisibleHint()) {
      int oldFeedSize = feedItems.size();
      // Stale rows are removed so the refetched first page is not appended after them.
      if (oldFeedSize > 0) {
        feedItems.clear();
        feedAdapter.notifyItemRangeRemoved(0, oldFeedSize);
        showLoadingIndicator();
      }
      feedPresenter.fetchUserPostsForLocation(userId, null, null);
    }
  }

  @Override
  protected void loadMorePosts() {
    super.loadMorePosts();

    // Needs a full first page (10 rows) and a network connection before paging.
    if (NetworkUtils.isOnline() && feedItems.size() >= 10) {
      String createdAt = null;
      String id = null;
      FeedPost feedPost = findFeedPost(true);
      if (feedPost != null) {
        FeedMessage feedMessage = feedPost.getMessage();
        if (feedMessage != null) {
          Date messageDate = feedMessage.getCreatedAt();
          if (messageDate != null) {
            // The cursor is the post's creation time, converted to UTC and formatted as
            // "yyyy-MM-dd HH:mm:ss", together with its id. Both stay null when the date is
            // missing, so the id is never sent without a time.
            createdAt = TimeFormat.format(AndroidUtils.toUtc(messageDate), "yyyy-MM-dd HH:mm:ss");
            id = feedMessage.getId();
          }
        }
      }
      // Avoids a second overlapping request. loadingMore is left unchanged when the request is
      // skipped.
      if (feedPresenter != null && !feedPresenter.isRequestRunning()) {
        // mark loading more so that an empty result does not clear the list
        loadingMore = true;
        feedPresenter.fetchUserPostsForLocation(userId, createdAt, id);
      }
    } else {
      // When offline or short of a full page, the loading indicator is removed, but only while
      // feedList is in a layout pass.
      if (ViewCompat.isInLayout(feedList)) {
        Timber.i("REMOVE LOADING");
        removeLoadingIndicator();
      }
    }
  }

  @Override
  protected void loadPosts(final List<?> posts) {
    Timber.d("onSuccess");
    removeLoadingIndicator();

    if (posts != null) {
      if (!posts.isEmpty()) {
        // Append the received page
        if (posts.size() <= 10) {
          feedItems.addAll(posts);

          // First inserted index. For example, 11 rows plus a page of 10 gives 21 rows and
          // position 11; a LoadMoreItem then makes 22 rows, and 11 of them are reported as
          // inserted from position 11.
          int position = feedItems.size() - posts.size();
          if (position < 0) {
            position = 0;
          }
          if (feedItems.size() >= 10) {
            LoadMoreItem loadMoreItem = new LoadMoreItem();
            feedItems.add(loadMoreItem);
          }
          feedAdapter.notifyItemRangeInserted(position, feedItems.size() - position);
          if (isFirstRun) {
            showLoadingIndicator();
          }
        }
        // A larger list replaces the current items
        else {
          feedItems.clear();
          feedAdapter.notifyDataSetChanged();
          feedItems.addAll(posts);
          feedAdapter.notifyItemRangeInserted(0, feedItems.size());
        }
      }
      // Empty list
      else {
        // Only a first-page request that comes back empty clears the list, which lets the empty
        // view show.
        if (!loadingMore) {
          // not loading more: clear the list so the empty view shows
          feedItems.clear();
          feedAdapter.notifyDataSetChanged();
        }

        // reset the load-more flag
        loadingMore = false;
        removeLoadingIndicator();
      }
    }

    // Called after every reply, including a null list.
    addEmptyStateItem();
  }

  public void onEventMainThread(final UserProfileTabChanged event) {
    tabPosition = event.getTabPosition();
  }

  @Override
  public void onEventMainThread(final FeedPostReportedEvent event) {
    // Check the active tab and that the position is valid for the list
    if (tabPosition == 1 && getActivity() != null && isAdded() && event.isReportSuccess()) {
      int position = event.getPosition();
      // Guards against a stale position after the list has changed.
      if (position >= 0 && position < feedItems.size()) {
        feedItems.remove(position);
        feedAdapter.notifyItemRemoved(position);
      }
    }
  }

  public void onEventMainThread(final FeedPostDoesNotExist event) {
    if (tabPosition == 1) {
      AlertDialog.Builder foursquareAuthBuilder = new AlertDialog.Builder(getActivity());
      foursquareAuthBuilder.setTitle(getString(R.string.dialog_title_error));
      // The message is the error text carried by the event.
      foursquareAuthBuilder.setMessage(event.getError());
      foursquareAuthBuilder.setPositiveButton(getString(android.R.string.ok),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            // Refreshes the rows before closing the dialog and then drops every sticky event on
            // the default bus.
            feedAdapter.notifyDataSetChanged();
            dialog.dismiss();
            EventBus.getDefault().removeAllStickyEvents();
          }
        }
      );

      AlertDialog dialog = foursquareAuthBuilder.create();
      // Also refreshes the list when the dialog is dismissed without pressing OK.
      dialog.setOnDismissListener(
        new DialogInterface.OnDismissListener() {

          @Override
          public void onDismiss(final DialogInterface dialog) {
            feedAdapter.notifyDataSetChanged();
          }
        }
      );
      dialog.show();
    }
  }
}
