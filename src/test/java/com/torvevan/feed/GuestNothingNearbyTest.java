/*
 * Runs a guest from the welcome screen into the home feed at a spot with no posts, and checks that
 * the feed shows its empty state. setUp starts the backend, drops any stored session and puts a
 * fresh fix in the shared location tracker before any screen is built. The test builds the welcome
 * screen and taps its guest button to reach Home. tearDown clears the fix again and destroys
 * whichever screens were built.
 */
package com.torvevan.feed;

import android.content.Context;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountManager2;
import unnamed.LocationTracker;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GuestNothingNearbyTest {

    private ActivityController<WelcomeActivity> mWelcome;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Drops whatever session an earlier test left, so this test starts signed out.
        AccountManager2.getInstance().clearSession();
        // The tracker outlives a test; in the middle of the South Pacific nobody posts.
        Context app = RuntimeEnvironment.getApplication();
        LocationTracker.getInstance(app).clearLastLocation();
        LocationTracker.getInstance(app).saveLocation(-48.9f, -123.4f);
    }

    @After
    public void tearDown() {
        // Cleared here as well, so the next test does not start at this empty spot.
        LocationTracker.getInstance(RuntimeEnvironment.getApplication()).clearLastLocation();
        // mHome is only set once the guest button has led to Home, so it may still be null here.
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
        mWelcome.pause().stop().destroy();
    }

    /** The hot feed is empty, so the feed turns to new; that is empty too, and says so. */
    @Test
    public void guestWithNoPostsNearbySeesEmptyState() throws Exception {
        mWelcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        mWelcome.get().findViewById(R.id.browse_as_guest).performClick();
        mHome = Screens.nextScreen(HomeActivity.class);

        HomeActivity home = mHome.get();
        // The empty state is looked up as text inside the feed list itself, not in a separate
        // view.
        Backend.waitFor(() -> Posts.shown(home.findViewById(R.id.feed_list), home.getString(R.string.empty_feed_title)) != null);
        // With the empty state up, the loading overlay must be hidden too, or it would cover the
        // message.
        assertFalse(home.findViewById(R.id.loading_wrapper).isShown());
    }
}
