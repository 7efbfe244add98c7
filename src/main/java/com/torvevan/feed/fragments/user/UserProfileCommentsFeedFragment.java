/*
 * Shows the posts a user has commented on, as a simple list loaded without storage, one page of up
 * to ten items at a time. The first page is fetched once when the fragment first becomes visible,
 * and again on every start while visible, after clearing old rows. loadMorePosts asks for the next
 * page using a message id as the cursor. The presenter hands each reply to loadPosts, which
 * appends or replaces rows and adds the empty-state item. Event bus handlers remember the active
 * profile tab and act only while it is 4.
 */
package com.torvevan.feed.fragments.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.torvevan.R;
import com.torvevan.eventbus.feed.FeedPostDoesNotExist;
import com.torvevan.eventbus.feed.FeedPostReportedEvent;
import com.torvevan.eventbus.user.UserProfileTabChanged;
import com.torvevan.feed.fragments.FeedFragment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;

import java.util.List;

import unnamed.LoadMoreItem;
import de.greenrobot.event.EventBus;
import unnamed.NetworkUtils;
import timber.log.Timber;

public class UserProfileCommentsFeedFragment extends FeedFragment {

  /**
   * Set before a next-page request so that an empty reply keeps the rows already shown. It is
   * cleared only when an empty reply arrives.
   */
  private boolean loadingMore = false;
  /**
   * Limits setUserVisibleHint to one fetch for the life of this instance; later reloads come from
   * onStart.
   */
  private boolean loadedOnVisible = false;
  /**
   * Starts at 0, so report and missing-post events are ignored until a UserProfileTabChanged event
   * sets it to 4.
   */
  private int tabPosition;

  /**
   * The bundle is expected to carry the "userId" string read in onCreate.
   */
  public static UserProfileCommentsFeedFragment newInstance(final Bundle args) {
    UserProfileCommentsFeedFragment profileFeedFragment = new UserProfileCommentsFeedFragment();
    profileFeedFragment.setArguments(args);
    return profileFeedFragment;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // init empty view
    postsLoaded = true;
    emptyStateIcon = R.drawable.img_no_posts;
    emptyFeedTitle = getString(R.string.empty_user_comments);
    emptyFeedSubtitle = null;
    // Passed to the presenter as its skip-storage flag in onViewCreated.
    useSimpleList = true;

    // read arguments
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Stays null if the key is absent, and is then passed to every fetch unchanged.
      userId = arguments.getString("userId");
    }
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // init ui
    feedAdapter.setMineMode(true);
    // Pull-to-refresh is off; the list is reloaded from onStart instead.
    swipeContainer.setEnabled(false);

    loadingWrapper.setVisibility(View.VISIBLE);

    // init feed presenter
    feedPresenter.setSkipStorage(useSimpleList);
    feedPresenter.setView(this);

    showLoadingIndicator();
  }

  @Override
  public void onStart() {
    super.onStart();
    Timber.d("ON START");
    if (getUserVisibleHint()) {
      // Old rows must go first, because loadPosts appends a page of up to ten items to whatever is
      // already in the list.
      int oldFeedSize = feedItems.size();
      if (oldFeedSize > 0) {
        feedItems.clear();
        feedAdapter.notifyItemRangeRemoved(0, oldFeedSize);
        showLoadingIndicator();
      }
      // A null cursor requests the first page.
      feedPresenter.fetchCommentedPosts(userId, null);
    }
  }

  @Override
  public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (getUserVisibleHint() && !loadedOnVisible) {
      feedPresenter.fetchCommentedPosts(userId, null);
      loadedOnVisible = true;
    }
  }

  @Override
  protected void loadMorePosts() {
    // Only asks for more once at least one full page (10 rows) is present; with 7 rows, nothing is
    // requested.
    if (NetworkUtils.isOnline() && feedItems.size() >= 10) {
      String id = null;
      // The message id of the post returned here becomes the cursor; if there is none, the cursor
      // stays null.
      FeedPost feedPost = findFeedPost(true);
      if (feedPost != null) {
        FeedMessage feedMessage = feedPost.getMessage();
        if (feedMessage != null) {
          id = feedMessage.getId();
        }
      }
      if (feedPresenter != null) {
        // mark loading more so that an empty result does not clear the list
        loadingMore = true;
        feedPresenter.fetchCommentedPosts(userId, id);
      }
    }
  }

  @Override
  protected void loadPosts(final List<?> posts) {
    removeLoadingIndicator();
    if (posts != null) {
      Timber.d("onSUCCESS: %s", posts.size());
      if (!posts.isEmpty()) {
        // Append the received page
        if (posts.size() <= 10) {
          feedItems.addAll(posts);

          // Index of the first new row. For example, an empty list receiving 10 posts gives
          // position 0; the list reaches 10, so a LoadMoreItem is added, and rows 0 to 10 (11
          // items) are reported as inserted.
          int position = feedItems.size() - posts.size();
          if (position < 0) {
            position = 0;
          }
          Timber.d("ITEMS SIZE: %s", feedItems.size());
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
          // The list is cleared and notified before the refill, so the adapter never sees the old
          // and new rows mixed.
          feedItems.clear();
          feedAdapter.notifyDataSetChanged();
          feedItems.addAll(posts);
          feedAdapter.notifyItemRangeInserted(0, feedItems.size());
        }
      }
      // Empty list
      else {
        Timber.d("IN RIGHT WAY: %s", feedItems.size());

        // An empty first page clears the list, but an empty next page leaves the shown rows in
        // place.
        if (!loadingMore) {
          // not loading more: clear the list so the empty view shows
          Timber.d("do nothing");
          feedItems.clear();
          feedAdapter.notifyDataSetChanged();
        }

        // reset the load-more flag
        loadingMore = false;
      }
    }
    // Runs after every reply, including a null list.
    addEmptyStateItem();
  }

  @Override
  public void onEventMainThread(final FeedPostReportedEvent event) {
    // Check the active tab and that the position is valid for the list
    if (tabPosition == 4 && getActivity() != null && isAdded() && event.isReportSuccess()) {
      int position = event.getPosition();
      if (position >= 0 && position < feedItems.size()) {
        feedItems.remove(position);
        feedAdapter.notifyItemRemoved(position);
      }
    }
  }

  public void onEventMainThread(final UserProfileTabChanged event) {
    // Records the selected profile tab; the other handlers compare it against 4.
    tabPosition = event.getTabPosition();
  }

  public void onEventMainThread(final FeedPostDoesNotExist event) {
    if (tabPosition == 4) {
      AlertDialog.Builder foursquareAuthBuilder = new AlertDialog.Builder(getActivity());
      foursquareAuthBuilder.setTitle(getString(R.string.dialog_title_error));
      // The dialog shows the error text carried by the event.
      foursquareAuthBuilder.setMessage(event.getError());
      foursquareAuthBuilder.setPositiveButton(getString(android.R.string.ok),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
            // Clears every sticky event on the default bus, not just this one.
            EventBus.getDefault().removeAllStickyEvents();
          }
        }
      );

      foursquareAuthBuilder.create().show();
    }
  }
}
