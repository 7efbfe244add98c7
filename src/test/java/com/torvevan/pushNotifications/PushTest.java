/*
 * Covers push notifications in two paths. In the first, Home leads to the registration service
 * being started. The test runs that service itself and polls the backend store until the device's
 * registration id is listed for the user. In the second, a GCM receive broadcast carrying a
 * follower push must post exactly one notification. The intent behind that notification is then
 * used to build the profile screen, which must show the follower's name. Screens built are kept in
 * mScreens so tearDown can take them down and clear the session.
 */
package com.torvevan.pushNotifications;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager2;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.noScreenShown();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : mScreens) {
            screen.pause().stop().destroy();
        }
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void homeRegistersTheDevice() throws Exception {
        CurrentUser ann = Screens.signedUp("Ann");
        mScreens.add(Robolectric.buildActivity(StartActivity.class).setup());
        // Home is built from the intent that Start started, so it gets the same action and extras.
        mScreens.add(Robolectric.buildActivity(HomeActivity.class, shadowOf(mApp).getNextStartedActivity()).setup());
        // Android runs the service Home asks for.
        Intent intent;
        // Other services started by Home are skipped until the registration service's intent comes
        // up.
        do {
            intent = shadowOf(mApp).getNextStartedService();
        } while (!RegistrationIntentService.class.getName().equals(intent.getComponent().getClassName()));
        // Robolectric does not run started services, so the service is created and given one start
        // command, with flags 0 and start id 1.
        Robolectric.buildService(RegistrationIntentService.class, intent).create().startCommand(0, 1);

        // The store is polled until its device list for the user holds the id the helper reports.
        Backend.waitFor(() -> Backend.start().getStore().devices(ann.getUserId())
                .contains(PushNotificationsHelper.getRegistrationId(mApp)));
    }

    /** Bob follows Ann while her app is in the background; the push shows a notification that opens his profile. */
    @Test
    public void followerPushOpensTheFollowersProfile() throws Exception {
        CurrentUser bob = Screens.signedUp("Bob");
        CurrentUser ann = Screens.signedUp("Ann");
        ServiceClient.getInstance().getUsersService().favorite(bob.getToken(), ann.getUserId()).execute();
        // As GCM hands the server's push to the manifest's receiver.
        mApp.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(mApp.getPackageName())
                .putExtra("uto", ann.getUserId()).putExtra("t", "user").putExtra("st", "11")
                .putExtra("text", "Bob started following you")
                .putExtra("user", "{\"userId\":\"" + bob.getUserId() + "\",\"fullname\":\"Bob\"}"));
        // The broadcast above targets the app's package category, and its extras are read by the
        // app's receiver.
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so a duplicate post from the push would fail the
        // test.
        Backend.waitFor(() -> shadowOf(notifications).size() == 1);

        // The notification's PendingIntent is unwrapped through its shadow to the saved Intent,
        // and the profile is built from it as a tap on the notification would do.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, open).setup();
        mScreens.add(profile);
        TextView name = (TextView) profile.get().findViewById(R.id.username);
        // getText returns a CharSequence, so contentEquals compares it without converting it to a
        // String.
        Backend.waitFor(() -> "Bob".contentEquals(name.getText()));
    }
}
