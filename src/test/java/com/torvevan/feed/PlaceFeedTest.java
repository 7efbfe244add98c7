/*
 * Checks that a place's feed lists only the posts made at that place. Posts are created straight
 * through the service client, then the app is driven from the start screen through Home's filter
 * menu, the filter screen and search to the café's feed. Each screen it opens goes through
 * Posts.show or Posts.next, so tearDown can destroy them, newest first.
 */
package com.torvevan.feed;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.filter.FilterActivity;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.login.StartActivity;
import com.torvevan.search.SearchActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceFeedTest {

    /** "Café am Platz" of the stand-in's seed. */
    private static final String CAFE = "5a0000000000000000000011";

    @After
    public void tearDown() {
        // Destroys the screens registered through Posts in this test; without it their listeners
        // would still react during the next test.
        Posts.close();
    }

    /** Two posts made at a café; the café found in search opens its feed, which lists both and no other. */
    @Test
    public void placeFoundInSearchListsItsPosts() throws Exception {
        Backend.start();
        CurrentUser ann = Screens.signedUp("Ann");
        // The café is fetched from the server by its seed id, so postedAt attaches the same place
        // that the search later finds.
        Place cafe = ServiceClient.getInstance().getLocationsService().getPlace(ann.getToken(), CAFE).execute().body().getPlace();
        Posts.postedAt(ann, cafe, "Great flat white here");
        Posts.postedAt(ann, cafe, "Free table by the window");
        // Posted without a place, so it must stay out of the café's feed.
        Posts.posted(ann, "Lost keys near the station");

        // setup() runs create, start and resume; show registers the screen for close().
        Posts.show(Robolectric.buildActivity(StartActivity.class).setup());
        shadowOf(Posts.next(HomeActivity.class)).clickMenuItem(R.id.menu_filter);
        Posts.next(FilterActivity.class).findViewById(R.id.search_layout).performClick();
        SearchActivity search = Posts.next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_input)).setText("café");
        // The user stops typing; the screen searches after a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_view);
        // Search results come from the backend, so this polls until the café's row is shown.
        Backend.waitFor(() -> Posts.shown(results, "Café am Platz") != null);
        Posts.shown(results, "Café am Platz").performClick();

        RecyclerView feed = (RecyclerView) Posts.next(PreviewFeedActivity.class).findViewById(R.id.feed_list);
        // The absence check runs only after both café posts are listed, so it cannot pass on a
        // feed that simply has not loaded yet.
        Backend.waitFor(() -> lists(feed, "Great flat white here") && lists(feed, "Free table by the window"));
        assertFalse(lists(feed, "Lost keys near the station"));
    }

    /** Whether a row's message starts with the text (the place follows it: "... at Café am Platz"). */
    private static boolean lists(RecyclerView feed, String text) {
        // Only the rows currently laid out as children of the list are checked.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView message = feed.getChildAt(i).findViewById(R.id.post_message);
            if (message != null && message.getText().toString().startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
