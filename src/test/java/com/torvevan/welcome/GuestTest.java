/*
 * Checks the guest path from the welcome screen. After "browse as guest", HomeActivity opens with
 * an anonymous current user, the first tab selected and HomeFeedFragment in the content frame.
 */
package com.torvevan.welcome;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.feed.HomeActivity;
import com.torvevan.feed.fragments.HomeFeedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.support.design.widget.TabLayout;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Clears any session left by another test, so the anonymous user can only come from the
        // guest click.
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void browseAsGuestOpensHomeFeed() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.browse_as_guest).performClick();

        HomeActivity home = Screens.next(HomeActivity.class);
        assertTrue(AccountManager2.getInstance().getCurrentUser().isUserAnonymous());
        // Tab position 0 must be selected when home opens for a guest.
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFeedFragment);
    }
}
