/*
 * Shows the message feed for a single place. onViewCreated reads the place from the fragment
 * arguments, sets the toolbar title and hides the new-post button if the locally stored Place has
 * the category "City". It then asks the presenter for the first page, filtered by a "places"
 * parameter. reloadFeed and loadMorePosts rebuild the shared requestParams map through
 * addPagingParams before each presenter fetch. A separate network call fetches the place only to
 * refresh the toolbar title, and onStop cancels it.
 */
package com.torvevan.feed.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.locations.PlaceResponse;
import com.torvevan.eventbus.EventAPIErrorOccurred;
import com.torvevan.eventbus.feed.FeedPostDoesNotExist;
import com.torvevan.feed.ComposeMessageActivity;
import com.torvevan.feed.PreviewFeedActivity;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.locations.model.VenueObject;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Place;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AndroidUtils;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmList;
import unnamed.NetworkUtils;
import unnamed.PlaceConverter;
import unnamed.TimeFormat;
import org.parceler.Parcels;
import timber.log.Timber;

/** A feed fragment that handles the contents of a venue's feed.
 */
public class PreviewFeedFragment extends FeedFragment {
    /**
     * Holds the in-flight place request so onStop can cancel it; it stays null when fetchPlace
     * finds no token and enqueues nothing.
     */
    private Call<PlaceResponse> placeCall;
    private VenueObject venue;
    private String venueId;
    private Realm realm;
    /**
     * Shared by every message fetch; addPagingParams clears and refills it, so after a reload or
     * load-more it describes only the latest request.
     */
    private final ArrayMap<String, String> requestParams = new ArrayMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a RealmActivity or this cast throws ClassCastException; this
        // fragment uses the activity's Realm rather than opening its own, and getRealm returns it.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are assigned after super.onCreate, so they are the values in effect when the view
        // is built later.
        isFirstRun            = false;
        useSimpleList         = false;
        showHelpPosts         = false;
        feedPresenter.setClearStorage(false);

        emptyStateType        = 1;
        emptyStateIcon        = R.drawable.ic_feed_empty_state;
        emptyFeedTitle        = getString(R.string.empty_feed_title);
        emptyFeedSubtitle     = getString(R.string.empty_feed_subtitle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedAdapter.setPagingEnabled(false);

        String venueName = null;
        Bundle extras = getArguments();
        if (extras != null) {
            // The loading indicator is shown only when arguments exist; without them venueId stays
            // null.
            showLoadingIndicator();

            // "venue_object" wins over "venue_id": if both keys are present, only the VenueObject
            // is read.
            if (extras.containsKey("venue_object")) {
                venue   = extras.getParcelable("venue_object");
                if (venue != null) {
                    venueId   = venue.getId();
                    venueName = venue.getName();
                }

            } else if (extras.containsKey("venue_id")) {
                // The "venue_id" extra holds a Parceler-wrapped Place, not a plain id string, so
                // it is unwrapped and cast.
                Place place = (Place) Parcels.unwrap(extras.getParcelable("venue_id"));
                if (place != null) {
                    venueId   = place.getId();
                    venueName = place.getName();
                    // A VenueObject is built from the Place only when none was set earlier, so an
                    // existing venue is kept.
                    if (venue == null) {
                        venue = PlaceConverter.toVenueObject(place);
                    }
                }
            }

            // An empty or null name leaves the toolbar title untouched; placeCallback may
            // overwrite it later with the server's name.
            if (!TextUtils.isEmpty(venueName)) {
                ((PreviewFeedActivity) getActivity()).getToolbar().setTitle(venueName);
            }

            /* Now we know what type of feed this object displays */
            feedType = venueId;
        }

        /* Lets hide the FAB new post button for city level posts */
        FloatingActionButton fabNewPost = (FloatingActionButton) getActivity().findViewById(R.id.fab_new_post);

        // The lookup uses only the local Realm, so a place that isn't stored keeps the button
        // visible; a category hides it only if its name equals "City" exactly (the match is
        // case-sensitive).
        Place place = realm.where(Place.class).equalTo("id", venueId).findFirst();
        if (place != null) {
            RealmList<Category> categories = place.getCategories();
            if (categories != null && !categories.isEmpty()) {
                for (Category cat : categories) {
                    if (cat != null) {
                        String category = cat.getName();
                        if (category != null) {
                            if ("City".equals(category)) {
                                fabNewPost.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        fabNewPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ComposeMessageActivity.class);
                // The compose screen's result comes back to onActivityResult with request code 11.
                startActivityForResult(intent, 11);
            }
        });

        feedPresenter.setFeedMode(feedType);
        // Builds a JSON array literal by concatenation; for example, venueId abc gives ["abc"].
        requestParams.put("places", "[\"" + venueId + "\"]");
        feedPresenter.fetchPlaceMessagesPage(requestParams);

        // Runs alongside the message fetch and only affects the toolbar title.
        fetchPlace(venueId);
    }

    @Override
    public void onStop() {
        super.onStop();
        
        // Cancelling stops a late response from running placeCallback once the fragment is
        // stopped.
        if (placeCall != null) {
            placeCall.cancel();
        }
    }

    @Override
    protected Realm getRealm() {
        return realm;
    }

    @Override
    public void reloadFeed() {
        super.reloadFeed();
        Timber.i("ON REFRESH");

        // When offline, reloadFeed does nothing beyond super.reloadFeed and sends no request.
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
            if (feedPresenter != null) {
                feedPresenter.fetchPlaceMessagesPage(requestParams);
            }

        } else {
            // When offline, no request is made, so the indicator is removed here instead of when a
            // response arrives.
            removeLoadingIndicator();
        }
    }

    /**
     * Rebuilds requestParams from scratch. The cursor is the message of the post that
     * findFeedPost(loadingOlder) picks. Its creation time is converted to UTC and formatted, then
     * sent as "before" for older pages or "after" for newer ones, together with the message id.
     * For loadingOlder true the map becomes before, id and places. If no post or no message is
     * found, only "places" is sent, which matches the first-page request.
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

                String id = feedmsg.getId();
                if (loadingOlder) {
                    requestParams.put("before", timestamp);

                } else {
                    requestParams.put("after", timestamp);
                }

                requestParams.put("id", id);
            }
        }
        requestParams.put("places", "[\"" + venueId + "\"]");
    }

    /**
     * Uses only the place's name, to set the toolbar title; onFailure ignores failures, so the
     * title from the arguments stays.
     */
    private final WrappedCallback<PlaceResponse> placeCallback = new WrappedCallback<PlaceResponse>() {
        @Override
        public void onResponse(Response<PlaceResponse> response) {
            // Responses that arrive after the fragment is detached are dropped before any access
            // to the activity.
            if (isAdded()) {
                PlaceResponse placeData = response.body();
                if (placeData != null) {
                    Place place = placeData.getPlace();
                    if (place != null) {
                        String venueName = place.getName();
                        try {
                            if (getActivity() != null) {
                                ((PreviewFeedActivity) getActivity()).getToolbar().setTitle(venueName);
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
        }
    };

    /**
     * A dialog is shown for every such event; OK also resets the default EventBus.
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
        // The dialog appears only for a non-empty error string, but the event is posted again to
        // the default EventBus in every case.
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

    /**
     * Reads the token from currentUser; with a null token no request is made, placeCall stays
     * null, and the title comes only from the arguments.
     */
    private void fetchPlace(String venueId) {
        String token = currentUser.getToken();
        if (token != null) {
            placeCall = ServiceClient.getInstance().getLocationsService().getPlace(token, venueId);
            placeCall.enqueue(placeCallback);
        }
    }

}
