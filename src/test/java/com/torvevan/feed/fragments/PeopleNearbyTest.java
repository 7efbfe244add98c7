/*
 * Tests the Locals tab of Home, which lists users near the current user. Other users report their
 * location through the API. Then Ann signs up, and openLocalsAt fakes a GPS fix, starts Home,
 * waits for the location tracker to get a fix and switches to the second tab. Both setUp and
 * tearDown forget earlier tests, and tearDown destroys Home so it stops taking the app's events.
 */
package com.torvevan.feed.fragments;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import unnamed.LocationTracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleNearbyTest {

    /**
     * Set by openLocalsAt and destroyed by tearDown.
     */
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.forgetEarlierTests();
    }

    @After
    public void tearDown() throws Exception {
        // The home screen would still take the app's events in the next test.
        mHome.pause().stop().destroy();
        Screens.forgetEarlierTests();
    }

    @Test
    public void nearbyUserIsListedInLocals() throws Exception {
        // Carl's phone reported a spot 100 m from where Ann stands.
        CurrentUser carl = Screens.signedUp("Carl");
        // 64.1475 against Ann's 64.1466 is 0.0009 degrees of latitude at the same longitude, about
        // 0.0009 × 111 km ≈ 100 m.
        ServiceClient.getInstance().getLocationsService()
                .getUserCurrentLocation(carl.getToken(), 64.1475, -21.9426).execute();
        Screens.signedUp("Ann");
        RecyclerView grid = openLocalsAt(64.1466, -21.9426);
        Backend.waitFor(() -> shows(grid, "Carl"));
    }

    @Test
    public void nextPageOfLocalsStartsAfterTheUsersShown() throws Exception {
        // 21 people near the pier: the first page shows 20 of them.
        for (int i = 0; i < 21; i++) {
            // The names run from Near0 to Near20, all at one spot.
            CurrentUser near = Screens.signedUp("Near" + i);
            ServiceClient.getInstance().getLocationsService()
                    .getUserCurrentLocation(near.getToken(), 47.3660, 8.5410).execute();
        }
        Screens.signedUp("Ann");
        // 0.0005 degrees of latitude north of them, about 55 m.
        RecyclerView grid = openLocalsAt(47.3665, 8.5410);
        // 20 users and the load-more item, with or without the banner.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() >= 21);

        // After the tab switch, the content frame holds the PeopleFragment.
        PeopleFragment people = (PeopleFragment) mHome.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The next page's offset must equal the 20 users already shown.
        assertEquals("20", people.buildRequestParams(false).get("offset"));
    }

    /** With location granted and a GPS fix at the spot, opens Home and its Locals tab and returns the grid. */
    private RecyclerView openLocalsAt(double latitude, double longitude) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The shadow hands this fix out as the GPS provider's last known location.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = mHome.get();
        // The home feed starts the tracker; Locals reads the fix it leaves.
        Backend.waitFor(() -> LocationTracker.getInstance(home).getLastLocation() != null);
        // The tab strip is the TabLayout's first child, and its child 1 is the second tab, Locals.
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The Locals view appears only after the tab switch is handled, so this polls for it.
        Backend.waitFor(() -> home.findViewById(R.id.people_recycler_view) != null);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.people_recycler_view);
        return grid;
    }

    private static boolean shows(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = (TextView) grid.getChildAt(i).findViewById(R.id.grid_user_name);
            // Only the rows laid out now are checked, and the name must match in full.
            if (text != null && name.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }
}
