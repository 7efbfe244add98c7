/*
 * Tests logging in by email against the test backend. Before each test the session is cleared, so
 * the app starts signed out. Each test signs up its own email directly through the auth API.
 * loginScreen then clicks Welcome's login button, takes the login screen as the next screen and
 * fills in email and password. The tests cover a successful login that opens Home, a wrong
 * password that shows a dialog message, and a password reset confirmed by a toast.
 */
package com.torvevan.login;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    /** Welcome's log-in button, then the email form filled in. */
    private static Activity loginScreen(String email, String password) throws Exception {
        // Welcome is built only so its login button can be clicked, and that click starts the
        // login screen.
        Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.btn_login).performClick();
        Activity login = Screens.next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        return login;
    }

    private static void signUp(String email) throws Exception {
        // The password must match the "secret1" that logInOpensHome types. The full name "Ana" is
        // what that test reads back.
        ServiceClient.getInstance().getAuthService().signUp(email, "secret1", 1, "1990-1-2", 0, "Ana", null, null).execute();
    }

    @Test
    public void logInOpensHome() throws Exception {
        signUp("ana.login@mail.example");
        loginScreen("ana.login@mail.example", "secret1").findViewById(R.id.btn_email_login).performClick();
        Screens.next(HomeActivity.class);
        // The name comes from the account manager's current user, which the login has set.
        assertEquals("Ana", AccountManager2.getInstance().getCurrentUser().getFullname());
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        signUp("ana.wrong@mail.example");
        loginScreen("ana.wrong@mail.example", "guessed").findViewById(R.id.btn_email_login).performClick();
        // The error appears only after the server answers, so the test polls until any dialog
        // exists.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message is compared with a literal string, not a string resource.
        assertEquals("Wrong email or password", message.getText().toString());
    }

    @Test
    public void resetPasswordConfirms() throws Exception {
        signUp("ana.reset@mail.example");
        // The password is left empty, since only the email is needed after boarding_start is
        // clicked.
        Activity login = loginScreen("ana.reset@mail.example", "");
        login.findViewById(R.id.boarding_start).performClick();
        // After the click on boarding_start, the same email-login button sends a reset request
        // instead of logging in.
        login.findViewById(R.id.btn_email_login).performClick();
        // The toast appears after the server responds, so the test waits for one to exist.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.toast_pass_reset), ShadowToast.getTextOfLatestToast());
    }
}
