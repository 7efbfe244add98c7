/*
 * Checks three ways the app ends a session and returns to the welcome screen: logging out from
 * settings, an account deactivated on the server, and a password changed through another session.
 * Each test stores a freshly signed-up member on the device and launches the start screen. It then
 * expects the start and welcome screens in turn, with no current user left. setUp clears any
 * stored session first, so the member from signedIn is the only one stored.
 */
package com.torvevan.settings;


import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager2;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    /** A member signed up and stored on the device, as a login leaves them. */
    private static CurrentUser signedIn(String email) throws Exception {
        // Signs up through the auth service rather than the screens, with the fixed password
        // secret1, which sessionEndedElsewhereIsLoggedOut later signs in with. Each test passes
        // its own email, so each gets its own account.
        CurrentUser user = ServiceClient.getInstance().getAuthService()
                .signUp(email, "secret1", 1, "1990-1-2", 0, "Cy", null, null).execute().body();
        // Storing the returned user on the device is the step that makes the member count as
        // signed in here.
        AccountManager2.getInstance().saveCurrentUser(user);
        return user;
    }

    @Test
    public void logOutFromSettingsReturnsToWelcome() throws Exception {
        signedIn("cy.out@mail.example");
        Robolectric.buildActivity(StartActivity.class).setup();
        HomeActivity home = Screens.next(HomeActivity.class);
        Screens.settingsRow(home, home.getString(R.string.settings_logout)).performClick();

        // Logout goes back through the start screen, which then opens welcome; both must appear in
        // this order.
        Screens.next(StartActivity.class);
        Screens.next(WelcomeActivity.class);
        assertNull(AccountManager2.getInstance().getCurrentUser());
    }

    /** The stand-in answers a deactivated account's token with 89; the app logs out on it. */
    @Test
    public void deactivatedAccountIsLoggedOut() throws Exception {
        CurrentUser user = signedIn("cy.gone@mail.example");
        // The account is deactivated on the server before launch, so the device still holds the
        // old token when home opens.
        ServiceClient.getInstance().getUsersService().deactivateUserAccount(user.getToken(), 0).execute();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Home must open first; the app's handling of the deactivated token then brings it back to
        // start and welcome.
        Screens.next(HomeActivity.class);

        Screens.next(StartActivity.class);
        Screens.next(WelcomeActivity.class);
        assertNull(AccountManager2.getInstance().getCurrentUser());
    }

    /** Changing the password on another device ends this device's session: the stand-in answers 64, and the app logs out as on 89. */
    @Test
    public void sessionEndedElsewhereIsLoggedOut() throws Exception {
        signedIn("cy.moved@mail.example");
        // A second sign-in yields another session's token. The raw body of signIn is parsed into a
        // CurrentUser with the client's Gson to read that token.
        String otherDevice = ServiceClient.getInstance().getGson().fromJson(ServiceClient.getInstance().getAuthService()
                .signIn("cy.moved@mail.example", "secret1").execute().body().string(), CurrentUser.class).getToken();
        // Only the other token is used here; the token saved on the device is left as it was, and
        // the password goes from secret1 to secret2.
        ServiceClient.getInstance().getUsersService().changePassword(otherDevice, "", "secret1", "secret2", null).execute();
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.next(HomeActivity.class);

        Screens.next(StartActivity.class);
        Screens.next(WelcomeActivity.class);
        assertNull(AccountManager2.getInstance().getCurrentUser());
    }
}
