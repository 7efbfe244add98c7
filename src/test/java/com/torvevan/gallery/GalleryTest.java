/*
 * Drives the gallery end to end under Robolectric against the test backend. A member is signed up,
 * their profile is opened, and its pictures link leads into the gallery. openGallery stores both
 * controllers in fields that tearDown later takes down. Photos are added by answering the
 * gallery's pick request with a generated PNG, and each upload is checked on the server through
 * the app's own API. The first test deletes one photo and makes the other the avatar through the
 * photo browser. The second test checks that the grid fills again after the gallery is recreated.
 */
package com.torvevan.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.photo.PhotoBrowserActivity;
import com.torvevan.photo.realm.Photo;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.AccountManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Both controllers are set only by openGallery, and tearDown takes both down, so every test
     * must call openGallery before it ends.
     */
    private ActivityController<ProfileActivity> mProfile;
    private ActivityController<GalleryActivity> mGallery;

    @After
    public void tearDown() throws Exception {
        // The profile may ask for its user more than once and cancels only the latest call when it
        // stops, so the answers are awaited here; else a callback would run in the next test.
        Backend.waitForRequests();
        // The gallery goes down before the profile that started it, the reverse of the order they
        // were opened.
        mGallery.pause().stop().destroy();
        mProfile.pause().stop().destroy();
    }

    @Test
    public void uploadedPhotosAreBrowsedOneIsDeletedOneBecomesTheProfilePhoto() throws Exception {
        Backend.start();
        CurrentUser me = Screens.signedUp("Dora");
        GalleryActivity gallery = openGallery(me);
        RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.recycler_view);

        // Each upload is awaited before the next pick starts. For example, after i = 2 the loop
        // waits until the grid holds two rows.
        for (int i = 1; i <= 2; i++) {
            addPhoto(gallery, "photo" + i + ".png");
            // The lambda cannot capture the changing loop variable, so i is copied into an
            // effectively final local.
            final int count = i;
            Backend.waitFor(() -> grid.getChildCount() == count);
        }
        // The count is taken from the server as well as the grid, so a photo shown but never
        // uploaded would fail here.
        assertEquals(2, photosOnServer(me).size());

        // The browser pages through both photos; the first is deleted.
        grid.getChildAt(0).performClick();
        // Clicking a grid cell starts the browser, which the test takes up as the next screen.
        PhotoBrowserActivity browser = Screens.next(PhotoBrowserActivity.class);
        assertEquals(2, ((ViewPager) browser.findViewById(R.id.pager)).getAdapter().getCount());
        browser.findViewById(R.id.icon_more).performClick();
        Screens.pickFromMenu(browser.getString(R.string.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The browser finishes once the delete is done, and only then is the server list read.
        Backend.waitFor(browser::isFinishing);
        List<Photo> left = photosOnServer(me);
        assertEquals(1, left.size());
        // The gallery is cycled through pause and resume, and the test then expects the grid to
        // drop to the single photo left.
        mGallery.pause().resume();
        Backend.waitFor(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).performClick();
        browser = Screens.next(PhotoBrowserActivity.class);
        browser.findViewById(R.id.icon_more).performClick();
        // Unlike delete, making the avatar needs no confirmation dialog, and the browser finishes
        // on its own.
        Screens.pickFromMenu(browser.getString(R.string.menu_make_avatar));
        Backend.waitFor(browser::isFinishing);
        // The survivor's id must now be the current user's photo locally, and its URL must be the
        // avatar in the backend's store.
        assertEquals(left.get(0).getId(), AccountManager2.getInstance().getCurrentUser().getPhoto().getId());
        assertEquals(left.get(0).getPhoto(), Backend.start().getStore().avatarUrl(me.getUserId()));
    }

    @Test
    public void photosStayShownWhenTheGalleryIsRecreated() throws Exception {
        Backend.start();
        CurrentUser me = Screens.signedUp("Edna");
        GalleryActivity gallery = openGallery(me);
        RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.recycler_view);
        addPhoto(gallery, "photo.png");
        Backend.waitFor(() -> grid.getChildCount() == 1);

        // As on rotation.
        mGallery.recreate();
        RecyclerView shown = (RecyclerView) mGallery.get().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> shown.getChildCount() == 1);
    }

    /** Opens the user's profile and, from its pictures, the gallery. */
    private GalleryActivity openGallery(CurrentUser me) {
        // The profile gets the user id as its "userId" extra. Clicking its pictures layout records
        // the gallery intent rather than starting it.
        mProfile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("userId", me.getUserId())).setup();
        ProfileActivity profile = mProfile.get();
        profile.findViewById(R.id.pictures_layout).performClick();
        // The gallery is built from the exact intent the profile started, so it receives whatever
        // extras the profile put in.
        mGallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        return mGallery.get();
    }

    /** Adds a picture through the gallery's menu, picked as a file of that name. */
    private static void addPhoto(GalleryActivity gallery, String name) throws Exception {
        // The add-photo menu item opens a list dialog, and its item at position 1 starts the pick
        // activity answered below.
        shadowOf(gallery).clickMenuItem(R.id.action_add_photo);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        File file = new File(gallery.getFilesDir(), name);
        // A real 40 by 30 RGB PNG is written to the app's files directory, so the Uri points to a
        // readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // RESULT_OK with a file Uri hands the image to the gallery as a picker's answer would.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static List<Photo> photosOnServer(CurrentUser me) throws Exception {
        // The user's photos are fetched straight from the API with a blocking execute() call, with
        // the same fixed arguments each time.
        return ServiceClient.getInstance().getPhotosService().getUserPhotos(me.getToken(), me.getUserId(),
                null, null, null, 0).execute().body().getPhotos();
    }
}
