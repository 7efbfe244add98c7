/*
 * Checks that an image picked on the avatar screen ends up as the member's avatar on the server.
 * After a member signs up, the avatar image is tapped and the first menu item is chosen, which
 * must start a chooser intent. The chooser is answered with a FileProvider content Uri to a
 * generated PNG. Once the image view no longer shows its placeholder, done is tapped, the tags
 * screen must open, and the backend store must hold an avatar URL for the user.
 */
package com.torvevan.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.tags.TagsActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAvatarTest {

    /**
     * The user is set in setUp, and its id is used to look up the avatar in the store.
     */
    private CurrentUser mUser;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        mUser = Screens.signedUp("Cleo");
    }

    @Test
    public void pickedImageBecomesTheAvatarOnTheServer() throws Exception {
        AddAvatarActivity avatar = Robolectric.buildActivity(AddAvatarActivity.class).setup().get();
        ImageView image = (ImageView) avatar.findViewById(R.id.user_avatar);
        // The placeholder drawable is kept so the wait can tell by reference when the picked image
        // replaces it.
        Drawable placeholder = image.getDrawable();
        image.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);

        // The gallery hands back a content Uri of a small picture.
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File file = new File(avatar.getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // getUriForFile needs an authority whose provider covers the file's directory, and
        // otherwise throws. The test gets a content Uri here, not the file Uri used in the gallery
        // test.
        Uri picked = FileProvider.getUriForFile(avatar, "com.torvevan.provider", file);
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The drawables are compared by reference, so any new drawable ends the wait.
        Backend.waitFor(() -> image.getDrawable() != placeholder);

        avatar.findViewById(R.id.btn_done).performClick();
        Screens.next(TagsActivity.class);
        // The store is read only after the tags screen has opened.
        assertNotNull(Backend.start().getStore().avatarUrl(mUser.getUserId()));
    }
}
