package com.torvevan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AccountManager2;

import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen: Robolectric records a started activity, Android would run it. */
public final class Screens {

    private Screens() {}

    /** Waits until the app starts an activity of this class, then creates and shows it. */
    public static <T extends Activity> T next(final Class<T> type) throws Exception {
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
        return Robolectric.buildActivity(type, app.getNextStartedActivity()).setup().get();
    }

    /** A new account on the stand-in, made and stored as the app's sign-up does, as the current user. */
    public static CurrentUser signedUp(String name) throws Exception {
        CurrentUser user = ServiceClient.getInstance().getAuthService().signUp(name + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, name, null, null).execute().body();
        AccountManager2.getInstance().clearSession();
        AccountManager2.getInstance().saveCurrentUser(user);
        return user;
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
