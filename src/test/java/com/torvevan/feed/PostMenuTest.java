/*
 * Tests the overflow menu of a post on PostDetailsActivity: the author deletes the post, or
 * another member reports it, each through an AlertDialog. The result is checked by the HTTP status
 * that the comments endpoint returns to each user for that post.
 */
package com.torvevan.feed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The menu of a post on its details screen: the author deletes it, another member reports it. */
@RunWith(RobolectricTestRunner.class)
public class PostMenuTest {

    private CurrentUser mAuthor;
    private String mPostId;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        mAuthor = Screens.signedUp("Ann");
        mPostId = Posts.posted(mAuthor, "Selling my old bike");
    }

    @After
    public void tearDown() throws Exception {
        Posts.close();
        // The report and the deletion are sticky events; a post details screen opened later would take them.
        Screens.forgetEarlierTests();
    }

    /**
     * Opens the post's details and waits for the post row loaded from the server. It then opens
     * the row's more menu and picks the item labelled with the given string resource.
     */
    private PostDetailsActivity openMenu(int item) throws Exception {
        PostDetailsActivity details = Posts.open(mPostId);
        RecyclerView list = (RecyclerView) details.findViewById(R.id.comment_recycler_view);
        Backend.waitFor(() -> Posts.shown(list, "Selling my old bike") != null);
        list.findViewById(R.id.post_more).performClick();
        Screens.pickFromMenu(details.getString(item));
        return details;
    }

    @Test
    public void authorDeletesPost() throws Exception {
        PostDetailsActivity details = openMenu(R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The details screen finishing marks the action as done; waitFor polls for it.
        Backend.waitFor(details::isFinishing);
        // Once the post is deleted, the endpoint answers its author with 404.
        assertEquals(404, comments(mAuthor));
    }

    @Test
    public void otherMemberReportsPost() throws Exception {
        CurrentUser reader = Screens.signedUp("Bob");
        PostDetailsActivity details = openMenu(R.string.menu_report);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the reason at position 1, the second in the list.
        reasons.getListView().performItemClick(null, 1, 1);
        Backend.waitFor(details::isFinishing);
        // The reporter no longer gets the post; its author still does.
        assertEquals(404, comments(reader));
        assertEquals(200, comments(mAuthor));
    }

    /**
     * Returns only the HTTP status code: 200 means the user still gets the post, and 404 that it
     * is gone for them.
     */
    private int comments(CurrentUser user) throws Exception {
        return ServiceClient.getInstance().getCommentsService()
                .getComments(user.getToken(), mPostId, "", null, null, null, null, null, "load", null).execute().code();
    }
}
