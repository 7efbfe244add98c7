/*
 * Keeps the items list behind an EventFeedAdapter on the holder's pager in step with EventWrapper
 * rows stored in Realm for the current mode. loadUpcomingEvents asks the event service for the
 * next 10 upcoming events after the start of the last event shown. The callback saves them as
 * wrappers in a Realm transaction, and refreshItems then rebuilds the list from Realm. The loading
 * flag keeps one request in flight; refreshItems and onFailure clear it, and only list type 3,
 * read once from FeedPreferences at construction, fetches from the network.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.events.EventsResponse;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventWrapper;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;

public final class EventsLoader {

    private final Realm realm;
    /**
     * Filter for stored wrappers; set it with setMode before refreshItems or a load, since it
     * starts at 0.
     */
    private int mode;
    private int listType;
    private boolean loading = false;
    private final EventFeedAdapter adapter;
    private final List<Object> items = new ArrayList<>();

    public EventsLoader(Fragment context, FeedAdapter.EventsViewHolder holder, Realm realm) {
        this.realm = realm;
        this.adapter = new EventFeedAdapter(context, items);
        holder.eventsPager.setAdapter(adapter);
        this.listType = FeedPreferences.getInstance().getMainFeedMode();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void refreshItems() {
        if (realm != null && !realm.isClosed()) {
            final RealmResults events = realm.where(EventWrapper.class).equalTo("mode", mode).findAll();
            // Clearing and notifying first, then reporting the whole new list as inserted from 0,
            // keeps the adapter's count matching items at each notification.
            items.clear();
            adapter.notifyDataSetChanged();

            items.addAll(events);

            // a full page of upcoming events gets a "load more" item appended
            if (items.size() >= 10 && listType == 3) {
                // Example: 12 stored events with list type 3 give 13 items, the last a
                // LoadMoreItem; 9 events give no extra item.
                items.add(new LoadMoreItem(true));
            }
            Timber.d("mObjects size: %s", items.size());
            adapter.notifyItemRangeInserted(0, items.size());
            loading = false;
        }
    }

    public void loadUpcomingEvents(String activationToken) {
        if (loading || listType != 3) return;

        if (NetworkUtils.isOnline()) {
            loading = true;
            String cursor = null;
            // Walks back from the end past non-event items such as a LoadMoreItem to take the last
            // event's start as the paging cursor; with no event the cursor stays null.
            if (!items.isEmpty()) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    final Object object = items.get(i);
                    if (object != null && object instanceof EventWrapper) {
                        final Event event = ((EventWrapper) object).getEvent();
                        if (event != null) {
                            cursor = event.getStart();
                            break;
                        }
                    }
                }
            }
            ServiceClient.getInstance()
                    .getEventService()
                    .getUpcomingEvents(activationToken, cursor, 10)
                    .enqueue(upcomingEventsCallback);
        }
    }

    private final WrappedCallback<EventsResponse> upcomingEventsCallback = new WrappedCallback<EventsResponse>() {
        @Override
        public void onResponse(Response<EventsResponse> response) {
            final EventsResponse eventsResponse = response.body();
            if (eventsResponse != null && realm != null && !realm.isClosed()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        final List<Event> events = eventsResponse.getEvents();
                        if (events != null && !events.isEmpty()) {
                            final List<EventWrapper> eventWrappers = new ArrayList<>();
                            for (Event event : events) {
                                if (event != null) {
                                    final Interested interested = event.getInterested();
                                    if (interested != null) {
                                        // The nested Interested and Going records take the event
                                        // id as their key so repeat downloads update them in
                                        // place.
                                        interested.setPrimaryKey(event.getId());
                                    }
                                    final Going going = event.getGoing();
                                    if (going != null) {
                                        going.setPrimaryKey(event.getId());
                                    }
                                    // Keying by event id and list type, e.g. id 42 with type 3
                                    // gives "42&3", lets one event be stored once per list type.
                                    final String uid = event.getId() + "&" + listType;
                                    final EventWrapper e = new EventWrapper(uid, event, mode);
                                    eventWrappers.add(e);
                                }
                            }
                            Timber.d("events list saved locally: %s", eventWrappers.size());
                            realm.copyToRealmOrUpdate(eventWrappers);
                            // Rebuilds the shown list from Realm after the copy, which also clears
                            // loading.
                            refreshItems();
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            loading = false;
        }
    };

}
