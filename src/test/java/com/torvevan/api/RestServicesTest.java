package com.torvevan.api;

import android.net.Uri;
import android.support.v4.util.ArrayMap;

import com.torvevan.Backend;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.CommentsListResponse;
import com.torvevan.api.torvevan.response.feed.LikeUnlikeResponse;
import com.torvevan.api.torvevan.response.feed.SingleCommentCallback;
import com.torvevan.eventbus.ApiLoginRequiredEvent;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import de.greenrobot.event.EventBus;
import unnamed.FeedLikeRequest;
import unnamed.FeedRepository;
import unnamed.FeedView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The app's REST calls, built as its screens build them, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestServicesTest {

    /** The app's database, open for the whole test: the feed shows its stored posts. */
    private Realm mRealm;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Opened for each test and closed in tearDown; post hands it to FeedRepository, and the
        // like test queries it for the stored post.
        mRealm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        mRealm.close();
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        // A random address keeps this sign-up from colliding with accounts that earlier tests left
        // in the shared store.
        String email = UUID.randomUUID() + "@mail.example";
        CurrentUser signedUp = signUp(email);

        // signIn yields a raw ResponseBody, so call() returns the unparsed body.
        ResponseBody raw = call(services().getAuthService().signIn(email, "secret1"));
        // Parsed as EmailLoginFragment does: the raw body is a top-level CurrentUser.
        CurrentUser signedIn = services().getGson().fromJson(raw.string(), CurrentUser.class);
        assertEquals(signedUp.getUserId(), signedIn.getUserId());
        assertEquals(signedUp.getUserId(), Backend.start().getStore().userIdForToken(signedIn.getToken()));
    }

    @Test
    public void postWithPictureComesBackInFeed() throws Exception {
        CurrentUser me = signUp(UUID.randomUUID() + "@mail.example");
        File picture = File.createTempFile("post", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        // The download is later compared byte for byte with exactly these bytes.
        Files.write(picture.toPath(), bytes);

        FeedMessage message = post(me, "Sunset " + UUID.randomUUID(), picture);
        try (InputStream in = new URL(message.getPicture()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void likeChangesCountAndLikers() throws Exception {
        CurrentUser author = signUp(UUID.randomUUID() + "@mail.example");
        CurrentUser liker = signUp(UUID.randomUUID() + "@mail.example");
        // A null picture makes a text-only post.
        String id = post(author, "Like me " + UUID.randomUUID(), null).getId();

        // The like runs asynchronously; its result is written to the stored post in Realm.
        new FeedLikeRequest(null, liker, id).like(0);
        // findFirst returns a managed object, so each poll of waitFor, which idles the looper,
        // reads the record as it stands after the like's write.
        FeedMessage stored = mRealm.where(FeedMessage.class).equalTo("id", id).findFirst();
        Backend.waitFor(() -> stored.getLikes() == 1);
        // Besides the count, the status and the list of likers must reflect the one like.
        assertEquals(1, stored.getLikeStatus());
        List<PostLike> likers = stored.getLikeUsers();
        assertEquals(1, likers.size());
        assertEquals(liker.getUserId(), likers.get(0).getUserId());
    }

    @Test
    public void commentAppearsInComments() throws Exception {
        CurrentUser me = signUp(UUID.randomUUID() + "@mail.example");
        String id = post(me, "Comment on me " + UUID.randomUUID(), null).getId();

        // The parts as PostDetailsFragment.onSubmit sends a text comment.
        MediaType form = MediaType.parse("multipart/form-data");
        // Eight parts: the token, the text and the post id, then five absent parts left null.
        SingleCommentCallback added = call(services().getCommentsService().postComment(RequestBody.create(form, me.getToken()),
                RequestBody.create(form, "Nice one"), RequestBody.create(form, id), null, null, null, null, null));
        assertEquals("Nice one", added.getCommentItem().getComment().getComment());

        // As PostDetailsFragment.fetchComments asks for them.
        CommentsListResponse list = call(services().getCommentsService()
                .getComments(me.getToken(), id, "", null, null, null, null, null, "load", null));
        assertEquals(1, list.getTotalNumberOfComments());
        assertEquals("Nice one", list.getComments().get(0).getComment().getComment());
        // The post embedded in the comments response must also count the one comment.
        assertEquals(1, list.getMessage().getMessage().getComments());
    }

    @Test
    public void unknownTokenNeedsLogin() throws Exception {
        LoginRequired subscriber = new LoginRequired();
        EventBus.getDefault().registerSticky(subscriber);
        // A one-element array lets the anonymous callback store a value that the waitFor lambda
        // can read.
        final Object[] failure = new Object[1];
        try {
            services().getFeedsService().likeMessage("no-such-token", "any").enqueue(new WrappedCallback<LikeUnlikeResponse>() {
                @Override
                public void onResponse(Response<LikeUnlikeResponse> response) {
                    failure[0] = response;
                }

                @Override
                public void onFailure(Throwable t, RequestError requestError) {
                    failure[0] = requestError != null ? requestError : t;
                }
            });
            // Stops on either outcome, so a regression fails the assertion below instead of timing
            // out.
            Backend.waitFor(() -> subscriber.mSeen || failure[0] != null);
            // Code 92 raises the login-required event instead of a failure.
            assertNull(failure[0]);
        } finally {
            // Unregistering in finally keeps a failed test from leaving this subscriber on the
            // default bus for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Public with a public onEvent method because greenrobot's EventBus finds handlers by that
     * method name; mSeen is set on the main looper that waitFor runs.
     */
    public static class LoginRequired {
        boolean mSeen;

        public void onEvent(ApiLoginRequiredEvent event) {
            mSeen = true;
        }
    }

    private static ServiceClient services() {
        return ServiceClient.getInstance();
    }

    private static CurrentUser signUp(String email) throws Exception {
        // Fields as RegisterFragment sends them for an email sign-up.
        CurrentUser user = call(services().getAuthService().signUp(email, "secret1", 1, "1990-3-7", 1, "Ann Lee", null, null));
        // Every later request passes user.getToken(), so a missing token is caught here rather
        // than as a confusing failure later.
        assertNotNull(user.getToken());
        return user;
    }

    /** Posts as FeedFragment.sendPost does, then loads the new feed through FeedRepository and returns the post. */
    private FeedMessage post(CurrentUser user, String text, File picture) throws Exception {
        PostPreview preview = new PostPreview();
        preview.setUuid(UUID.randomUUID().toString());
        preview.setMessage(text);
        preview.setImageUri(picture == null ? null : Uri.fromFile(picture));

        RequestBody tokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), user.getToken());
        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        ArrayList<PostPreview> previews = new ArrayList<>();
        previews.add(preview);
        // The single preview is sent under "messages"; its uuid also names the picture part, so
        // the server can match the two.
        items.put("messages", previews);
        MultipartBody.Part picturePart = null;
        if (picture != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), picture);
            // For example, a preview uuid of abc gives the form field name picture[abc].
            picturePart = MultipartBody.Part.createFormData("picture[" + preview.getUuid() + "]", picture.getName(), fileBody);
        }
        // The response body is ignored; the post is found through the feed instead.
        call(services().getFeedsService().postMessage(tokenPart, items, picturePart));

        final List<?>[] shown = new List<?>[1];
        FeedRepository feed = new FeedRepository();
        feed.setPlaceId(user.getToken());
        feed.setFeedMode(FeedMessage.FEED_TYPE_NEW);
        feed.setRealm(mRealm);
        // Only showItems records anything; an empty feed or an error calls fail, which throws on
        // the main looper while waitFor idles it and so ends the test.
        feed.setView(new FeedView() {
            @Override
            public void setLoading(boolean loading) {
            }

            @Override
            public void showItems(List<?> items) {
                shown[0] = items;
            }

            @Override
            public void showEmpty(boolean withError) {
                fail("empty feed");
            }

            @Override
            public void showError(RequestError error) {
                fail("feed error " + (error == null ? null : error.getError()));
            }
        });
        feed.fetchFeeds(new ArrayMap<>());
        Backend.waitFor(() -> shown[0] != null);
        // Items are cast to FeedPost, and the unique text picks this post out of whatever else the
        // feed holds.
        for (Object item : shown[0]) {
            FeedMessage message = ((FeedPost) item).getMessage();
            if (text.equals(message.getMessage())) {
                // The stored post has a picture URL exactly when a picture was sent.
                assertEquals(picture != null, message.getPicture() != null);
                return message;
            }
        }
        throw new AssertionError("post not in the feed");
    }

    /** Runs a call through the app's WrappedCallback and returns the body, failing on its error path. */
    private static <T> T call(Call<T> call) throws Exception {
        // Holds a Response after onResponse, or a RequestError or Throwable after onFailure.
        final Object[] result = new Object[1];
        call.enqueue(new WrappedCallback<T>() {
            @Override
            public void onResponse(Response<T> response) {
                result[0] = response;
            }

            @Override
            public void onFailure(Throwable t, RequestError requestError) {
                result[0] = requestError != null ? requestError : t;
            }
        });
        Backend.waitFor(() -> result[0] != null);
        // A RequestError is checked first, so its code and message appear in the failure.
        if (result[0] instanceof RequestError) {
            fail("request error " + ((RequestError) result[0]).getCode() + ": " + ((RequestError) result[0]).getError());
        }
        if (result[0] instanceof Throwable) {
            throw new AssertionError(result[0]);
        }
        // Unchecked cast: by this point onResponse has stored a Response.
        return ((Response<T>) result[0]).body();
    }
}
