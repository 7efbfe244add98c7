/*
 * Runs the "continue with Facebook" button twice to cover both branches. With no account for the
 * token, the welcome screen starts RegisterActivity, whose Registration extra carries the current
 * Facebook access token. After an account is signed up through the auth service with that token,
 * the same button leads to HomeActivity. That screen carries facebook_login=true, and the
 * signed-in user's full name is "Bo".
 */
package com.torvevan.welcome;

import android.content.Intent;

import com.facebook.AccessToken;
import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.RegisterActivity;
import com.torvevan.login.model.Registration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Clears the session so the first Facebook login finds no signed-in user.
        AccountManager2.getInstance().clearSession();
    }

    /** A first Facebook login opens registration with it; once that account exists, the same login goes home. */
    @Test
    public void newUserRegistersThenKnownUserGoesHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.continue_with_facebook_layout).performClick();
        // Waits until the welcome screen has started some activity, then takes that intent.
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent register = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        String fbToken = ((Registration) register.getParcelableExtra("registration")).getFacebookAccessToken();
        // The registration must carry the token of the current Facebook AccessToken, not some
        // other token.
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), fbToken);

        ServiceClient.getInstance().getAuthService()
                .signUp("bo.fb@mail.example", null, 2, null, 0, "Bo", "Facebook", fbToken).execute();
        welcome.findViewById(R.id.continue_with_facebook_layout).performClick();
        assertEquals(true, Screens.next(HomeActivity.class).getIntent().getBooleanExtra("facebook_login", false));
        // The name comes from the account created above, showing the session now belongs to it.
        assertEquals("Bo", AccountManager2.getInstance().getCurrentUser().getFullname());
    }
}
