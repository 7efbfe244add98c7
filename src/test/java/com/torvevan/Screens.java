package com.torvevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AccountManager2;
import unnamed.AppVisibility;
import unnamed.FeedPreferences;
import unnamed.LocationTracker;

import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen: Robolectric records a started activity, Android would run it. */
public final class Screens {

    private Screens() {}

    /** Waits until the app starts an activity of this class, then creates and shows it. */
    public static <T extends Activity> T next(final Class<T> type) throws Exception {
        return nextScreen(type).get();
    }

    /** As next, but hands back the screen's controller, so the test can close the screen when it ends. */
    public static <T extends Activity> ActivityController<T> nextScreen(final Class<T> type) throws Exception {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Backend.waitFor(() -> {
            Intent intent = app.peekNextStartedActivity();
            if (intent == null) {
                return false;
            }
            // A permission request is the system's dialog over the screen, not a screen of the app.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                app.getNextStartedActivity();
                return false;
            }
            if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
                throw new AssertionError("started " + intent + ", not " + type.getName());
            }
            return true;
        });
        return Robolectric.buildActivity(type, app.getNextStartedActivity()).setup();
    }

    /** A new account on the stand-in, made and stored as the app's sign-up does, as the current user. */
    public static CurrentUser signedUp(String name) throws Exception {
        CurrentUser user = ServiceClient.getInstance().getAuthService().signUp(name + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, name, null, null).execute().body();
        AccountManager2.getInstance().clearSession();
        AccountManager2.getInstance().saveCurrentUser(user);
        return user;
    }

    /** The row of this list whose view textId shows exactly this text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Goes to Home's settings tab and scrolls down, as the user would, until the row with this title shows;
     * returns the row's tappable part.
     */
    public static View settingsRow(Activity home, String title) throws Exception {
        if (home.findViewById(R.id.recycler_view) == null) {
            ((ViewGroup) ((TabLayout) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(4).performClick();
        }
        Backend.waitFor(() -> home.findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> {
            list.scrollBy(0, row(list, R.id.settings_item_title, title) == null ? 300 : 0);
            return row(list, R.id.settings_item_title, title) != null;
        });
        return row(list, R.id.settings_item_title, title).findViewById(R.id.settings_item_wrapper);
    }

    /** The phone's GPS reports a fix here, now. */
    public static void gpsFix(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    /** The app's count of shown screens outlives a test: screens other tests left open count as shown. */
    public static void noScreenShown() throws Exception {
        Field started = AppVisibility.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.setInt(AppVisibility.getInstance(), 0);
    }

    /**
     * Drops what the app keeps in statics from earlier tests of this JVM: the location tracker and
     * feed preferences bound to an earlier test's application, the event bus with the screens left
     * registered on it and its sticky events, and the file provider's roots in an earlier test's
     * data folder.
     */
    public static void forgetEarlierTests() throws Exception {
        for (Class<?> type : new Class<?>[] {LocationTracker.class, FeedPreferences.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Picks the entry with this title in the menu that popped up last. */
    public static void pickFromMenu(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no " + title + " in the menu");
    }
}
