/*
 * Walks a video post from Home's new-post button through compose, the attach dialog, the tips
 * screen, the system chooser, tag choice and preview. Results of finished screens are handed back
 * by hand with returnResult, and the compression service that the preview started is run directly.
 * Once the server lists the post, the feed is refreshed, the post's media tapped and the
 * full-screen player checked against the uploaded video's URL. Each screen goes through open() and
 * is destroyed in reverse order in tearDown; the tracker's location is set in setUp and cleared
 * after.
 */
package com.torvevan.feed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.photo.FullscreenPostPictureActivity;
import com.torvevan.tutorial.TutorialActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.videoCompress.VideoCompressIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import unnamed.LocationTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member posts a short video from the compose screen; it plays full screen from the feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    private CurrentUser mMe;
    /** Every screen the test opens, closed in tearDown, last first. */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        mMe = Screens.signedUp("Ann");
        Application app = RuntimeEnvironment.getApplication();
        // Grants the location, storage and contacts permissions before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        // The tracker outlives a test, so its old fix goes first.
        LocationTracker.getInstance(app).clearLastLocation();
        // Saves a fixed latitude and longitude in the tracker before any screen starts.
        LocationTracker.getInstance(app).saveLocation(59.33f, 18.07f);
    }

    @After
    public void tearDown() {
        // Removes this test's location again before the screens are destroyed.
        LocationTracker.getInstance(RuntimeEnvironment.getApplication()).clearLastLocation();
        // Reversed so the newest screen is destroyed first.
        Collections.reverse(mScreens);
        for (ActivityController<?> screen : mScreens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void pickedVideoIsUploadedAndPlaysFromFeed() throws Exception {
        ActivityController<HomeActivity> home = open(Robolectric.buildActivity(HomeActivity.class).setup());
        home.get().findViewById(R.id.fab_new_post).performClick();
        // nextScreen builds the activity that Home just started.
        ComposeMessageActivity compose = open(Screens.nextScreen(ComposeMessageActivity.class)).get();
        // The compose screen covers the feed, which stops until the user is back.
        home.pause().stop();
        compose.findViewById(R.id.btn_hide_and_write).performClick();
        // A random suffix makes the text unique, so row() cannot match a post left by an earlier
        // test.
        String text = "Our street party tonight " + UUID.randomUUID();
        ((EditText) compose.findViewById(R.id.et_message)).setText(text);

        // Attach, "choose video": the tips screen comes first, then the system's picker.
        compose.findViewById(R.id.icon_attach).performClick();
        // Waits for the attach dialog; position 3 in its list is then clicked.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        TutorialActivity tips = open(Screens.nextScreen(TutorialActivity.class)).get();
        tips.findViewById(R.id.btn_ok_got_it).performClick();
        // Hands the tips screen's result to compose, which then starts the chooser checked next.
        returnResult(tips, compose);
        Intent picker = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // tiny.mp4 is a resource placed next to this test class.
        File video = new File(getClass().getResource("tiny.mp4").toURI());
        // Answers the chooser as if the user had picked the file, with its file URI as data.
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        compose.findViewById(R.id.btn_next).performClick();
        ViewGroup types = (ViewGroup) compose.findViewById(R.id.new_post_tags_picker);
        // The tag types load asynchronously; the first one shown is picked.
        Backend.waitFor(() -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        compose.findViewById(R.id.btn_next).performClick();
        PreviewPostActivity preview = open(Screens.nextScreen(PreviewPostActivity.class)).get();
        preview.findViewById(R.id.btn_done).performClick();
        // Compose gets the preview's result and must finish on it.
        returnResult(preview, compose);
        assertTrue(compose.isFinishing());
        // Home comes back to the foreground once compose is gone.
        home.restart().start().resume();

        // Android runs the upload service the preview started.
        Intent upload;
        // Takes started services off the shadow app until the compression one, skipping any
        // others.
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!VideoCompressIntentService.class.getName().equals(upload.getComponent().getClassName()));
        // Runs the service's intent handling synchronously, then destroys the service.
        Robolectric.buildIntentService(VideoCompressIntentService.class, upload).create().handleIntent().destroy();
        Backend.waitFor(() -> !myPosts().isEmpty());
        // The uploaded video's URL, which the player must end up showing.
        String url = myPosts().get(0).getMessage().getVideo().getUrl();

        // Pull to refresh, then tap the post's picture.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called directly.
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(home.get().findViewById(R.id.swipe_container))).onRefresh();
        RecyclerView feed = (RecyclerView) home.get().findViewById(R.id.feed_list);
        // Waits until the refreshed feed lays out the post's row with its media visible.
        Backend.waitFor(() -> row(feed, text) != null && row(feed, text).findViewById(R.id.post_media).isShown());
        row(feed, text).findViewById(R.id.post_media).performClick();
        VideoView player = (VideoView) open(Screens.nextScreen(FullscreenPostPictureActivity.class)).get().findViewById(R.id.video_view);
        assertTrue(player.isShown());
        assertEquals(url, shadowOf(player).getVideoURIString());
    }

    private <T extends Activity> ActivityController<T> open(ActivityController<T> screen) {
        mScreens.add(screen);
        return screen;
    }

    private List<FeedPost> myPosts() throws Exception {
        return ServiceClient.getInstance().getUsersService()
                .getUserPostsForLocation(mMe.getToken(), mMe.getUserId(), null, null, null, null).execute().body().getMessages();
    }

    /** Android hands a finished screen's result to the screen below it. */
    private static void returnResult(Activity done, Activity below) {
        // Checks that the screen has finished before its result code and data are passed on.
        assertTrue(done.isFinishing());
        // The finished screen's own intent stands in the place of the request intent.
        shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The row of the feed list whose message starts with this text (a place may follow), or null. */
    private static View row(RecyclerView feed, String text) {
        // Only the rows currently laid out are searched.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView message = feed.getChildAt(i).findViewById(R.id.post_message);
            if (message != null && message.getText().toString().startsWith(text)) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }
}
