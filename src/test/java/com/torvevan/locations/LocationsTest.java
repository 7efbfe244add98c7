/*
 * Runs the city chooser, the member's locations and the nearby-place picker against the test
 * backend. Before each test a member is signed up and the shared tracker's last location is
 * cleared. Every screen built goes into mScreens, so tearDown can take each one down and end the
 * session. Asynchronous lists are polled with Backend.waitFor until the wanted row exists. Each
 * row is then looked up again and clicked, and the result intent is unwrapped with Parceler.
 */
package com.torvevan.locations;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.feed.HomeActivity;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.UserPlace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager2;
import unnamed.LocationTracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import org.parceler.Parcels;

/** Where the member is: the city chooser, their neighbourhoods and a nearby place for a post. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    /**
     * This is Robolectric's application, used to build intents, read strings, and see started
     * activities and system services.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.signedUp("Ann");
        // The tracker outlives a test; a fix of an earlier one would stay.
        LocationTracker.getInstance(mApp).clearLastLocation();
    }

    @After
    public void tearDown() {
        // Screens are destroyed in the order they were built.
        for (ActivityController<?> screen : mScreens) {
            screen.pause().stop().destroy();
        }
        // The session is cleared so the next test starts signed out before its own setUp signs a
        // member up.
        AccountManager2.getInstance().clearSession();
    }

    /** Opened as Home's feed opens it when it has no location. */
    private SearchLocationsActivity cityChooser() {
        // The chooser is built with a plain explicit intent and no extras.
        ActivityController<SearchLocationsActivity> screen = Robolectric.buildActivity(SearchLocationsActivity.class,
                new Intent(mApp, SearchLocationsActivity.class)).setup();
        mScreens.add(screen);
        return screen.get();
    }

    @Test
    public void approveWithNoCityAsksForOne() {
        cityChooser().findViewById(R.id.btn_approve).performClick();
        assertEquals(mApp.getString(R.string.search_locations_no_selected), ShadowToast.getTextOfLatestToast());
    }

    /** Berlin, chosen, is where Home's feed looks; the member's locations then are its neighbourhoods. */
    @Test
    public void chosenCityOpensHomeAndGivesItsNeighbourhoods() throws Exception {
        SearchLocationsActivity chooser = cityChooser();
        RecyclerView cities = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        // The wait only polls for the row. The row is looked up again once it exists, because the
        // list fills asynchronously.
        Backend.waitFor(() -> Screens.row(cities, R.id.venue_title, "Berlin") != null);
        Screens.row(cities, R.id.venue_title, "Berlin").performClick();
        chooser.findViewById(R.id.btn_approve).performClick();
        // Approving starts Home through the application, so the started intent is read from the
        // application's shadow.
        Intent home = shadowOf(mApp).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The latitude must be 52.52 within 0.001, which shows the chosen city became the
        // tracker's last location.
        assertEquals(52.52, LocationTracker.getInstance(mApp).getLastLocation().getLatitude(), 1e-3);

        // As the compose screen asks where to post.
        ActivityController<UserLocationsActivity> screen = Robolectric.buildActivity(UserLocationsActivity.class,
                new Intent(mApp, UserLocationsActivity.class).putExtra("open_locations_list_for_new_post", true)).setup();
        // The screen was opened with the new-post extra set to true. It is kept for teardown like
        // the chooser.
        mScreens.add(screen);
        RecyclerView mine = (RecyclerView) screen.get().findViewById(R.id.locations_recycler_view);
        Backend.waitFor(() -> Screens.row(mine, R.id.venue_title, "Kreuzberg") != null);
        // The click goes to the row's main_view child rather than to the row view itself.
        Screens.row(mine, R.id.venue_title, "Kreuzberg").findViewById(R.id.main_view).performClick();
        // The done menu item sets the result intent, which carries the picked UserPlace parcel
        // under "location_object".
        shadowOf(screen.get()).clickMenuItem(R.id.action_done);
        UserPlace picked = Parcels.unwrap(shadowOf(screen.get()).getResultIntent().getParcelableExtra("location_object"));
        assertEquals("Kreuzberg", picked.getName());
    }

    @Test
    public void nearbyPlaceIsPickedForAPost() throws Exception {
        // Fine location is granted before the screen is built, so it can ask for updates at once.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // As the compose screen opens the place picker.
        ActivityController<LocationsListActivity> screen = Robolectric.buildActivity(LocationsListActivity.class,
                new Intent(mApp, LocationsListActivity.class).putExtra("select_location", true)).setup();
        mScreens.add(screen);
        LocationManager locations = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        // A fix given before the screen registers its listener would reach no one, so the test
        // waits for at least one listener.
        Backend.waitFor(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        Screens.gpsFix(52.5205, 13.4090);

        RecyclerView places = (RecyclerView) screen.get().findViewById(R.id.recycler_view);
        // A count above 1 means at least one place follows the fixed first row.
        Backend.waitFor(() -> places.getAdapter().getItemCount() > 1);
        // Below the map the list shows a row at a time: "share my location", then the nearest place.
        places.scrollToPosition(1);
        Backend.waitFor(() -> Screens.row(places, R.id.venue_title, "Café am Platz") != null);
        Screens.row(places, R.id.venue_title, "Café am Platz").performClick();
        // The picker returns the chosen Place parcel under "location_item".
        Place picked = Parcels.unwrap(shadowOf(screen.get()).getResultIntent().getParcelableExtra("location_item"));
        assertEquals("Café am Platz", picked.getName());
    }
}
