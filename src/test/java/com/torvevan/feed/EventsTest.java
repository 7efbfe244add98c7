package com.torvevan.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.events.model.realm.Event;
import com.torvevan.login.StartActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocationTracker;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /** In Berlin, today's events list shows Street Food Week; "going" is kept by the server and counted on the card. */
    @Test
    public void markGoingOnTodaysEvent() throws Exception {
        Backend.start();
        CurrentUser ann = Screens.signedUp("Ann");
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.next(HomeActivity.class);
        // Berlin, stored as the city chooser stores it; the tracker outlives a test, so its old fix goes first.
        LocationTracker.getInstance(app).clearLastLocation();
        LocationTracker.getInstance(app).saveLocation(52.52f, 13.405f);

        // As the feed's events card "view more" opens it.
        Intent intent = new Intent(app, EventsActivity.class).putExtra("events_mode", "today");
        EventsActivity screen = Robolectric.buildActivity(EventsActivity.class, intent).setup().get();
        Backend.waitFor(() -> card(screen, "Street Food Week") != null);
        card(screen, "Street Food Week").findViewById(R.id.btn_going).performClick();

        Backend.waitFor(() -> going(ann).getGoing().getIsGoing() == 1);
        String count = app.getString(R.string.going_count, String.valueOf(going(ann).getGoing().getTotalCount()));
        Backend.waitFor(() -> ((TextView) card(screen, "Street Food Week").findViewById(R.id.event_people_count))
                .getText().toString().endsWith(count));
    }

    /** On an event's own screen, "going" stays counted on the card when the card is drawn again. */
    @Test
    public void goingStaysWhenEventCardIsDrawnAgain() throws Exception {
        Backend.start();
        Screens.signedUp("Bob");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SingleEventActivity.class).putExtra("event_id", "5c0000000000000000000002");
        SingleEventActivity screen = Robolectric.buildActivity(SingleEventActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_going) != null);
        TextView people = (TextView) list.getChildAt(0).findViewById(R.id.event_people_count);
        String before = people.getText().toString();
        list.getChildAt(0).findViewById(R.id.btn_going).performClick();
        Backend.waitFor(() -> !before.equals(people.getText().toString()));
        String counted = people.getText().toString();

        // As scrolling the card out and back in does.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        assertEquals(counted, people.getText().toString());
        Screens.forgetEarlierTests();
    }

    private static View card(EventsActivity screen, String name) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_events);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.event_name);
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Street Food Week as the server now shows it to this user. */
    private static Event going(CurrentUser user) throws Exception {
        for (Event event : ServiceClient.getInstance().getEventService().getEvents(user.getToken(), 52.52, 13.405,
                20000, 10, 0, "smart", "today", null, null, null).execute().body().getEvents()) {
            if ("Street Food Week".equals(event.getName())) {
                return event;
            }
        }
        throw new AssertionError("no Street Food Week");
    }
}
