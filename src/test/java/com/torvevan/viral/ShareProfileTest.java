/*
 * Shares the signed-in user's own profile and checks what reaches the invite screen. The profile
 * is opened by intent and its share menu item is clicked. ShareItemActivity is built from the
 * intent the profile started, and its submit button is tapped. The intent the share screen then
 * starts must target InviteFriendsActivity with share_type 23, a non-empty image file and a
 * Facebook share image 1200 pixels wide. Both controllers are closed in tearDown.
 */
package com.torvevan.viral;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.invite.InviteFriendsActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareProfileTest {

    private ActivityController<ProfileActivity> mProfile;
    private ActivityController<ShareItemActivity> mShare;

    @After
    public void tearDown() {
        // Closes the share screen before the profile, the reverse of the order they were opened.
        mShare.pause().stop().destroy();
        mProfile.pause().stop().destroy();
    }

    @Test
    public void sharedProfileImageIsHandedToTheInviteScreen() throws Exception {
        Backend.start();
        CurrentUser me = Screens.signedUp("Ella");
        mProfile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("userId", me.getUserId())).setup();
        shadowOf(mProfile.get()).clickMenuItem(R.id.action_share_profile);
        // Builds the share screen from the exact intent the profile started, so it sees the extras
        // the profile put there.
        mShare = Robolectric.buildActivity(ShareItemActivity.class, shadowOf(mProfile.get()).getNextStartedActivity()).setup();
        ShareItemActivity share = mShare.get();
        share.findViewById(R.id.share_item_btn_submit_share).performClick();

        Intent invite = shadowOf(share).getNextStartedActivity();
        assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(23, invite.getIntExtra("share_type", 0));
        File image = new File(((Uri) invite.getParcelableExtra("image_file")).getPath());
        // File.length is 0 for a missing or empty file, so this requires the image to be written
        // with content.
        assertTrue(image.length() > 0);
        // Decodes the Facebook share image from its Uri path and checks the bitmap's width.
        assertEquals(1200, BitmapFactory.decodeFile(((Uri) invite.getParcelableExtra("facebook_share_image")).getPath()).getWidth());
    }
}
