/*
 * Seeds a post by Ann and a comment by Bob through the API, opens the post's details and checks
 * that both show. It then submits a reply from the screen and reads the post's comments back from
 * the server to confirm the reply was stored after Bob's.
 */
package com.torvevan.feed;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.response.feed.CommentsListResponse;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @After
    public void tearDown() {
        Posts.close();
    }

    @Test
    public void commentsShowAndANewOneReachesTheServer() throws Exception {
        Backend.start();
        CurrentUser bob = Screens.signedUp("Bob");
        CurrentUser ann = Screens.signedUp("Ann");
        String postId = Posts.posted(ann, "Best coffee near the pier?");
        MediaType form = MediaType.parse("multipart/form-data");
        // The multipart parts carry Bob's token, the comment text and the post id; the other
        // optional parts are left null.
        ServiceClient.getInstance().getCommentsService().postComment(RequestBody.create(form, bob.getToken()),
                RequestBody.create(form, "Try Harbour Beans"), RequestBody.create(form, postId),
                null, null, null, null, null).execute();

        PostDetailsActivity details = Posts.open(postId);
        RecyclerView list = (RecyclerView) details.findViewById(R.id.comment_recycler_view);
        Backend.waitFor(() -> Posts.shown(list, "Best coffee near the pier?") != null
                && Posts.shown(list, "Try Harbour Beans") != null);

        ((EditText) details.findViewById(R.id.input_text)).setText("Thanks Bob");
        details.findViewById(R.id.input_submit_btn).performClick();
        // Polls until the typed comment appears in the same list.
        Backend.waitFor(() -> Posts.shown(list, "Thanks Bob") != null);

        CommentsListResponse onServer = ServiceClient.getInstance().getCommentsService()
                .getComments(ann.getToken(), postId, "", null, null, null, null, null, "load", null).execute().body();
        // Two comments: Bob's from the API and the one typed here; index 1 holds the later one.
        assertEquals(2, onServer.getTotalNumberOfComments());
        assertEquals("Thanks Bob", onServer.getComments().get(1).getComment().getComment());
    }
}
