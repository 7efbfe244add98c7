package com.torvevan.login;

import android.content.Intent;

import com.torvevan.Backend;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Other tests in this JVM leave a signed-in user in the app's store.
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void freshStartOpensWelcome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A guest session does not outlive the app: the next start drops it and shows Welcome. */
    @Test
    public void guestSessionIsClearedAtStart() throws Exception {
        AccountManager2.getInstance().loginAnonymously(
                ServiceClient.getInstance().getAuthService().signInAnonymous().execute().body().getToken());
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.next(WelcomeActivity.class);
        assertNull(AccountManager2.getInstance().getCurrentUser());
    }

    /** A member signed in before, as the app stores them: the next start opens Home. */
    @Test
    public void storedMemberStartsAtHome() throws Exception {
        Screens.signedUp("Ann");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
