/*
 * Delivers fake push broadcasts about Ann's post, waits for the notification they produce, and
 * opens PostDetailsActivity from that notification's saved content intent. From there the tests
 * edit the post through compose and preview, open the share screen, and follow the post as another
 * member. A last test checks that two notifications each point at their own post. setUp leaves no
 * screen started and no notification shown, so the counts of 1 and 2 awaited later refer to this
 * test's pushes only.
 */
package com.torvevan.feed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.viral.ShareItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post opened from the notification a push shows, so it is not on the device yet: edit, share and follow it. */
@RunWith(RobolectricTestRunner.class)
public class PostFromPushTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private CurrentUser mAnn;
    private String mPostId;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Pushes are shown only while no screen is started: earlier tests may have left theirs
        // started, and lines of their pushes.
        Screens.noScreenShown();
        PushNotificationsManager.getInstance().clearAll(mApp);
        mAnn = Screens.signedUp("Ann");
        mPostId = Posts.posted(mAnn, "Selling my old bike");
    }

    @After
    public void tearDown() {
        Posts.close();
    }

    @Test
    public void authorEditsPost() throws Exception {
        RecyclerView list = openFromPush(mAnn, "3");
        list.findViewById(R.id.post_more).performClick();
        // The menu item is picked by its displayed label, so the resource string must match what
        // the menu shows.
        Screens.pickFromMenu(mApp.getString(R.string.menu_edit));
        ComposeMessageActivity compose = Posts.next(ComposeMessageActivity.class);
        EditText text = (EditText) compose.findViewById(R.id.et_message);
        // The compose screen opens prefilled with the post's current text.
        assertEquals("Selling my old bike", text.getText().toString());
        text.setText("Selling my old red bike");
        compose.findViewById(R.id.btn_next).performClick();
        Posts.next(PreviewPostActivity.class).findViewById(R.id.btn_done).performClick();
        // Polls the server, not the screen, until the post's stored text is the edited one.
        Backend.waitFor(() -> "Selling my old red bike".equals(ServiceClient.getInstance().getCommentsService()
                .getComments(mAnn.getToken(), mPostId, "", null, null, null, null, null, "load", null).execute()
                .body().getMessage().getMessage().getMessage()));
    }

    @Test
    public void authorSharesPostAsImage() throws Exception {
        RecyclerView list = openFromPush(mAnn, "3");
        list.findViewById(R.id.post_more).performClick();
        Screens.pickFromMenu(mApp.getString(R.string.menu_share));
        ShareItemActivity share = Posts.next(ShareItemActivity.class);
        // Waits until the share screen's display container shows the post's text.
        Backend.waitFor(() -> Posts.shown(share.findViewById(R.id.share_item_display_container), "Selling my old bike") != null);
    }

    @Test
    public void readerFollowsPost() throws Exception {
        // Bob is the push's addressee; the post remains Ann's.
        CurrentUser bob = Screens.signedUp("Bob");
        RecyclerView list = openFromPush(bob, "16");
        TextView follow = (TextView) list.findViewById(R.id.btn_post_follow);
        assertEquals(mApp.getString(R.string.post_follow), follow.getText().toString());
        follow.performClick();
        // The button is looked up again on each poll, so a rebound row is still read;
        // contentEquals compares the string resource with the CharSequence text.
        Backend.waitFor(() -> mApp.getString(R.string.post_following)
                .contentEquals(((TextView) list.findViewById(R.id.btn_post_follow)).getText()));
    }

    @Test
    public void commentAndMentionNotificationsOpenTheirOwnPosts() throws Exception {
        // A second post, so the two notifications must carry different ids.
        String otherPostId = Posts.posted(mAnn, "Looking for a flat");
        push(mAnn, "3", mPostId, "Bob commented");
        push(mAnn, "2", otherPostId, "Bob mentioned you");
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        Backend.waitFor(() -> shadowOf(notifications).size() == 2);
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // Notification order is not relied on: each notification's text picks the expected id,
            // and that text is the assertion message if it fails.
            assertEquals(text, "Bob commented".equals(text) ? mPostId : otherPostId, open.getStringExtra("key_message_id"));
        }
    }

    /** Pushes about the post and opens the notification it shows. */
    private RecyclerView openFromPush(CurrentUser to, String status) throws Exception {
        push(to, status, mPostId, "About your post");
        NotificationManager notifications = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected because setUp cleared the earlier ones.
        Backend.waitFor(() -> shadowOf(notifications).size() == 1);
        // The saved intent of the notification's PendingIntent is what tapping it would launch.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        PostDetailsActivity details = Posts.show(Robolectric.buildActivity(PostDetailsActivity.class, open).setup());
        RecyclerView list = (RecyclerView) details.findViewById(R.id.comment_recycler_view);
        // Returns only after the post row is shown, so callers can look up its views.
        Backend.waitFor(() -> Posts.shown(list, "Selling my old bike") != null);
        return list;
    }

    /** As GCM hands the server's push about a post, of that status, to the manifest's receiver. */
    private void push(CurrentUser to, String status, String postId, String text) {
        // The action and the package category match the filter of a GCM receiver. The extras carry
        // the recipient's user id, "feed", the status, the post id and the text, and "nRId" is
        // made by prefixing n to the post id, so post abc gives nabc.
        mApp.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(mApp.getPackageName())
                .putExtra("uto", to.getUserId()).putExtra("t", "feed").putExtra("st", status)
                .putExtra("m", postId).putExtra("nRId", "n" + postId).putExtra("text", text));
    }
}
