/*
 * Drives the app from launch through the feed's filter screen to the search screen, and checks
 * that typing a lowercase name lists the member whose name is stored capitalised. Backend.start
 * and both Screens.signedUp calls come before the start screen opens, so both members exist when
 * the search runs. Each Screens.next call takes the screen that the previous tap launched, so the
 * taps must happen in this order.
 */
package com.torvevan.search;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.feed.HomeActivity;
import com.torvevan.filter.FilterActivity;
import com.torvevan.login.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** From the feed's filter, the search screen finds another member by part of their name. */
    @Test
    public void typingANameListsThatUser() throws Exception {
        Backend.start();
        Screens.signedUp("Wendelin");
        Screens.signedUp("Ann");
        Robolectric.buildActivity(StartActivity.class).setup();
        HomeActivity home = Screens.next(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.menu_filter);
        Screens.next(FilterActivity.class).findViewById(R.id.search_layout).performClick();
        SearchActivity search = Screens.next(SearchActivity.class);

        ((EditText) search.findViewById(R.id.search_input)).setText("wendelin");
        // The user stops typing; the screen searches after a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        // Waits until shows finds the row instead of checking once, since the result may not be in
        // the list yet when the pause ends.
        Backend.waitFor(() -> shows(search, "Wendelin"));
    }

    /**
     * Scans only the rows the RecyclerView has laid out as children. It compares the whole text of
     * each row's single_text_view, so "Wendelin" does not match "Wendelin Smith". Rows without
     * that view are skipped, and an empty list gives false.
     */
    private static boolean shows(SearchActivity search, String name) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.single_text_view);
            if (text != null && name.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }
}
