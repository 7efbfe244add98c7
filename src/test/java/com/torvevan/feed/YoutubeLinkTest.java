/*
 * Posts a message with a YouTube link inside its text and opens its details as a feed row would.
 * It checks that a media thumbnail appears with the video indicator, and that tapping it opens
 * YoutubeActivity showing the link's video id.
 */
package com.torvevan.feed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.photo.YoutubeActivity;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YoutubeLinkTest {

    private ActivityController<PostDetailsActivity> mDetails;

    @After
    public void tearDown() {
        // Destroys the details screen; the player opened by Screens.next is not kept.
        mDetails.pause().stop().destroy();
    }

    @Test
    public void linkedVideoShowsAThumbnailThatOpensThePlayer() throws Exception {
        Backend.start();
        CurrentUser ann = Screens.signedUp("Ann");
        String postId = Posts.posted(ann, "Great talk https://www.youtube.com/watch?v=aBcDeFgHiJ0 worth it");

        // Opened as a feed row opens it (see Posts.open).
        mDetails = Robolectric.buildActivity(PostDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostDetailsActivity.class).putExtra("key_message_id", postId).putExtra("key_user_mode", false)).setup();
        PostDetailsActivity details = mDetails.get();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.comment_recycler_view);
        // The media view exists only once the post has loaded, so this waits until it both exists
        // and is shown.
        Backend.waitFor(() -> list.findViewById(R.id.post_media) != null && list.findViewById(R.id.post_media).isShown());
        assertTrue(list.findViewById(R.id.post_video_indicator).isShown());
        list.findViewById(R.id.post_media).performClick();

        YoutubeActivity player = Screens.next(YoutubeActivity.class);
        TextView video = (TextView) player.findViewById(R.id.youtube_view);
        // aBcDeFgHiJ0 is the v= value of the posted link; this waits until the player's view shows
        // it.
        Backend.waitFor(() -> "aBcDeFgHiJ0".contentEquals(video.getText()));
    }
}
