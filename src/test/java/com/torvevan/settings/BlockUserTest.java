/*
 * Checks blocking from both sides through the profile screen, the blocked-users list and the local
 * Realm copy of a user. setUp starts the backend and clears any stored session before each test.
 * In both tests the screens act as Ann, the member signed up second, while she views Bob's
 * profile. The store that Backend.start returns is read directly to confirm what the server kept,
 * not only what the screen shows.
 */
package com.torvevan.settings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import stubserver.Store;
import unnamed.AccountManager2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockUserTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void blockedUserIsListedAndCanBeUnblocked() throws Exception {
        // Backend.start is called again only to reach the store whose block records the asserts
        // read; setUp has already started it.
        Store store = Backend.start().getStore();
        CurrentUser bob = Screens.signedUp("Bob");
        CurrentUser ann = Screens.signedUp("Ann");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", bob.getUserId())).setup().get();
        TextView name = (TextView) profile.findViewById(R.id.username);
        // Waits for Bob's name before tapping Block, so the tap comes after the profile has
        // loaded.
        Backend.waitFor(() -> "Bob".contentEquals(name.getText()));
        shadowOf(profile).clickMenuItem(R.id.action_block);
        View blocked = profile.findViewById(R.id.user_blocked);
        Backend.waitFor(() -> blocked.getVisibility() == View.VISIBLE);
        // Checks the store and not only the screen, so a block that shows locally but is never
        // sent fails here.
        assertTrue(store.blockedBetween(ann.getUserId(), bob.getUserId()));

        // Settings > Blocked users; a tap on the row opens the profile again.
        BlockedUsersActivity list = Robolectric.buildActivity(BlockedUsersActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Exactly one row must show, and it must be Bob's; the count also rules out extra rows.
        Backend.waitFor(() -> rows.getChildCount() == 1
                && "Bob".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText()));
        rows.getChildAt(0).performClick();
        // Screens.next picks up the profile that the row tap started. It must show Bob as still
        // blocked before the same menu item is tapped again, which this time unblocks him.
        ProfileActivity again = Screens.next(ProfileActivity.class);
        View blockedAgain = again.findViewById(R.id.user_blocked);
        Backend.waitFor(() -> blockedAgain.getVisibility() == View.VISIBLE);
        shadowOf(again).clickMenuItem(R.id.action_block);
        Backend.waitFor(() -> blockedAgain.getVisibility() == View.GONE);
        assertFalse(store.blockedBetween(ann.getUserId(), bob.getUserId()));
    }

    @Test
    public void blockedByTheOtherUserIsNotStoredAsBlockedByMe() throws Exception {
        CurrentUser bob = Screens.signedUp("Bob");
        CurrentUser ann = Screens.signedUp("Ann");
        // Bob's own token blocks Ann directly through the service, without any screen, so only the
        // block from Bob's side exists.
        ServiceClient.getInstance().getUsersService().blockUser(bob.getToken(), ann.getUserId()).execute();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", bob.getUserId())).setup().get();
        View blocked = profile.findViewById(R.id.user_blocked);
        // The blocked view also shows when the other member did the blocking, so here the wait
        // only marks that the profile has loaded.
        Backend.waitFor(() -> blocked.getVisibility() == View.VISIBLE);
        // Bob blocked Ann; Ann has not blocked Bob, so her menu must go on offering Block.
        Realm realm = Realm.getDefaultInstance();
        try {
            // Looks up the copy of Bob held in the default Realm; its isBlockedFromMe flag must
            // stay false.
            assertFalse(realm.where(User.class).equalTo("userId", bob.getUserId()).findFirst().isBlockedFromMe());
        } finally {
            // Closed in finally, so a failed assert does not leave this Realm instance open.
            realm.close();
        }
    }
}
