/*
 * Shows a paged list of events in a RecyclerView. onCreate reads the "events_mode" argument and
 * the main feed mode, and onViewCreated wires the adapter and scroll listener and then requests
 * the first page. In mode 3, loadEvents asks for past events after the end date of the last loaded
 * event. In any other mode it asks for events around the last known location at an item offset.
 * Both requests report to eventsCallback, which appends the page and keeps a LoadMoreItem footer
 * at the tail while pages keep arriving. The callback also clears the loading flag that the scroll
 * listener checks before starting the next page.
 */
package com.torvevan.feed.fragments;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.events.EventsResponse;
import com.torvevan.events.model.realm.Event;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import unnamed.EventFeedAdapter;
import unnamed.FeedPreferences;
import unnamed.LoadMoreItem;
import unnamed.LocationTracker;
import timber.log.Timber;

public class EventFragment extends TorveVanFragment implements View.OnClickListener {

    /**
     * Comes from the "events_mode" argument. While it is null or empty, loadEvents sends nothing.
     */
    private String eventsMode = null;
    /**
     * Set by the scroll listener when it starts a page and cleared when a response or failure
     * arrives. It stops overlapping scroll-triggered requests.
     */
    private boolean loading = false;
    /**
     * Read once per creation. The value 3 switches loading to past events paged by date.
     */
    private int eventMode;

    private CurrentUser currentUser;
    private ProgressBar progressBar;

    /**
     * The adapter shares this list. It mixes Event objects with at most one trailing LoadMoreItem,
     * so every change must be followed by an adapter notify call.
     */
    private final List<Object> feedItems = new ArrayList<>();
    private EventFeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
        adapter = new EventFeedAdapter(this, feedItems);
        Bundle args = getArguments();
        if (args != null) {
            eventsMode = args.getString("events_mode");
        }
        eventMode = FeedPreferences.getInstance().getMainFeedMode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The bar stays visible until the first response or failure hides it.
        progressBar.setVisibility(View.VISIBLE);

        RecyclerView feedView = (RecyclerView) view.findViewById(R.id.recycler_view_events);
        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());
        feedView.setLayoutManager(layoutManager);

        // The listener needs the layout manager to tell when the list end is reached.
        scrollListener.setLayoutManager(layoutManager);

        feedView.addOnScrollListener(scrollListener);
        feedView.setAdapter(adapter);

        loadEvents();
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Removes the footer only if it is the last item and reports that single removal. On an empty
     * list, or when the last item is an Event, it does nothing.
     */
    private void removeProgressItem() {
        if (feedItems.size() > 0) {
            int index = feedItems.size() - 1;
            if (index >= 0 && index < feedItems.size()) {
                Object feedItem = feedItems.get(index);
                if (feedItem != null && feedItem instanceof LoadMoreItem) {
                    feedItems.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int dy) {
            Timber.d("isRefreshing: %s / DY: %s", loading, dy);
            // The next page starts only on downward scrolling (dy > 0) and only when no request is
            // already running.
            if (!loading && dy > 0) {
                loading = true;
                loadEvents();
            }
        }
    };

    private void loadEvents() {
        if (TextUtils.isEmpty(eventsMode) || currentUser == null) {
            return;
        }
        // The offset counts the loaded items without the footer. For 10 events plus a
        // LoadMoreItem, the last item is the footer and offset stays 10. For 7 events with no
        // footer, offset becomes 7. A null last item resets it to 0.
        int offset = 0;

        String date = null;
        if (feedItems.size() > 0) {
            offset = feedItems.size() - 1;
            if (offset >= 0 && offset < feedItems.size()) {
                Object item = feedItems.get(offset);
                if (item != null) {
                    if (!(item instanceof LoadMoreItem)) {
                        offset = feedItems.size();
                    }
                } else {
                    offset = 0;
                }
            } else {
                offset = 0;
            }

            // This is used only by the past-events request. It stays null on the first page, while
            // the list is empty.
            date = getLastEventEnd();
        }
        Timber.i("DATE: %s", date);
        // mode 3 pages through past events by end date instead of by location
        if (eventMode != 3) {
            Location location = LocationTracker.getInstance(getAppContext()).getLastLocation();
            // Without a known location no request is sent, so the callback does not run.
            if (location != null) {
                ServiceClient.getInstance().getEventService().getEvents(
                        currentUser.getToken(),
                        location.getLatitude(),
                        location.getLongitude(),
                        20000,
                        10, offset, "smart", eventsMode, null, null, null
                ).enqueue(eventsCallback);
            }
        } else {
            // Both branches use the same callback, so their responses are handled the same way.
            ServiceClient.getInstance().getEventService().getPastEvents(currentUser.getToken(), date, 10).enqueue(eventsCallback);
        }
    }

    /**
     * Scans from the end and skips the footer and any null entries. It returns the end of the
     * newest Event, or null if there is none.
     */
    private String getLastEventEnd() {
        if (feedItems.size() > 0) {
            for (int i = feedItems.size() - 1; i >= 0; i--) {
                Object item = feedItems.get(i);
                if (item != null) {
                    if (item instanceof Event) {
                        return ((Event) item).getEnd();
                    }
                }
            }
        }
        return null;
    }

    private final WrappedCallback<EventsResponse> eventsCallback = new WrappedCallback<EventsResponse>() {
        @Override
        public void onResponse(Response<EventsResponse> response) {
            // A response that arrives after the fragment is detached is dropped, so the views and
            // adapter are not touched.
            if (!isAdded()) return;
            EventsResponse eventsResponse = response.body();
            // A null body or null event list changes nothing.
            if (eventsResponse != null) {
                List<Event> events = eventsResponse.getEvents();
                if (events != null) {
                    Timber.d("EVENT COUNT: %s", events.size());
                    if (!events.isEmpty()) {
                        // The old footer is removed first so that new events follow the earlier
                        // ones directly.
                        removeProgressItem();
                        feedItems.addAll(events);
                    } else if (feedItems.size() > 0) {
                        int index = feedItems.size() - 1;
                        if (index >= 0 && index < feedItems.size()) {
                            Object feedItem = feedItems.get(index);
                            if (feedItem != null && feedItem instanceof LoadMoreItem) {
                                feedItems.remove(index);
                            }
                        }
                    }
                    // The footer returns only after a non-empty page and when the list holds more
                    // than 3 items. A first page of 2 events gets no footer, but a page of 10
                    // does, giving 11 items.
                    if (feedItems.size() > 3) {
                        if (!events.isEmpty()) {
                            feedItems.add(new LoadMoreItem());
                        }
                    }
                    // A full refresh covers both the append and the silent removal in the
                    // empty-page branch.
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    loading = false;
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError requestError) {
            // Errors go to the inherited handleError. The bar is hidden and the flag cleared so a
            // later scroll can try again.
            if (!isAdded()) return;
            handleError(requestError);
            progressBar.setVisibility(View.GONE);
            loading = false;
        }
    };
}
