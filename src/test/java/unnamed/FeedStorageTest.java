/*
 * Robolectric tests check how feed posts and followed events are written to the default Realm and
 * read back. Each test starts from an emptied realm, which mRealm holds open for the whole run.
 * The save helper writes post m1 through a separate, short-lived default instance, so reads and
 * listeners on mRealm see that write as a commit made elsewhere. The first test reads posts back
 * through FeedRepository with a view that copies the shown items into mShown. The second calls the
 * event service and waits for the repository's request to finish before it queries the realm.
 */
package unnamed;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.Backend;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.user.model.realm.CurrentUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import org.parceler.Parcels;

/** Feed posts in the default realm: stored and shown by FeedRepository, watched and parceled as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class FeedStorageTest {

    /**
     * The second test follows both events but marks only JAZZ_NIGHT as going, so the two stored
     * going states must differ.
     */
    private static final String JAZZ_NIGHT = "5c0000000000000000000001";
    private static final String CANAL_RUN = "5c0000000000000000000002";

    private Realm mRealm;
    /**
     * Holds the items last passed to the test view: showItems replaces them and showEmpty clears
     * them, so after a load it holds exactly what the screen would list.
     */
    private final List<Object> mShown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Feed answers are read with the client's Gson, made with its services.
        ServiceClient.getInstance().getFeedsService();
        // The fragment's own instance, open while the screen shows the feed.
        mRealm = Realm.getDefaultInstance();
        // Deleting every row makes m1 the only FeedPost, which the single-item size checks and the
        // findFirst queries rely on.
        mRealm.executeTransaction(realm -> realm.deleteAll());
    }

    @After
    public void tearDown() {
        mRealm.close();
    }

    @Test
    public void savedPostComesBackWholeAndUpdateReplacesIt() {
        FeedRepository repository = new FeedRepository();
        repository.setRealm(mRealm);
        repository.setFeedMode(FeedMessage.FEED_TYPE_NEW);
        repository.setView(new FeedView() {
            public void setLoading(boolean loading) {}
            public void showItems(List<?> items) { mShown.clear(); mShown.addAll(items); }
            public void showEmpty(boolean withError) { mShown.clear(); }
            public void showError(RequestError error) {}
        });
        save("Hello", "Bob");
        repository.loadLocalFeeds();
        assertEquals(1, mShown.size());
        FeedMessage message = ((FeedPost) mShown.get(0)).getMessage();
        assertEquals("Hello", message.getMessage());
        assertEquals("Ann", ((FeedPost) mShown.get(0)).getAuthor().getFullname());
        // The liker order from the JSON is kept, so the liker passed to save comes first and Cy
        // second.
        assertEquals("Bob", message.getLikeUsers().get(0).getFullname());
        assertEquals("Cy", message.getLikeUsers().get(1).getFullname());
        assertEquals("Hi", message.getCommentUsers().get(0).getComment());
        assertEquals("Mitte", message.getPlaces().get(0).getName());

        // The key is again m1&new, so the row is replaced rather than added: one item is still
        // shown, and the like list is replaced, not appended to, so it stays at two with Dan
        // first.
        save("Edited", "Dan");
        repository.loadLocalFeeds();
        assertEquals(1, mShown.size());
        message = ((FeedPost) mShown.get(0)).getMessage();
        assertEquals("Edited", message.getMessage());
        assertEquals(2, message.getLikeUsers().size());
        assertEquals("Dan", message.getLikeUsers().get(0).getFullname());
    }

    /** The following answer stores each followed event with its own going state, not one shared by all. */
    @Test
    public void followedEventsKeepTheirOwnGoing() throws Exception {
        // The nanoTime suffix gives each run a new address, so the sign-up makes a fresh account
        // with no follows left from earlier runs.
        CurrentUser ann = ServiceClient.getInstance().getAuthService().signUp("ann" + System.nanoTime() + "@example.com",
                "secret12", 1, "2000-3-7", 0, "Ann", null, null).execute().body();
        APIs.EventService events = ServiceClient.getInstance().getEventService();
        events.followEvent(ann.getToken(), JAZZ_NIGHT).execute();
        events.followEvent(ann.getToken(), CANAL_RUN).execute();
        events.setEventGoing(ann.getToken(), JAZZ_NIGHT).execute();

        FeedRepository repository = new FeedRepository();
        repository.setRealm(mRealm);
        repository.setFeedMode(FeedMessage.FEED_TYPE_FOLLOWING);
        // As FeedFragment does: the following request takes the token in this field.
        repository.setPlaceId(ann.getToken());
        repository.fetchFollowingItems();
        // The asserts read the realm only after isRequestRunning turns false, that is, once the
        // following answer has been handled.
        Backend.waitFor(() -> !repository.isRequestRunning());

        // If one going state were shared by all followed events, these two would read the same
        // value.
        assertEquals(1, followedEvent(JAZZ_NIGHT).getGoing().getIsGoing());
        assertEquals(0, followedEvent(CANAL_RUN).getGoing().getIsGoing());
    }

    private Event followedEvent(String id) {
        // Looks up the wrapper stored with mode -1 and the given key; if none was stored,
        // findFirst yields null and getEvent throws NullPointerException, which fails the test.
        return mRealm.where(EventWrapper.class).equalTo("mode", -1).equalTo("primaryKey", id).findFirst().getEvent();
    }

    /** PostDetailsFragment's post listener hears of a save made on another instance. */
    @Test
    public void postListenerFiresOnCommit() {
        save("Hello", "Bob");
        // The query goes through the nested message.id field, so it finds post m1 without building
        // its primary key.
        FeedPost post = mRealm.where(FeedPost.class).equalTo("message.id", "m1").findFirst();
        final List<String> heard = new ArrayList<>();
        post.addChangeListener(new RealmChangeListener<FeedPost>() {
            @Override
            public void onChange(FeedPost element) {
                heard.add(element.getMessage().getMessage());
            }
        });
        save("Edited", "Bob");
        // Realm delivers change notifications through the thread's looper; idling the main looper
        // runs them, so heard holds exactly one entry, from the second save.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Edited"), heard);
        // The thread's realm state outlives the test while any instance stays open; the listener must not.
        post.removeChangeListeners();
    }

    /** FeedPostViewBinder hands the shown (managed) post to the full-screen picture through a parcel. */
    @Test
    public void postSurvivesParcel() {
        save("Hello", "Bob");
        FeedPost post = mRealm.where(FeedPost.class).findFirst();
        Parcel parcel = Parcel.obtain();
        // Wrapping the managed post, then writing the parcel and rewinding it, is the same round
        // trip an intent extra takes.
        parcel.writeParcelable(Parcels.wrap(post), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();

        FeedPost copy = Parcels.unwrap(read);
        // The unwrapped post is a separate object; the checks below show that its key, author,
        // nested lists and place survived the parcel.
        assertNotSame(post, copy);
        // The key is the message id and the feed type joined with &, built the same way as in
        // save.
        assertEquals("m1&" + FeedMessage.FEED_TYPE_NEW, copy.getPrimaryKey());
        assertEquals("Ann", copy.getAuthor().getFullname());
        assertEquals("Hello", copy.getMessage().getMessage());
        assertEquals("Cy", copy.getMessage().getLikeUsers().get(1).getFullname());
        assertEquals("Hi", copy.getMessage().getCommentUsers().get(0).getComment());
        assertEquals("Mitte", copy.getMessage().getPlaces().get(0).getName());
    }

    /**
     * Saves post m1 of the "new" feed as FeedRepository does with an answer from the server: keyed by
     * message id and mode, copyToRealmOrUpdate in a transaction of its own instance.
     */
    private static void save(String text, String firstLiker) {
        // The first like is keyed l-<firstLiker>, so save("Edited", "Dan") stores like l-Dan; Cy
        // (l2), comment c1 and place p1 stay the same on every save.
        final FeedPost post = ServiceClient.getInstance().getGson().fromJson("{\"author\":{\"userId\":\"a1\","
                + "\"fullname\":\"Ann\"},\"message\":{\"id\":\"m1\",\"message\":\"" + text + "\",\"likes\":2,"
                + "\"likeUsers\":[{\"likeId\":\"l-" + firstLiker + "\",\"fullname\":\"" + firstLiker + "\"},"
                + "{\"likeId\":\"l2\",\"fullname\":\"Cy\"}],"
                + "\"commentUsers\":[{\"commentId\":\"c1\",\"comment\":\"Hi\",\"userId\":\"u2\"}],"
                + "\"places\":[{\"id\":\"p1\",\"name\":\"Mitte\"}]}}", FeedPost.class);
        post.setFeedMode(FeedMessage.FEED_TYPE_NEW);
        post.setPrimaryKey(post.getMessage().getId() + "&" + FeedMessage.FEED_TYPE_NEW);
        // Because this instance is not mRealm, the commit reaches mRealm and its listeners from
        // outside; closing it in finally leaves mRealm as the only open instance.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Saving twice therefore leaves a single m1 row, with its nested lists taken
                    // from the latest JSON.
                    realm.copyToRealmOrUpdate(Collections.singletonList(post));
                }
            });
        } finally {
            realm.close();
        }
    }
}
