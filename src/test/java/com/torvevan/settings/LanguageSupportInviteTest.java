/*
 * Covers three actions reached from the settings tab: switching the app language, sending a
 * support message, and sharing an invite link by SMS. setUp signs a member up, opens the start
 * screen and keeps the home screen's controller. Each controller a test opens is added to
 * mScreens, so tearDown can wind them down newest first. A language change rebuilds the home
 * screen, so mHome.get() is read afresh each time instead of being kept. The JVM locale saved in
 * setUp is put back after each test.
 */
package com.torvevan.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import com.apptentive.android.sdk.Apptentive;
import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.feed.HomeActivity;
import com.torvevan.invite.InviteFriendsActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.viral.ShareItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageSupportInviteTest {

    /**
     * Controllers in the order they were opened; tearDown walks the list backwards.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();
    private ActivityController<HomeActivity> mHome;
    private Locale mLocale;

    @Before
    public void setUp() throws Exception {
        // The app's language setting changes the JVM's default locale.
        mLocale = Locale.getDefault();
        Backend.start();
        Screens.signedUp("Lang");
        mScreens.add(Robolectric.buildActivity(StartActivity.class).setup());
        mHome = Screens.nextScreen(HomeActivity.class);
        mScreens.add(mHome);
    }

    @After
    public void tearDown() {
        // Newest first: each screen is paused, stopped and destroyed before the one opened under
        // it, like a back stack unwinding.
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            mScreens.get(i).pause().stop().destroy();
        }
        // Restored last, so a test that switched to Bulgarian does not leave it as the default for
        // later tests in the same JVM.
        Locale.setDefault(mLocale);
    }

    /** Scrolls the settings tab down as the user would until the row with this title shows; fails if it never does. */
    private View row(String title) throws Exception {
        return Screens.settingsRow(mHome.get(), title);
    }

    /** Taps the language row and picks this entry; the screen comes back in that language. */
    private void pickLanguage(String title, int which) throws Exception {
        // Remembers the current home activity, so the wait below can tell when a new one has
        // replaced it.
        Activity before = mHome.get();
        row(title).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // Returns only once mHome holds a different activity, meaning the language change has
        // rebuilt the home screen. Without this, the next row lookup could search the old screen.
        // In the test below, entry 1 turns the rows Bulgarian and entry 0 turns them back.
        Backend.waitFor(() -> mHome.get() != before);
    }

    @Test
    public void bulgarianShowsSettingsInBulgarianAndBack() throws Exception {
        pickLanguage("Language", 1);
        // The rows now read in Bulgarian: the language row is found by its Bulgarian title.
        row("Поддръжка");
        // The language row is now titled in Bulgarian, so it must be found by that title to pick
        // entry 0.
        pickLanguage("Език", 0);
        // Finding the English "Support" row again shows that entry 0 restored English.
        row("Support");
    }

    @Test
    public void supportMessageIsKept() throws Exception {
        // The title comes from resources rather than a literal, so the lookup follows the current
        // translation.
        row(mHome.get().getString(R.string.settings_support)).performClick();
        AlertDialog center = ShadowAlertDialog.getLatestAlertDialog();
        // nanoTime makes the text unique, so the wait cannot be met by a message sent in another
        // run.
        String text = "Photos do not load " + System.nanoTime();
        ((EditText) shadowOf(center).getView()).setText(text);
        // The positive button sends the text typed into the dialog's view.
        center.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits until the Apptentive SDK lists this exact text among its sent messages.
        Backend.waitFor(() -> Apptentive.getSentMessages().contains(text));
    }

    @Test
    public void smsInviteCarriesInviteLink() throws Exception {
        // The path runs through the profile, share and invite screens. Each controller is added to
        // mScreens as it opens, so tearDown destroys all of them.
        row(mHome.get().getString(R.string.settings_my_profile)).performClick();
        ActivityController<ProfileActivity> profile = Screens.nextScreen(ProfileActivity.class);
        mScreens.add(profile);
        shadowOf(profile.get()).clickMenuItem(R.id.action_share_profile);
        ActivityController<ShareItemActivity> share = Screens.nextScreen(ShareItemActivity.class);
        mScreens.add(share);
        share.get().findViewById(R.id.share_item_btn_submit_share).performClick();
        ActivityController<InviteFriendsActivity> invite = Screens.nextScreen(InviteFriendsActivity.class);
        mScreens.add(invite);
        // The phone's messaging app, which takes text to send.
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        // The filter accepts ACTION_SEND with plain text in the default category, which an
        // implicit text share needs in order to resolve to an activity.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        // Registers the activity and its filter with the package manager, so the send intent from
        // the SMS button has an activity to resolve to.
        shadowOf(invite.get().getPackageManager()).addActivityIfNotPresent(sms);
        shadowOf(invite.get().getPackageManager()).addIntentFilterForActivity(sms, send);
        invite.get().findViewById(R.id.share_by_sms).performClick();

        // The screen starts the messaging app for a result. The wait only peeks at that intent,
        // and the next line takes it.
        Backend.waitFor(() -> shadowOf(invite.get()).peekNextStartedActivityForResult() != null);
        String text = shadowOf(invite.get()).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TEXT);
        // The intent's text doubles as the failure message and must contain the screen's app link.
        assertTrue(text, text.contains(invite.get().getAppLink()));
    }
}
