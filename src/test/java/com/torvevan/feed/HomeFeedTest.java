/*
 * Drives the home feed of a signed-in member through Robolectric, against a backend started for
 * each test. Other members, and sometimes the user, post straight to the server at points north of
 * a fixed spot. The tests then open HomeActivity and wait for rows, likes, edits, tags, refreshes
 * and filter changes to show. setUp signs the user up, grants permissions and sets the GPS fix.
 * openHome must run before mFeed or listed are used. returnResult, member and row are
 * package-level so other tests in the package can reuse them.
 */
package com.torvevan.feed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.fragments.FeedFragment;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.filter.FilterActivity;
import com.torvevan.tags.SearchTagsActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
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

    /**
     * The point the GPS fix and all posts are placed around; post moves only the latitude, so one
     * degree is roughly 111 km and 0.6 is about 67 km.
     */
    static final double LATITUDE = 52.37;
    static final double LONGITUDE = 4.89;

    /**
     * Signed up in setUp; its token posts as the user in editOwnPost, and its full name is checked
     * in the likes list.
     */
    private CurrentUser mMe;
    /**
     * Null until openHome runs, which is why tearDown checks it.
     */
    private ActivityController<HomeActivity> mHome;
    private RecyclerView mFeed;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.forgetEarlierTests();
        mMe = Screens.signedUp("Ann");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        // The fix is set before any test opens Home, so the feed's first load can already use it.
        Screens.gpsFix(LATITUDE, LONGITUDE);
    }

    @After
    public void tearDown() throws Exception {
        // A feed left open would still take the app's events in the next test.
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
        Screens.forgetEarlierTests();
    }

    /**
     * setup() takes the screen through create, start and resume, so the feed fragment exists once
     * this returns.
     */
    private void openHome() {
        mHome = Robolectric.buildActivity(HomeActivity.class).setup();
        mFeed = (RecyclerView) mHome.get().findViewById(R.id.feed_list);
    }

    @Test
    public void nearbyPostsShowAndOnesBeyondTheRangeDoNot() throws Exception {
        String near = "Market on the square " + UUID.randomUUID();
        String far = "Cheese fair in the far town " + UUID.randomUUID();
        // The far post sits about 67 km north, the near one about 110 m north.
        post(member("Bob"), far, 0.6);
        post(member("Bob"), near, 0.001);
        openHome();
        Backend.waitFor(() -> row(mFeed, near) != null);
        // listed searches the fragment's whole item list, so -1 means the far post was never
        // loaded, not just scrolled off screen.
        assertEquals(-1, listed(far));
    }

    @Test
    public void pullToRefreshShowsNewerPost() throws Exception {
        String first = "Bike found by the canal " + UUID.randomUUID();
        post(member("Bob"), first, 0.001);
        openHome();
        Backend.waitFor(() -> row(mFeed, first) != null);
        String newer = "Is the ferry running today " + UUID.randomUUID();
        // Posted after Home has loaded, so only the refresh below can bring it in.
        post(member("Cy"), newer, 0.002);
        pullDown((SwipeRefreshLayout) mHome.get().findViewById(R.id.swipe_container));
        Backend.waitFor(() -> row(mFeed, newer) != null);
    }

    @Test
    public void likeFromFeedCountsAndListsLiker() throws Exception {
        String text = "Who else saw the rainbow " + UUID.randomUUID();
        post(member("Bob"), text, 0.001);
        openHome();
        Backend.waitFor(() -> row(mFeed, text) != null);
        row(mFeed, text).findViewById(R.id.post_like).performClick();
        // The score reads 1 because the user is this fresh post's only liker; the likes strip
        // shows once there is one.
        Backend.waitFor(() -> "1".contentEquals(((TextView) row(mFeed, text).findViewById(R.id.post_score)).getText())
                && row(mFeed, text).findViewById(R.id.post_likes_layout).isShown());

        row(mFeed, text).findViewById(R.id.post_likes_layout).performClick();
        LikesActivity likes = Screens.next(LikesActivity.class);
        RecyclerView likers = (RecyclerView) ((ViewGroup) likes.findViewById(R.id.content_frame)).getChildAt(0);
        // Exactly one row is expected, and it must be the current user.
        Backend.waitFor(() -> likers.getChildCount() == 1);
        assertEquals(mMe.getFullname(), ((TextView) likers.getChildAt(0).findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void editedPostShowsItsNewTextInTheFeed() throws Exception {
        String text = "Selling two chairs, barely used " + UUID.randomUUID();
        ComposeMessageActivity compose = editOwnPost(text);
        String edited = "Selling two chairs, one is sold " + UUID.randomUUID();
        ((EditText) compose.findViewById(R.id.et_message)).setText(edited);
        compose.findViewById(R.id.btn_next).performClick();
        PreviewPostActivity preview = Screens.next(PreviewPostActivity.class);
        preview.findViewById(R.id.btn_done).performClick();
        // Done finishes the preview asynchronously, and returnResult asserts that it is finishing,
        // so the wait comes first.
        Backend.waitFor(preview::isFinishing);
        returnResult(preview, compose);
        // Results go down the stack in order: preview to compose, then compose to Home, which
        // editOwnPost left stopped.
        returnResult(compose, mHome.get());
        mHome.restart().start().resume();
        Backend.waitFor(() -> row(mFeed, edited) != null);
        // The old text is gone from the whole list, so the feed shows the edit in place of the
        // earlier version.
        assertEquals(-1, listed(text));
    }

    @Test
    public void editedPostWithoutTagsTakesATagFromTheSearch() throws Exception {
        String text = "Blue bike for sale, almost new " + UUID.randomUUID();
        ComposeMessageActivity compose = editOwnPost(text);
        compose.findViewById(R.id.ic_feed_post_tags).performClick();
        SearchTagsActivity tags = Screens.next(SearchTagsActivity.class);
        RecyclerView found = (RecyclerView) tags.findViewById(R.id.recycler_view);
        Backend.waitFor(found::isShown);
        ((EditText) tags.findViewById(R.id.search_tags)).setText("Coffee");
        // Advancing the main looper a second lets the screen's delayed search run after the
        // typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> Posts.shown(found, "Coffee") != null);
        View tag = Posts.shown(found, "Coffee");
        // Climbs from the matched text view to the list's direct child, the row that takes the
        // click.
        while (tag.getParent() != found) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        shadowOf(tags).clickMenuItem(R.id.action_done);
        returnResult(tags, compose);

        Backend.waitFor(() -> Posts.shown(compose.findViewById(R.id.post_tags_recycler_view), "Coffee") != null);
    }

    @Test
    public void hotModeAndSmallerRangeFromTheFilterReloadTheFeed() throws Exception {
        String liked = "Free concert in the park tonight " + UUID.randomUUID();
        String newer = "Anyone lost a grey cat here " + UUID.randomUUID();
        String farther = "Garage sale ten km out " + UUID.randomUUID();
        // Cy's like gives this post a score; newer is posted after it, and farther lands about 10
        // km north.
        String likedId = post(member("Bob"), liked, 0.001);
        ServiceClient.getInstance().getFeedsService().likeMessage(member("Cy").getToken(), likedId).execute();
        post(member("Bob"), newer, 0.001);
        post(member("Bob"), farther, 0.09);
        openHome();
        // By default all three are listed and the liked post comes after the newer one, so the
        // order is newest first.
        Backend.waitFor(() -> listed(farther) >= 0 && listed(liked) > listed(newer) && listed(newer) >= 0);

        shadowOf(mHome.get()).clickMenuItem(R.id.menu_filter);
        FilterActivity filter = Screens.next(FilterActivity.class);
        // Home is stopped behind the filter, as on a real screen stack.
        mHome.pause().stop();
        filter.findViewById(R.id.hot_posts).performClick();
        // Progress 14 is 5 km on the range bar.
        ((SeekBar) filter.findViewById(R.id.range_seek_bar)).setProgress(14);
        filter.findViewById(R.id.btn_done).performClick();
        // Done must finish the filter; no result is handed to Home, which is only resumed.
        assertTrue(filter.isFinishing());
        mHome.restart().start().resume();
        // Hot mode now puts the liked post ahead of the newer one, and the 5 km range drops the
        // post about 10 km out.
        Backend.waitFor(() -> listed(newer) > listed(liked) && listed(liked) >= 0);
        assertEquals(-1, listed(farther));
    }

    /** Where the feed lists the post with this text (other tests' posts may push it off screen), or -1. */
    /** Posts the text as me, then opens it for editing from its row's menu; Home is stopped behind the editor. */
    private ComposeMessageActivity editOwnPost(String text) throws Exception {
        // The post is the user's own, so its row's menu is where the edit entry is picked.
        post(mMe, text, 0.001);
        openHome();
        Backend.waitFor(() -> row(mFeed, text) != null);
        row(mFeed, text).findViewById(R.id.post_more).performClick();
        Screens.pickFromMenu(mHome.get().getString(R.string.menu_edit));
        ComposeMessageActivity compose = Screens.next(ComposeMessageActivity.class);
        mHome.pause().stop();
        return compose;
    }

    private int listed(String text) {
        // Reads the fragment's feedItems directly; the list can hold items other than posts, and
        // the returned index counts them too.
        List<Object> items = ((FeedFragment) mHome.get().getSupportFragmentManager().findFragmentById(R.id.content_frame)).feedItems;
        for (int i = 0; i < items.size(); i++) {
            // startsWith lets the stored message carry more text after the test's unique string.
            if (items.get(i) instanceof FeedPost && ((FeedPost) items.get(i)).getMessage().getMessage().startsWith(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The user pulls the list down. SwipeRefreshLayout calls its listener when its spinner's view
     * animation ends, which Robolectric never draws, so the listener is called as it would be.
     */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Reflection on the support library's private listener field; a rename of that field makes
        // getDeclaredField throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Android hands a finished screen's result to the screen below it. */
    static void returnResult(Activity done, Activity below) {
        // The finished screen must already be finishing, since only then has it set the result it
        // hands down.
        assertTrue(done.isFinishing());
        // The finished screen's own starting intent is passed as the request this result answers.
        shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Another member, signed up on their own phone. */
    static CurrentUser member(String name) throws Exception {
        // nanoTime in the address keeps each sign-up unique, even when several members share the
        // display name Bob.
        return ServiceClient.getInstance().getAuthService().signUp(name + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, name, null, null).execute().body();
    }

    /**
     * A text post this many degrees of latitude north of here (0.09 is about 10 km), sent as
     * FeedFragment.sendPost sends PreviewPostFragment's preview; returns its message id.
     */
    private static String post(CurrentUser author, String text, double north) throws Exception {
        PostPreview preview = new PostPreview();
        // A fresh uuid for each preview, so two posts with the same text stay separate items.
        preview.setUuid(UUID.randomUUID().toString());
        preview.setMessage(text);
        // Only the latitude moves; the longitude stays on the fix, so north alone sets the
        // distance.
        preview.setLatitude((float) (LATITUDE + north));
        preview.setLongitude((float) LONGITUDE);
        ArrayList<PostPreview> previews = new ArrayList<>();
        previews.add(preview);
        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        items.put("messages", previews);
        // The author's token goes as a multipart body part, with the previews as the "messages"
        // map.
        String body = ServiceClient.getInstance().getFeedsService().postMessage(
                RequestBody.create(MediaType.parse("multipart/form-data"), author.getToken()), items, null).execute().body().string();
        // The new id is read from the response JSON as messages[0].message.id.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject()
                .getAsJsonObject("message").get("id").getAsString();
    }

    /** The row of the feed list whose message starts with this text (a place may follow), or null. */
    static View row(RecyclerView feed, String text) {
        // Only views attached to the list are searched, so a row scrolled out of view returns null
        // and callers keep waiting.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView message = feed.getChildAt(i).findViewById(R.id.post_message);
            // The null check skips rows that have no message view.
            if (message != null && message.getText().toString().startsWith(text)) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }
}
