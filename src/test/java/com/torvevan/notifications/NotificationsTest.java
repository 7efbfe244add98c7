/*
 * Checks that a follow shows up in the notifications tab and that opening it marks it read. The
 * follow is made through the users API with the follower's token. StartActivity is launched, and
 * Home is taken as the next screen. A click on the tab at index 3 opens the notifications list.
 * row polls the visible rows by username prefix, and clicking the row opens the follower's
 * profile. isRead then polls the server until the newest-listed notification is flagged read.
 */
package com.torvevan.notifications;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Bob follows Ann; her notifications tab lists it, and opening it marks it read on the server. */
    @Test
    public void followShowsInNotificationsAndOpeningMarksItRead() throws Exception {
        Backend.start();
        CurrentUser bob = Screens.signedUp("Bob");
        CurrentUser ann = Screens.signedUp("Ann");
        ServiceClient.getInstance().getUsersService().favorite(bob.getToken(), ann.getUserId()).execute();

        Robolectric.buildActivity(StartActivity.class).setup();
        HomeActivity home = Screens.next(HomeActivity.class);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // The list fills asynchronously, so row returns null until the list and the row exist.
        Backend.waitFor(() -> row(home, "Bob") != null);
        row(home, "Bob").performClick();

        Screens.next(ProfileActivity.class);
        Backend.waitFor(() -> isRead(ann));
    }

    /** The row whose user names start with this name. */
    private static View row(HomeActivity home, String name) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.notifications_recycler_view);
        // The null check lets the polling start before the notifications view has been created.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView user = list.getChildAt(i).findViewById(R.id.lbl_username);
            // The match is by prefix, so a label with more text after the name still matches.
            if (user != null && user.getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isRead(CurrentUser user) throws Exception {
        NotificationItem item = ServiceClient.getInstance().getNotificationsService()
                .getNotifications(user.getToken(), "", 20, null, null, null).execute().body().getNotificationItems().get(0);
        // The read flag is an int, and 1 counts as read.
        return item.getNotification().getIsRead() == 1;
    }
}
