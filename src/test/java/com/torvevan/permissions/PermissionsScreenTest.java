/*
 * Opens the permissions screen directly and taps go-to-settings. The test then checks that the
 * screen starts the location source settings for a result, with request code 17, and is finishing.
 */
package com.torvevan.permissions;

import android.provider.Settings;

import com.torvevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionsScreenTest {

    @Test
    public void goToSettingsOpensLocationSettings() {
        // Nothing in the app starts this screen; it is opened as Android opens a declared activity.
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        PermissionsActivity screen = controller.get();
        screen.findViewById(R.id.btn_go_to_settings).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(17, settings.requestCode);
        // The screen finishes itself right after starting settings.
        assertTrue(screen.isFinishing());
        // The test takes the screen down itself, since this class has no @After.
        controller.pause().stop().destroy();
    }
}
