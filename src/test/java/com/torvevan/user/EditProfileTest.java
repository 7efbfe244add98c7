/*
 * Checks that edits made on the profile editor reach the server: a new name and about text, a
 * birthday picked for an account that had none, an empty name refused after the photo is removed,
 * and a save sent while the screen is rebuilt. openEdit opens the member's own profile, taps Edit
 * and stores both controllers in fields. tearDown waits for outstanding requests and then destroys
 * those two screens. Every test must therefore call openEdit.
 */
package com.torvevan.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Set by openEdit; tearDown destroys this screen after the edit screen.
     */
    private ActivityController<ProfileActivity> mProfile;
    private ActivityController<EditProfileActivity> mEdit;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    @After
    public void tearDown() throws Exception {
        // Lets requests still in flight finish before the screens that sent them are destroyed.
        Backend.waitForRequests();
        // Edit is destroyed before profile, the reverse of the order openEdit opened them.
        mEdit.pause().stop().destroy();
        mProfile.pause().stop().destroy();
    }

    @Test
    public void changedNameAndAboutAreSaved() throws Exception {
        CurrentUser me = Screens.signedUp("Ann");
        EditProfileActivity edit = openEdit(me).get();
        ((TextView) edit.findViewById(R.id.et_name)).setText("Ann Marsh");
        ((TextView) edit.findViewById(R.id.et_about)).setText("Loves hiking");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        Backend.waitFor(edit::isFinishing);

        // The name is read from the backend's store, and the about text through the users service.
        assertEquals("Ann Marsh", Backend.start().getStore().fullName(me.getUserId()));
        assertEquals("Loves hiking", ServiceClient.getInstance().getUsersService()
                .getUser(me.getToken(), me.getUserId()).execute().body().getAboutMe());
    }

    @Test
    public void accountWithoutBirthdayOrAboutTextSavesAPickedBirthday() throws Exception {
        // Signed up with a null birthday and no about text, so the editor starts with both empty.
        CurrentUser me = ServiceClient.getInstance().getAuthService().signUp("bea" + System.nanoTime() + "@example.com",
                "secret12", 2, null, 0, "Bea", null, null).execute().body();
        AccountManager2.getInstance().saveCurrentUser(me);
        EditProfileActivity edit = openEdit(me).get();
        edit.findViewById(R.id.lbl_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the saved birthday should read
        // 1990-05-12.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper, so the date-set callback reaches the screen before Done is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(edit).clickMenuItem(R.id.action_done);
        Backend.waitFor(edit::isFinishing);

        // Formatted with Locale.US, so the digits do not depend on the default locale.
        assertEquals("1990-05-12", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ServiceClient.getInstance()
                .getUsersService().getUser(me.getToken(), me.getUserId()).execute().body().getBirthday()));
    }

    @Test
    public void refusedNameKeepsTheScreenOpenAfterThePhotoIsRemoved() throws Exception {
        CurrentUser me = Screens.signedUp("Ann");
        // A 40 by 30 RGB PNG written to a temp file gives the member a real avatar before the
        // editor opens.
        File png = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        MediaType form = MediaType.parse("multipart/form-data");
        // The upload reply is saved as the current user, so the editor opens for a member with a
        // photo.
        AccountManager2.getInstance().saveCurrentUser(ServiceClient.getInstance().getUsersService().uploadAvatar(
                RequestBody.create(form, me.getToken()), "", "profile", MultipartBody.Part.createFormData("avatar",
                        png.getName(), RequestBody.create(MediaType.parse("image/png"), png))).execute().body());
        EditProfileActivity edit = openEdit(me).get();
        edit.findViewById(R.id.btn_change_photo).performClick();
        // "Remove photo"
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        ((TextView) edit.findViewById(R.id.et_name)).setText("");
        // With the name emptied, the save is refused; after the pending requests finish, the
        // screen must still be open.
        shadowOf(edit).clickMenuItem(R.id.action_done);
        Backend.waitForRequests();
        assertFalse(edit.isFinishing());

        ((TextView) edit.findViewById(R.id.et_name)).setText("Ann Marsh");
        // A valid name on the same screen must now save and close it.
        shadowOf(edit).clickMenuItem(R.id.action_done);
        Backend.waitFor(edit::isFinishing);
        assertEquals("Ann Marsh", Backend.start().getStore().fullName(me.getUserId()));
    }

    @Test
    public void profileSavedWhileTheScreenIsTurnedReachesTheServer() throws Exception {
        CurrentUser me = Screens.signedUp("Ann");
        mEdit = openEdit(me);
        ((TextView) mEdit.get().findViewById(R.id.et_name)).setText("Ann Marsh");
        shadowOf(mEdit.get()).clickMenuItem(R.id.action_done);
        // recreate rebuilds the activity right after Done, while the save may still be under way;
        // the new name must still reach the server.
        mEdit.recreate();
        Backend.waitForRequests();

        assertEquals("Ann Marsh", Backend.start().getStore().fullName(me.getUserId()));
    }

    /** From the user's own profile, its edit button. */
    private ActivityController<EditProfileActivity> openEdit(CurrentUser me) throws Exception {
        // Opens the profile for the member's own id; Edit is a menu item on that screen.
        mProfile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", me.getUserId())).setup();
        shadowOf(mProfile.get()).clickMenuItem(R.id.action_edit);
        mEdit = Screens.nextScreen(EditProfileActivity.class);
        return mEdit;
    }
}
