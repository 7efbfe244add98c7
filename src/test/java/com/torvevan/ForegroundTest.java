package com.torvevan;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.torvevan.login.StartActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.XMPPService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

import unnamed.AccountManager2;
import unnamed.LocationTracker;
import unnamed.XmppChatService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the app does as its first screen shows and its last one goes: chat and location tracking. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager lists the registered location update listeners, which
     * backgroundStopsLocationUpdates inspects.
     */
    private final LocationManager mLocations = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
    private CurrentUser mUser;
    /**
     * Every test sets this through foreground(), so tearDown can close it without a null check.
     */
    private ActivityController<StartActivity> mStart;
    /**
     * Only networkBackReconnectsChat builds the service; in the other tests it stays null, and
     * tearDown skips the chat shutdown.
     */
    private ServiceController<XMPPService> mChat;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.noScreenShown();
        // The tracker outlives a test, holding an earlier application's location client.
        Field tracker = LocationTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // The field is static, so set takes null as its target object, and null as the new value.
        tracker.set(null, null);
        // Granted before any screen is built, since the tests expect the app to register for and
        // receive GPS fixes.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The system keeps the last connectivity broadcast; registering for it hands it over at once.
        mApp.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        mUser = Screens.signedUp("Ann");
    }

    @After
    public void tearDown() throws Exception {
        // Runs the rest of the lifecycle in Android's order, so the screen's stop handling runs
        // before destroy.
        mStart.pause().stop().destroy();
        if (mChat != null) {
            mChat.destroy();
            // A fresh XmppChatService reports the connection the destroyed service left behind, so
            // waiting for null keeps a live connection from reaching the next test.
            Backend.waitFor(() -> new XmppChatService().getConnection() == null);
        }
        AccountManager2.getInstance().clearSession();
    }

    /** The app as Android brings up its first screen; returns the chat service start it asked for. */
    private Intent foreground() {
        mStart = Robolectric.buildActivity(StartActivity.class).setup();
        Intent intent;
        // The app may start other services first, so started intents are discarded until one names
        // XMPPService; if none does, getNextStartedService returns null and getComponent throws.
        do {
            intent = shadowOf(mApp).getNextStartedService();
        } while (!XMPPService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void foregroundStartsChatAndSendsTheLocation() throws Exception {
        assertTrue(foreground().getBooleanExtra("should_connect_immediately", false));
        Screens.gpsFix(52.5213, 13.4094);
        // The fix reaches the server asynchronously, so the store is polled until this user has a
        // position.
        Backend.waitFor(() -> Backend.start().getStore().position(mUser.getUserId()) != null);
        // The tolerance of 1e-4 degrees allows for rounding along the way.
        assertArrayEquals(new double[] {52.5213, 13.4094}, Backend.start().getStore().position(mUser.getUserId()), 1e-4);
    }

    @Test
    public void networkBackReconnectsChat() throws Exception {
        // Delivers the intent recorded by foreground() to the service with flags 0 and start id 1,
        // so the service sees the same extras Android would pass.
        mChat = Robolectric.buildService(XMPPService.class, foreground()).create().startCommand(0, 1);
        Backend.waitFor(XmppChatService::isOnline);
        // Drops the live connection from outside, as a lost network would.
        new XmppChatService().getConnection().disconnect();

        // The second wait passes only once the app has connected again after this broadcast.
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Backend.waitFor(XmppChatService::isOnline);
    }

    @Test
    public void backgroundStopsLocationUpdates() throws Exception {
        foreground();
        // No fix yet: the tracker waits for one.
        Backend.waitFor(() -> !shadowOf(mLocations).getLocationUpdateListeners().isEmpty());
        // The screen is stopped but not destroyed, so only the stop handling can have removed the
        // listeners; tearDown destroys it afterwards.
        mStart.pause().stop();
        assertTrue(shadowOf(mLocations).getLocationUpdateListeners().isEmpty());
    }
}
