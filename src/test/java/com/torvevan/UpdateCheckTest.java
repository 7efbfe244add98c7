package com.torvevan;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.torvevan.eventbus.EventUpdateAvailable;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private ActivityController<StartActivity> mStart;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() throws Exception {
        Backend.start().getStore().setAndroidVersion(2, "1.1");
    }

    @After
    public void tearDown() throws Exception {
        Backend.start().getStore().setAndroidVersion(1, "1.0");
        // Home is closed before StartActivity, the reverse of the order they were built in.
        mHome.pause().stop().destroy();
        mStart.pause().stop().destroy();
        EventBus.getDefault().removeStickyEvent(EventUpdateAvailable.class);
        AccountManager2.getInstance().clearSession();
    }

    /** The server has a newer release than this install: Home offers it, and Update opens the store's page. */
    @Test
    public void newerReleaseOpensTheStore() throws Exception {
        Screens.signedUp("Ann");
        mStart = Robolectric.buildActivity(StartActivity.class).setup();
        // Builds Home from StartActivity's recorded start, assuming that start is the first one
        // recorded.
        mHome = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        String message = mHome.get().getString(R.string.update_dialog_message);
        // The dialog is shown only after the version check answers, so the test polls for it.
        Backend.waitFor(() -> updateDialog(message) != null);
        updateDialog(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the store intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The system's permission requests from Home's feed come first.
        Intent store;
        // If no start other than a permission request is recorded, getNextStartedActivity returns
        // null and getAction throws.
        do {
            store = shadowOf(mHome.get()).getNextStartedActivity();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(store.getAction()));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torvevan", store.getDataString());
    }

    /** The update dialog over this Home; screens other tests left open take the event too. */
    private AlertDialog updateDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // Unwraps context wrappers, such as a dialog's themed context, until this Home or a
            // context that is not a wrapper is reached; a dialog owned by another test's Home
            // never reaches this Home and is skipped.
            while (owner instanceof ContextWrapper && owner != mHome.get()) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            TextView text = dialog.findViewById(android.R.id.message);
            // isShowing excludes dismissed dialogs that the shadow still lists, and the message
            // check tells the update dialog apart from other dialogs on Home.
            if (owner == mHome.get() && dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
