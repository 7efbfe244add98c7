/*
 * Shows the message feed for a single tag. onCreate reads the tag and location mode from the
 * arguments and uses the tag id as the presenter's feed mode. When the view is created, the first
 * page is requested with parameters from addPagingParams(false). These carry an optional time
 * cursor, the last known location and a "post_tags" filter. reloadFeed and loadMorePosts rebuild
 * the same shared map before each presenter fetch.
 */
package com.torvevan.feed.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.eventbus.EventAPIErrorOccurred;
import com.torvevan.eventbus.feed.FeedPostDoesNotExist;
import com.torvevan.feed.ComposeMessageActivity;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.tags.model.realm.Tag;

import unnamed.AndroidUtils;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import unnamed.LocationTracker;
import unnamed.NetworkUtils;
import unnamed.TimeFormat;
import org.parceler.Parcels;
import timber.log.Timber;

/** A feed fragment that shows the posts of a tag.
 */
public class PreviewFeedTagFragment extends FeedFragment {

    private Tag      tag;
    private int      locationMode;
    private Realm realm;
    /**
     * Shared by every fetch; addPagingParams clears it first, so each request carries only freshly
     * built keys.
     */
    private final ArrayMap<String, String> requestParams = new ArrayMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a RealmActivity or this cast fails; getRealm hands this
        // instance to the base class.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isFirstRun      = false;
        useSimpleList   = false;
        showHelpPosts   = false;
        feedPresenter.setClearStorage(false);

        emptyStateType    = 1;
        emptyStateIcon    = R.drawable.ic_feed_empty_state;
        emptyFeedTitle    = getString(R.string.empty_feed_title);
        emptyFeedSubtitle = getString(R.string.empty_feed_subtitle);

        Bundle extras = getArguments();
        if (extras != null) {
            // Later code calls tag.getId() with no null check (the compose click and
            // addPagingParams), so the "tag" argument must be present.
            tag     = (Tag) Parcels.unwrap(extras.getParcelable("tag"));
            if (tag != null) {
                feedType  = tag.getId();
            }
            // getInt yields 0 when "location_mode" is absent.
            locationMode = extras.getInt("location_mode");

            Timber.d("LOC MODE: %s", locationMode);
        }
        feedPresenter.setFeedMode(feedType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedAdapter.setPagingEnabled(false);
        // The swipe-to-refresh gesture is turned off for tag feeds.
        swipeContainer.setEnabled(false);

        FloatingActionButton fabNewPost = (FloatingActionButton) getActivity().findViewById(R.id.fab_new_post);
        fabNewPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ComposeMessageActivity.class);
                // Passes the tag id so the composed message is linked to this tag; the result
                // returns with request code 11.
                intent.putExtra("tagId", tag.getId());
                startActivityForResult(intent, 11);
            }
        });

        // With no cached post there are no cursor keys, so the first request carries only the
        // location, if known, and the tag filter.
        addPagingParams(false);
        feedPresenter.fetchPlaceMessagesPage(requestParams);
        showLoadingIndicator();
    }

    @Override
    protected Realm getRealm() {
        return realm;
    }

    @Override
    public void reloadFeed() {
        super.reloadFeed();

        if (NetworkUtils.isOnline()) {
            addPagingParams(false);
            if (feedPresenter != null) {
                feedPresenter.fetchPlaceMessagesPage(requestParams);
            }
        }
    }

    @Override
    public void loadMorePosts() {
        if (NetworkUtils.isOnline()) {
            addPagingParams(true);
            // Unlike reloadFeed, this calls feedPresenter without a null check.
            feedPresenter.fetchPlaceMessagesPage(requestParams);

        } else {
            removeLoadingIndicator();
        }
    }

    /**
     * The cursor logic matches the venue feed: the chosen message's UTC creation time goes out as
     * "before" or "after", plus its id. The last known device location is added as decimal
     * strings, for example latitude 52.5 becomes "52.5", and both coordinates are left out when no
     * location is known.
     */
    private void addPagingParams(boolean loadingOlder) {
        requestParams.clear();
        String timestamp;

        FeedPost feedPost = findFeedPost(loadingOlder);
        if (feedPost != null) {
            FeedMessage feedmsg = feedPost.getMessage();
            if (feedmsg != null) {
                java.util.Date utc = AndroidUtils.toUtc(feedmsg.getCreatedAt());
                timestamp = TimeFormat.format(utc, "yyyy-MM-dd HH:mm:ss");

                if (loadingOlder) {
                    requestParams.put("before", timestamp);

                } else {
                    requestParams.put("after", timestamp);
                }
                requestParams.put("id", feedmsg.getId());
            }
        }

        Location mLastLocation = LocationTracker.getInstance(getAppContext()).getLastLocation();
        if (mLastLocation != null) {
            requestParams.put("latitude", String.valueOf(mLastLocation.getLatitude()));
            requestParams.put("longitude", String.valueOf(mLastLocation.getLongitude()));
        }

        // Builds a JSON array by concatenation; for example, a tag id of t1 gives ["t1"].
        String tagId = "[\"" + tag.getId() + "\"]";
        requestParams.put("post_tags", tagId);
    }

    /**
     * A dialog is shown per event; OK also resets the default EventBus.
     */
    public void onEventMainThread(FeedPostDoesNotExist event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_title_error));
        builder.setMessage(event.getError());
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                EventBus.getDefault().removeAllStickyEvents();
            }
        });

        builder.create().show();
    }

    @Override
    public void onEventMainThread(EventAPIErrorOccurred event) {
        // The dialog appears only for a non-empty error string; the event is posted again to the
        // default EventBus either way.
        if (!TextUtils.isEmpty(event.getErrorString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(event.getErrorString());
            builder.setNegativeButton(getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
        EventBus.getDefault().post(event);
    }

}
