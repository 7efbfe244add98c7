package com.torvevan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
}
