package com.torvevan.feed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed tab of a signed-in member, on a phone that knows where it is. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static final double LATITUDE = 52.37;
    private static final double LONGITUDE = 4.89;

    private CurrentUser mMe;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        mMe = Screens.signedUp("Ann");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LATITUDE);
        here.setLongitude(LONGITUDE);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        // A feed left open would still take the app's events in the next test.
        mHome.pause().stop().destroy();
    }

    @Test
    public void nearbyPostOfAnotherMemberShows() throws Exception {
        String text = "Market on the square " + UUID.randomUUID();
        post(member("Bob"), text);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = mHome.get();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.feed_list);
        Backend.waitFor(() -> row(feed, text) != null);
    }

    @Test
    public void composedPostIsSentAndShows() throws Exception {
        ActivityController<HomeActivity> home = mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView feed = (RecyclerView) home.get().findViewById(R.id.feed_list);
        home.get().findViewById(R.id.fab_new_post).performClick();
        ComposeMessageActivity compose = Screens.next(ComposeMessageActivity.class);
        // The compose screen covers the feed, which stops until the user is back.
        home.pause().stop();
        compose.findViewById(R.id.btn_hide_and_write).performClick();
        String text = "Fresh bread at the corner " + UUID.randomUUID();
        ((EditText) compose.findViewById(R.id.et_message)).setText(text);
        // The post type is asked for first.
        compose.findViewById(R.id.btn_next).performClick();
        ViewGroup types = (ViewGroup) compose.findViewById(R.id.new_post_tags_picker);
        Backend.waitFor(() -> types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        compose.findViewById(R.id.btn_next).performClick();

        PreviewPostActivity preview = Screens.next(PreviewPostActivity.class);
        preview.findViewById(R.id.btn_done).performClick();
        returnResult(preview, compose);
        returnResult(compose, home.get());
        home.restart().start().resume();
        // The member's posts on the server, as their profile lists them.
        Backend.waitFor(() -> !myPosts().isEmpty());
        assertEquals(text, myPosts().get(0).getMessage().getMessage());
        Backend.waitFor(() -> row(feed, text) != null);
    }

    @Test
    public void likeFromFeedCountsAndListsLiker() throws Exception {
        String text = "Who else saw the rainbow " + UUID.randomUUID();
        post(member("Bob"), text);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = mHome.get();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.feed_list);
        Backend.waitFor(() -> row(feed, text) != null);
        row(feed, text).findViewById(R.id.post_like).performClick();
        Backend.waitFor(() -> "1".contentEquals(((TextView) row(feed, text).findViewById(R.id.post_score)).getText())
                && row(feed, text).findViewById(R.id.post_likes_layout).isShown());

        row(feed, text).findViewById(R.id.post_likes_layout).performClick();
        LikesActivity likes = Screens.next(LikesActivity.class);
        RecyclerView likers = (RecyclerView) ((ViewGroup) likes.findViewById(R.id.content_frame)).getChildAt(0);
        Backend.waitFor(() -> likers.getChildCount() == 1);
        assertEquals(mMe.getFullname(), ((TextView) likers.getChildAt(0).findViewById(R.id.username)).getText().toString());
    }

    private List<FeedPost> myPosts() throws Exception {
        return ServiceClient.getInstance().getUsersService()
                .getUserPostsForLocation(mMe.getToken(), mMe.getUserId(), null, null, null, null).execute().body().getMessages();
    }

    /** Android hands a finished screen's result to the screen below it. */
    private static void returnResult(Activity done, Activity below) {
        assertTrue(done.isFinishing());
        shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Another member, signed up on their own phone. */
    private static CurrentUser member(String name) throws Exception {
        return ServiceClient.getInstance().getAuthService().signUp(name + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, name, null, null).execute().body();
    }

    /** A text post from close by, sent as FeedFragment.sendPost sends PreviewPostFragment's preview. */
    private static void post(CurrentUser author, String text) throws Exception {
        PostPreview preview = new PostPreview();
        preview.setUuid(UUID.randomUUID().toString());
        preview.setMessage(text);
        preview.setLatitude((float) LATITUDE + 0.001f);
        preview.setLongitude((float) LONGITUDE);
        ArrayList<PostPreview> previews = new ArrayList<>();
        previews.add(preview);
        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        items.put("messages", previews);
        ServiceClient.getInstance().getFeedsService().postMessage(
                RequestBody.create(MediaType.parse("multipart/form-data"), author.getToken()), items, null).execute();
    }

    /** The row of the feed list whose message starts with this text (a place may follow), or null. */
    private static View row(RecyclerView feed, String text) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView message = feed.getChildAt(i).findViewById(R.id.post_message);
            if (message != null && message.getText().toString().startsWith(text)) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }
}
