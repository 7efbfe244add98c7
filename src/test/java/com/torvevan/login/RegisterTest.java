/*
 * Tests registration by email. submit fills the register form with an email, a fixed password, an
 * optional name, a gender spinner index and a birth date from the date dialog. It then taps next
 * and returns the latest dialog. The first test goes from Welcome through the confirmation dialog,
 * the avatar screen and the tags screen to Home, checking the name stored on the server along the
 * way. The second test leaves the name empty and checks both the field error and the dialog
 * message. Each email includes System.nanoTime(), so every sign-up uses a fresh address on the
 * shared backend.
 */
package com.torvevan.login;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.feed.HomeActivity;
import com.torvevan.tags.TagsActivity;
import com.torvevan.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    /** Fills the form; a null name leaves that field empty. Returns the dialog the next button opens. */
    private static AlertDialog submit(RegisterActivity register, String email, String name) {
        ((TextView) register.findViewById(R.id.reg_email)).setText(email);
        ((TextView) register.findViewById(R.id.reg_password)).setText("secret12");
        // With a null name, the name field keeps whatever it held, which is empty on a freshly
        // built screen.
        if (name != null) {
            ((TextView) register.findViewById(R.id.reg_name)).setText(name);
        }
        ((Spinner) register.findViewById(R.id.reg_gender)).setSelection(1);
        register.findViewById(R.id.reg_birth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so this picks 7 March 2000.
        date.updateDate(2000, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        register.findViewById(R.id.btn_register_next).performClick();
        // This is the dialog opened by next: a confirmation in the first test and an error in the
        // second.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void signUpByEmailLeadsThroughAvatarAndTagsToHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = Screens.next(RegisterActivity.class);
        String email = "ann" + System.nanoTime() + "@example.com";
        submit(register, email, "Ann").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AddAvatarActivity avatar = Screens.next(AddAvatarActivity.class);
        String userId = AccountManager2.getInstance().getCurrentUser().getUserId();
        // Right after the avatar screen opens, the backend store must already hold the name typed
        // into the form.
        assertEquals("Ann", Backend.start().getStore().fullName(userId));
        avatar.findViewById(R.id.btn_done).performClick();

        TagsActivity tags = Screens.next(TagsActivity.class);
        // The tags screen's greeting is built from the registered name.
        assertEquals("Ann, what are you interested in?", ((TextView) tags.findViewById(R.id.hey_user)).getText().toString());
        ViewGroup picker = (ViewGroup) tags.findViewById(R.id.tags_picker);
        // Tags load asynchronously, so at least two are awaited before the first two are clicked.
        Backend.waitFor(() -> picker.getChildCount() >= 2);
        picker.getChildAt(0).performClick();
        picker.getChildAt(1).performClick();
        tags.findViewById(R.id.btn_done).performClick();
        Screens.next(HomeActivity.class);
    }

    @Test
    public void emptyNameIsShownAsAnError() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen is built directly rather than reached through Welcome.
        AlertDialog dialog = submit(register, "bob" + System.nanoTime() + "@example.com", null);

        // The empty name shows two things: an error on the field's TextInputLayout and a general
        // message in the dialog.
        assertEquals(register.getString(R.string.err_name_empty),
                ((TextInputLayout) register.findViewById(R.id.input_layout_name)).getError().toString());
        assertEquals(register.getString(R.string.register_fix_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
