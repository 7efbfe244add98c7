package com.torvevan;

import android.app.Activity;
import android.content.Intent;

import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.robolectric.Robolectric;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen as Android would. */
public final class Screens {

    private Screens() {}

    /** Waits until {@code from} starts an activity, checks it is {@code cls} and opens it with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent[] started = new Intent[1];
        // System screens such as the permission prompt name no component of the app: they are passed over.
        Backend.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** A new account on the stand-in, made and stored as the app's sign-up does, as the current user. */
    public static CurrentUser signedUp(String name) throws Exception {
        CurrentUser user = ServiceClient.getInstance().getAuthService().signUp(name + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, name, null, null).execute().body();
        AccountManager2.getInstance().clearSession();
        AccountManager2.getInstance().saveCurrentUser(user);
        return user;
    }
}
