package com.torvevan.user;

import android.content.Intent;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void changedNameAndAboutAreSaved() throws Exception {
        CurrentUser me = Screens.signedUp("Ann");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", me.getUserId())).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        EditProfileActivity edit = Screens.next(EditProfileActivity.class);
        ((TextView) edit.findViewById(R.id.et_name)).setText("Ann Marsh");
        ((TextView) edit.findViewById(R.id.et_about)).setText("Loves hiking");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        Backend.waitFor(edit::isFinishing);

        assertEquals("Ann Marsh", Backend.start().getStore().fullName(me.getUserId()));
        assertEquals("Loves hiking", ServiceClient.getInstance().getUsersService()
                .getUser(me.getToken(), me.getUserId()).execute().body().getAboutMe());
    }
}
