package com.torvevan.feed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.locations.LocationsListActivity;
import com.torvevan.tagPeople.TagPeopleActivity;
import com.torvevan.tags.SearchTagsActivity;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.tutorial.TutorialActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member writes a post from the home feed's compose button, near the stand-in's venues in Berlin Mitte. */
@RunWith(RobolectricTestRunner.class)
public class ComposePostTest {

    private CurrentUser mMe;
    private ActivityController<HomeActivity> mHome;
    private ComposeMessageActivity mCompose;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.forgetEarlierTests();
        mMe = Screens.signedUp("Ann");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        // Next to the stand-in's "Café am Platz".
        Screens.gpsFix(52.5215, 13.4092);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        mHome.get().findViewById(R.id.fab_new_post).performClick();
        mCompose = Screens.next(ComposeMessageActivity.class);
        // The compose screen covers the feed, which stops until the user is back.
        mHome.pause().stop();
        mCompose.findViewById(R.id.btn_hide_and_write).performClick();
    }

    @After
    public void tearDown() throws Exception {
        // A feed left open would still take the app's events in the next test.
        mHome.pause().stop().destroy();
        Screens.forgetEarlierTests();
    }

    @Test
    public void postWithTypeTagPersonAndPlaceIsSentAndShows() throws Exception {
        String text = "Who joins me for coffee " + UUID.randomUUID();
        String friend = "Tessa" + System.nanoTime();
        HomeFeedTest.member(friend);
        ((EditText) mCompose.findViewById(R.id.et_message)).setText(text);
        postType();

        mCompose.findViewById(R.id.ic_feed_post_tags).performClick();
        SearchTagsActivity tags = Screens.next(SearchTagsActivity.class);
        tap(typed(tags, R.id.search_tags, "Coffee"), "Coffee");
        shadowOf(tags).clickMenuItem(R.id.action_done);
        HomeFeedTest.returnResult(tags, mCompose);

        mCompose.findViewById(R.id.icon_tag_people).performClick();
        TagPeopleActivity people = Screens.next(TagPeopleActivity.class);
        tap(typed(people, R.id.search_tag_people, friend), friend);
        people.findViewById(R.id.btn_approve).performClick();
        HomeFeedTest.returnResult(people, mCompose);

        pickPlace("Café am Platz");

        FeedMessage sent = sendAndComeBack(text);
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : sent.getPostTags().getList()) {
            tagNames.add(tag.getName());
        }
        assertEquals("[Food, Coffee]", tagNames.toString());
        Backend.waitFor(() -> HomeFeedTest.row(feed(), text) != null);
        String shown = ((TextView) HomeFeedTest.row(feed(), text).findViewById(R.id.post_message)).getText().toString();
        // After the text, the row names the tagged person and the place.
        assertTrue(shown, shown.contains(friend) && shown.contains("Café am Platz"));
    }

    @Test
    public void postSharingMyLocationIsListedWithItsMap() throws Exception {
        String text = "Right here " + UUID.randomUUID();
        ((EditText) mCompose.findViewById(R.id.et_message)).setText(text);
        postType();
        pickPlace(mCompose.getString(R.string.share_location));

        FeedMessage sent = sendAndComeBack(text);
        assertEquals(52.5215, sent.getMessageLocation().getLatitude(), 1e-4);
        Backend.waitFor(() -> HomeFeedTest.row(feed(), text) != null);
        assertTrue(HomeFeedTest.row(feed(), text).findViewById(R.id.post_media_layout).isShown());
    }

    @Test
    public void postWithPhotoIsSentAndShows() throws Exception {
        String text = "The sunset over the river " + UUID.randomUUID();
        ((EditText) mCompose.findViewById(R.id.et_message)).setText(text);
        postType();
        attach(1);
        // The first pick of a photo shows a short tutorial; its last page has the button.
        TutorialActivity tutorial = Screens.next(TutorialActivity.class);
        View gotIt = Posts.shown(tutorial.getWindow().getDecorView(), tutorial.getString(R.string.label_ok_got_it));
        gotIt.performClick();
        HomeFeedTest.returnResult(tutorial, mCompose);

        // The gallery hands back a content Uri of a small picture.
        Intent pick = shadowOf(mCompose).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File file = new File(mCompose.getFilesDir(), "sunset.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        Uri picked = FileProvider.getUriForFile(mCompose, "com.torvevan.provider", file);
        shadowOf(mCompose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Backend.waitFor(() -> mCompose.findViewById(R.id.post_attachment_progress).getVisibility() == View.GONE);

        assertNotNull(sendAndComeBack(text).getPicture());
        Backend.waitFor(() -> HomeFeedTest.row(feed(), text) != null);
    }

    @Test
    public void photoWithAShortCaptionIsSent() throws Exception {
        String text = "Sunset " + UUID.randomUUID();
        ((EditText) mCompose.findViewById(R.id.et_message)).setText(text);
        postType();
        attach(1);
        TutorialActivity tutorial = Screens.next(TutorialActivity.class);
        Posts.shown(tutorial.getWindow().getDecorView(), tutorial.getString(R.string.label_ok_got_it)).performClick();
        HomeFeedTest.returnResult(tutorial, mCompose);
        Intent pick = shadowOf(mCompose).getNextStartedActivity();
        File file = new File(mCompose.getFilesDir(), "sunset.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(mCompose).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(mCompose, "com.torvevan.provider", file)));
        Backend.waitFor(() -> mCompose.findViewById(R.id.post_attachment_progress).getVisibility() == View.GONE);

        // Two words: the photo makes the post relevant enough.
        assertNotNull(sendAndComeBack(text).getPicture());
    }

    @Test
    public void emptyPostShowsItsToast() {
        mCompose.findViewById(R.id.btn_next).performClick();
        assertEquals(mCompose.getString(R.string.compose_empty_fields), ShadowToast.getTextOfLatestToast());
    }

    /** Next asks for the post type first; the user picks Food. */
    private void postType() throws Exception {
        mCompose.findViewById(R.id.btn_next).performClick();
        ViewGroup types = (ViewGroup) mCompose.findViewById(R.id.new_post_tags_picker);
        Backend.waitFor(() -> Posts.shown(types, "Food") != null);
        rowOf(types, Posts.shown(types, "Food")).performClick();
    }

    /** Picks this entry of the attach menu (1 a photo from the gallery, 4 a place). */
    private void attach(int entry) {
        mCompose.findViewById(R.id.icon_attach).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(entry);
    }

    /** Attaches a place: the picker's row with this text. */
    private void pickPlace(String row) throws Exception {
        attach(4);
        LocationsListActivity places = Screens.next(LocationsListActivity.class);
        // The place picker asks for a fresh fix and lists the venues around it.
        // Next to the stand-in's "Café am Platz".
        Screens.gpsFix(52.5215, 13.4092);
        tap(places.findViewById(R.id.recycler_view), row);
        HomeFeedTest.returnResult(places, mCompose);
    }

    /** Preview, Done, and back on the feed; returns the post as the stand-in now lists it for its author. */
    private FeedMessage sendAndComeBack(String text) throws Exception {
        mCompose.findViewById(R.id.btn_next).performClick();
        PreviewPostActivity preview = Screens.next(PreviewPostActivity.class);
        preview.findViewById(R.id.btn_done).performClick();
        HomeFeedTest.returnResult(preview, mCompose);
        HomeFeedTest.returnResult(mCompose, mHome.get());
        mHome.restart().start().resume();
        Backend.waitFor(() -> !myPosts().isEmpty());
        FeedMessage sent = myPosts().get(0).getMessage();
        assertEquals(text, sent.getMessage());
        return sent;
    }

    private List<FeedPost> myPosts() throws Exception {
        return ServiceClient.getInstance().getUsersService()
                .getUserPostsForLocation(mMe.getToken(), mMe.getUserId(), null, null, null, null).execute().body().getMessages();
    }

    private RecyclerView feed() {
        return (RecyclerView) mHome.get().findViewById(R.id.feed_list);
    }

    /** Types into a screen's search field and lets its typing pause pass; returns the screen's list. */
    private static RecyclerView typed(Activity screen, int field, String text) throws Exception {
        RecyclerView list = firstList(screen.getWindow().getDecorView());
        // The screen first fills its list (favourite people, followed tags); the user types after that.
        Backend.waitFor(list::isShown);
        ((EditText) screen.findViewById(field)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    private static RecyclerView firstList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the row of the list showing this text, scrolling down to it, and taps it. */
    private static void tap(View list, String text) throws Exception {
        RecyclerView rows = (RecyclerView) list;
        Backend.waitFor(() -> {
            rows.scrollBy(0, Posts.shown(rows, text) == null ? rows.getHeight() / 2 : 0);
            return Posts.shown(rows, text) != null;
        });
        rowOf(rows, Posts.shown(rows, text)).performClick();
    }

    /** The item of the list that holds this view. */
    private static View rowOf(ViewGroup list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
