/*
 * Checks the welcome walkthrough's timed and tapped paging. The pager starts on page 0. After four
 * seconds of main-looper time the last bubble is visible and the pager has moved to page 1 by
 * itself. A click on the pager's second child then turns to page 2.
 */
package com.torvevan.welcome;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvevan.Backend;
import com.torvevan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {

    private ActivityController<WelcomeActivity> mWelcome;

    @After
    public void tearDown() {
        // Destroys the welcome screen so its timed page changes do not run on into later tests.
        mWelcome.pause().stop().destroy();
    }

    @Test
    public void firstSlidePlaysThenMovesOnAndATapMovesFurther() throws Exception {
        Backend.start();
        mWelcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ViewPager pager = (ViewPager) mWelcome.get().findViewById(R.id.pager);
        // The first slide must be showing before any looper time passes.
        assertEquals(0, pager.getCurrentItem());

        // The faces and bubbles appear one by one, then the walkthrough turns the page itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.bubble_i_ve_got_one).getVisibility());
        assertEquals(1, pager.getCurrentItem());

        // A tap on the second slide turns to the third.
        pager.getChildAt(1).performClick();
        // idle runs the work the click posted without moving the clock, so no timed page turn is
        // involved.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
