/*
 * Checks that changes made on settings screens reach the server: a new password, a new email, the
 * seen-status and private-chat push switches, and the invite link from sharing one's own profile.
 * setUp signs a member up before each test. openFromSettings launches the app, taps the row with
 * the given title and returns the screen that row starts. Each test then reads the result back
 * from the service with the member's token, or signs in with the new credentials, rather than
 * relying on the screen.
 */
package com.torvevan.settings;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.invite.InviteFriendsActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.viral.ShareItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The member from setUp; its token, email and id are used to check results against the server.
     */
    private CurrentUser mUser;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        mUser = Screens.signedUp("Set");
    }

    /** Opens the app, goes to the settings tab and taps the row with this title; returns the screen it opens. */
    private static <T extends Activity> T openFromSettings(int title, Class<T> screen) throws Exception {
        // Launching from StartActivity follows the same path a user takes to reach home.
        Robolectric.buildActivity(StartActivity.class).setup();
        HomeActivity home = Screens.next(HomeActivity.class);
        Screens.settingsRow(home, home.getString(title)).performClick();
        // Returns the screen that the row tap started, typed as the requested class.
        return Screens.next(screen);
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        // The old password typed below is secret12, the password the member from Screens.signedUp
        // has, as changedEmailSignsIn also relies on.
        Activity screen = openFromSettings(R.string.settings_change_password, ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.et_old_password)).setText("secret12");
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("fresh345");
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText("fresh345");
        shadowOf(screen).clickMenuItem(R.id.action_done);
        // isFinishing turning true marks that the screen accepted the change and closed.
        Backend.waitFor(screen::isFinishing);

        // Signing in with the new password must give HTTP 200.
        assertEquals(200, ServiceClient.getInstance().getAuthService()
                .signIn(mUser.getEmail(), "fresh345").execute().code());
    }

    @Test
    public void seenStatusOffIsKeptByServer() throws Exception {
        Activity screen = openFromSettings(R.string.settings_privacy, PrivacyActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        String text = screen.getString(R.string.settings_privacy_seen_status);
        // Waits until the list has bound the row with this title. The lookup is repeated on the
        // next line because the lambda's result is not kept.
        Backend.waitFor(() -> Screens.row(list, R.id.settings_item_title, text) != null);
        Screens.row(list, R.id.settings_item_title, text).findViewById(R.id.settings_item_switch).performClick();

        // Fetches the privacy settings again on each check until the server reports seen status
        // off.
        Backend.waitFor(() -> !ServiceClient.getInstance().getUsersService()
                .getUserPrivacy(mUser.getToken()).execute().body().isSendSeenStatus());
    }

    @Test
    public void privateChatPushOffIsKeptByServer() throws Exception {
        Activity screen = openFromSettings(R.string.settings_notifications, NotificationSettingsActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        String text = screen.getString(R.string.settings_notifications_private_chat);
        Backend.waitFor(() -> Screens.row(list, R.id.settings_item_title, text) != null);
        // Same pattern as the seen-status test, read back through the notifications service.
        Screens.row(list, R.id.settings_item_title, text).findViewById(R.id.settings_item_switch).performClick();

        Backend.waitFor(() -> !ServiceClient.getInstance().getNotificationsService()
                .getPushSettings(mUser.getToken()).execute().body().getUserPushSettings().isPrivateChat());
    }

    @Test
    public void changedEmailSignsIn() throws Exception {
        Activity screen = openFromSettings(R.string.settings_change_email, ChangeEmailActivity.class);
        // nanoTime keeps the new address unique across runs.
        String email = "moved" + System.nanoTime() + "@example.com";
        ((EditText) screen.findViewById(R.id.change_email)).setText(email);
        shadowOf(screen).clickMenuItem(R.id.action_done);
        Backend.waitFor(screen::isFinishing);

        // The unchanged password secret12 must work with the new email.
        assertEquals(200, ServiceClient.getInstance().getAuthService().signIn(email, "secret12").execute().code());
    }

    @Test
    public void sharedProfileCopiesInviteLink() throws Exception {
        Activity profile = openFromSettings(R.string.settings_my_profile, ProfileActivity.class);
        shadowOf(profile).clickMenuItem(R.id.action_share_profile);
        Screens.next(ShareItemActivity.class).findViewById(R.id.share_item_btn_submit_share).performClick();
        Activity invite = Screens.next(InviteFriendsActivity.class);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied once the stand-in has made it; until then the button copies nothing.
        Backend.waitFor(() -> {
            // The click sits inside the wait, so it is retried until the link exists and something
            // lands on the clipboard.
            invite.findViewById(R.id.invite_btn_other_copy_url).performClick();
            return clipboard.getPrimaryClip().getItemAt(0).getText() != null;
        });

        // Read again after the wait, when the clip text is known to be non-null.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Opens the link as a real URL. The \\A delimiter makes next() return the whole page in
        // one token.
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8")) {
            // The page behind the link must contain the member's id.
            assertTrue(page.useDelimiter("\\A").next().contains(mUser.getUserId()));
        }
    }
}
