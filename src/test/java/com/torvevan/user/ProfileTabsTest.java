/*
 * Reaches another member's profile the way a user does: start screen, home feed filter, search,
 * then the result row. It then checks the About tab's follower count and link, the posts tab
 * (index 1) and the comments tab (index 2). A fourth test adds and removes a tag on the signed-in
 * member's own profile through SearchTagsActivity. Test data is written directly through
 * ServiceClient calls, executed synchronously before the screens open. Every screen opened is
 * recorded in mOpen so that tearDown can close it.
 */
package com.torvevan.user;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.feed.Posts;
import com.torvevan.filter.FilterActivity;
import com.torvevan.login.StartActivity;
import com.torvevan.search.SearchActivity;
import com.torvevan.tags.SearchTagsActivity;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabsTest {

    /**
     * Controllers in the order they were opened: the start screen added directly and each screen
     * returned by open.
     */
    private final List<ActivityController<?>> mOpen = new ArrayList<>();
    private CurrentUser mMember;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The nanoTime suffix gives each test's member a different name, which memberProfile then
        // types into the search.
        mMember = Screens.signedUp("Ottokar" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // Profile feeds left open would still take the app's events in the next test.
        for (ActivityController<?> screen : mOpen) {
            // Runs pause, stop and destroy in lifecycle order for every screen the test opened,
            // including ones below the top.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aboutTabShowsFollowersAndOpensTheirList() throws Exception {
        CurrentUser fan = Screens.signedUp("Fan");
        // Fan follows the member through the service before the profile loads, so the count shown
        // must be 1.
        ServiceClient.getInstance().getUsersService().favorite(fan.getToken(), mMember.getUserId()).execute();
        Screens.signedUp("Ann");
        Activity profile = memberProfile();
        TextView followers = (TextView) profile.findViewById(R.id.label_followers);
        Backend.waitFor(() -> followers.isShown()
                && ("1 " + profile.getString(R.string.user_profile_followers)).contentEquals(followers.getText()));
        followers.performClick();
        // The followers screen must receive the member's id under "selected_user_id".
        assertEquals(mMember.getUserId(), open(FollowersActivity.class).getIntent().getStringExtra("selected_user_id"));
    }

    @Test
    public void postsTabShowsTheirPosts() throws Exception {
        Posts.posted(mMember, "Lantern walk at the harbour tonight");
        Screens.signedUp("Ann");
        Activity profile = memberProfile();
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(1).select();
        View pager = profile.findViewById(R.id.pager);
        Backend.waitFor(() -> Posts.shown(pager, "Lantern walk at the harbour tonight") != null);
    }

    @Test
    public void commentsTabShowsPostsTheyCommented() throws Exception {
        CurrentUser ann = Screens.signedUp("Ann");
        String postId = Posts.posted(ann, "Anyone know a good bike repair shop?");
        // Each comment field goes as a multipart part of this type; the five trailing arguments
        // are passed as null.
        MediaType form = MediaType.parse("multipart/form-data");
        ServiceClient.getInstance().getCommentsService().postComment(RequestBody.create(form, mMember.getToken()),
                RequestBody.create(form, "The one by the canal"), RequestBody.create(form, postId),
                null, null, null, null, null).execute();
        Activity profile = memberProfile();
        ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(2).select();
        View pager = profile.findViewById(R.id.pager);
        Backend.waitFor(() -> Posts.shown(pager, "Anyone know a good bike repair shop?") != null);
    }

    @Test
    public void ownProfileTagIsAddedAndRemoved() throws Exception {
        // Runs as the member signed up in setUp, so "my profile" is theirs and profileTags reads
        // the same account.
        mOpen.add(Robolectric.buildActivity(StartActivity.class).setup());
        HomeActivity home = open(HomeActivity.class);
        Screens.settingsRow(home, home.getString(R.string.settings_my_profile)).performClick();
        Activity profile = open(ProfileActivity.class);
        ViewGroup picker = (ViewGroup) profile.findViewById(R.id.tags_picker);
        // Before any tag is added, the picker holds a single child, the chip that opens the tag
        // search.
        Backend.waitFor(() -> picker.isShown() && picker.getChildCount() == 1);

        picker.getChildAt(0).performClick();
        SearchTagsActivity search = open(SearchTagsActivity.class);
        ((EditText) search.findViewById(R.id.search_tags)).setText("jazz");
        // Advances the main looper's clock by 450 ms, so work the search screen posts with a delay
        // after typing gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> row(found, "Jazz") != null);
        row(found, "Jazz").performClick();
        shadowOf(search).clickMenuItem(R.id.action_done);
        // Hands the search screen's result code and data back to the profile as an activity
        // result, using the search's own intent as the request.
        shadowOf(profile).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // "[Jazz]" is the list's toString for the single name Jazz; the picker must also show the
        // chip.
        Backend.waitFor(() -> "[Jazz]".equals(profileTags()) && Posts.shown(picker, "Jazz") != null);

        // After the add, child 0 is the Jazz chip, and its remove button deletes the tag.
        picker.getChildAt(0).findViewById(R.id.remove_tag).performClick();
        // Only the add chip stays: no "+1 more" for the removed tag.
        Backend.waitFor(() -> "[]".equals(profileTags()) && picker.getChildCount() == 1);
    }

    /** From the start, the feed's filter opens the search, which finds the member and opens their profile. */
    private Activity memberProfile() throws Exception {
        mOpen.add(Robolectric.buildActivity(StartActivity.class).setup());
        // The filter menu item on the home feed is the way into the member search.
        shadowOf(open(HomeActivity.class)).clickMenuItem(R.id.menu_filter);
        open(FilterActivity.class).findViewById(R.id.search_layout).performClick();
        SearchActivity search = open(SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_input)).setText(mMember.getFullname());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        // Waits until the member's row is shown; row is then called again to get that view for the
        // click.
        Backend.waitFor(() -> row(found, mMember.getFullname()) != null);
        row(found, mMember.getFullname()).performClick();
        return open(ProfileActivity.class);
    }

    private <T extends Activity> T open(Class<T> type) throws Exception {
        // The controller is kept in mOpen so that tearDown closes this screen as well.
        ActivityController<T> screen = Screens.nextScreen(type);
        mOpen.add(screen);
        return screen.get();
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Checks only the rows currently attached as children, in order, and returns the first
        // that shows the text, or null if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Posts.shown(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The member's profile tags on the stand-in. */
    private String profileTags() throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the member's tags with their token and a null second argument, executing the call
        // synchronously.
        for (Tag tag : ServiceClient.getInstance().getTagsService().getUserTags(mMember.getToken(), null).execute().body().getTags()) {
            names.add(tag.getName());
        }
        // List.toString gives "[Jazz]" for one tag and "[]" for none, which the tag test compares
        // against.
        return names.toString();
    }
}
