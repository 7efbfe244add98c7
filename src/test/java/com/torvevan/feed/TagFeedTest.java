/*
 * Opens the details of a post tagged Food, taps the tag, and checks that the tag's feed shows that
 * post but not an untagged one.
 */
package com.torvevan.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TagFeedTest {

    /** The "Food" tag of the stand-in's seed. */
    private static final String FOOD = "5b0000000000000000000001";

    @After
    public void tearDown() {
        Posts.close();
    }

    @Test
    public void tagOfAPostOpensItsFeed() throws Exception {
        Backend.start();
        CurrentUser me = Screens.signedUp("Ann");
        // An untagged post, the one that must not show in the tag feed.
        Posts.posted(me, "Lost keys near the station");
        String postId = Posts.posted(me, "Fresh bagels at the market", FOOD);

        PostDetailsActivity details = Posts.open(postId);
        RecyclerView list = (RecyclerView) details.findViewById(R.id.comment_recycler_view);
        // Waits for the tag's label; the label's parent view is the one tapped.
        Backend.waitFor(() -> Posts.shown(list, "Food") != null);
        ((View) Posts.shown(list, "Food").getParent()).performClick();

        // Uses Screens.next, not Posts.next, so this screen is not registered for Posts.close.
        PreviewFeedTagActivity tagFeed = Screens.next(PreviewFeedTagActivity.class);
        // The whole window is searched, not a single list.
        View screen = tagFeed.getWindow().getDecorView();
        Backend.waitFor(() -> Posts.shown(screen, "Fresh bagels at the market") != null);
        assertNull(Posts.shown(screen, "Lost keys near the station"));
    }
}
