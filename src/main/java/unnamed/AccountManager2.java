/*
 * Keeps the signed-in user in an encrypted Realm file and clears local state on sign-out. One
 * instance exists, built on first access through Holder, and it opens the "user.realm" store with
 * a 64-byte key. The key is made once with SecureRandom, stored Base64-encoded in app preferences
 * under "secret", and decoded again on later runs. saveCurrentUser and getCurrentUser each reopen
 * the store, use it, then close it, and getCurrentUser keeps a detached copy in memory so later
 * calls skip the database. clearSession and logout both drop that copy, delete the encrypted file
 * and empty the default Realm; logout also stops chat and push and restarts at the start screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.torvevan.TorveVanApp;
import com.torvevan.api.torvevan.response.user.Favourite;
import com.torvevan.eventbus.chat.EventChatDisconnectFromServer;
import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.events.model.realm.Author;
import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventPlace;
import com.torvevan.events.model.realm.EventTag;
import com.torvevan.events.model.realm.EventTags;
import com.torvevan.events.model.realm.EventWrapper;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentAuthor;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FavUser;
import com.torvevan.feed.model.realm.FeedComment;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.LocalUser;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.feed.model.realm.VideoMeta;
import com.torvevan.feed.model.realm.VideoSize;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Icon;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.LocationPlace;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.locations.model.realm.UserLocation;
import com.torvevan.login.StartActivity;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.photo.realm.Photo;
import com.torvevan.pushNotifications.PushNotificationsHelper;
import com.torvevan.settings.model.realm.UserPrivacy;
import com.torvevan.settings.model.realm.UserPushSettings;
import com.torvevan.tags.model.realm.PostTags;
import com.torvevan.tags.model.realm.SuperTag;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.tags.model.realm.TrendingTags;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.user.model.realm.UserTags;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.utils.realm.RealmString;
import com.torvevan.utils.realm.RealmUserModule;
import com.torvevan.xmpp.XMPPService;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.SecureRandom;
import java.util.Random;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public final class AccountManager2 {
    /**
     * Opened on demand by openRealm and closed again after each use, so between calls it may hold
     * a closed instance.
     */
    private Realm realm;
    /**
     * Volatile so a value set by loginAnonymously, or cleared by clearSession or logout, on one
     * thread is seen by getCurrentUser on another; null means not loaded yet or signed out.
     */
    private volatile CurrentUser currentUser;

    /**
     * Runs once, when Holder is first touched, so the store is open before the first public call.
     */
    private AccountManager2(){
        openRealm();
    }

    /**
     * Reuses the current instance and fetches a new one only when none exists or the last one was
     * closed, so every public method can call this first without cost.
     */
    private void openRealm(){
        if(realm == null || realm.isClosed()) {
            realm = Realm.getInstance(createRealmConfig());
        }
    }

    /**
     * The guard makes a second close, or a close before any open, do nothing.
     */
    private void closeRealm(){
        if(realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * First run, with "secret" absent: 64 random bytes are made, encoded, and saved with apply,
     * which writes in the background. Later runs decode the same string back into the same 64
     * bytes, so the encrypted file stays readable. Realm encryption takes a key of exactly 64
     * bytes.
     */
    private RealmConfiguration createRealmConfig(){
        AppPreferences preferences = new AppPreferences(TorveVanApp.getContext());

        final String previous = preferences.getString("secret",null);
        byte key[];
        String encodedValue = "";
        if(previous == null) {
            Timber.d("VALUE NULL");
            final Random random = new SecureRandom();
            key = new byte[64];
            random.nextBytes(key);
            encodedValue = Base64.encodeToString(key, Base64.DEFAULT);
            preferences.editor().putString("secret", encodedValue).apply();
            Timber.d("NEW GENERATED VALUE");
        } else {
            encodedValue = previous;
            key = Base64.decode(encodedValue, Base64.DEFAULT);
            Timber.d("OLD VALUE");
        }

        // The module list limits the schema of this file to the classes in RealmUserModule.
        return new RealmConfiguration.Builder().encryptionKey(key).name("user.realm")
                .modules(new RealmUserModule(), new Object[0]).build();
    }

    /**
     * Holder's static field is set when the JVM first initialises that class, so the instance is
     * built lazily and only once.
     */
    public static AccountManager2 getInstance(){
        return Holder.instance;
    }

    /**
     * Inserts the user, or overwrites the stored row with the same primary key. The in-memory copy
     * is not touched here, so callers that need it, like loginAnonymously, set it themselves.
     * executeTransaction runs synchronously, so closing right after is fine.
     */
    public void saveCurrentUser(final CurrentUser currentUser) {
        openRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(currentUser);
            }
        });
        closeRealm();
    }

    /**
     * Synchronized so two threads cannot both load at once. copyFromRealm detaches the first
     * stored user, so it stays usable after closeRealm. When nothing is stored, the method returns
     * null and the database is read again on the next call.
     */
    public synchronized CurrentUser getCurrentUser(){
        if(currentUser == null) {
            openRealm();
            CurrentUser stored = realm.where(CurrentUser.class).findFirst();
            if (stored != null) {
                currentUser = realm.copyFromRealm(stored);
            }
            closeRealm();
        }
        return currentUser;
    }

    /**
     * Saves a session that has the given token plus fixed placeholder id and name strings, then
     * sets the in-memory copy so the next getCurrentUser skips the database.
     */
    public void loginAnonymously(String token){
        CurrentUser user = new CurrentUser();
        user.setToken(token);
        user.setUserId("com.torveVan#ANONYMOUS_USER_ID");
        user.setFullname("com.torveVan#ANONYMOUS_USER_NAME");
        saveCurrentUser(user);
        currentUser = user;
    }

    public void clearSession(){
        // Cleared first so a later getCurrentUser reads from storage again instead of returning
        // the old user.
        currentUser = null;
        // Realm refuses to delete a file while an instance of it is still open, so this close must
        // come before deleteRealm.
        closeRealm();
        Realm.deleteRealm(createRealmConfig());
        PreferenceManager.getDefaultSharedPreferences(TorveVanApp.getContext()).edit().clear().apply();
        (new AppPreferences(TorveVanApp.getContext())).editor().clear().apply();
        // The async transaction runs on a background thread with its own instance, so the wipe may
        // still be running when this method returns.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        realm.close();
    }

    /**
     * Full sign-out. It clears both preference stores, app data and the last location, deletes the
     * encrypted user file, empties the listed model classes from the default Realm, disconnects
     * chat and push, then opens the start screen as a fresh task.
     */
    public void logout(Context context){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().clear().apply();
        AppDataManager.getInstance().clearData();
        (new AppPreferences(context)).editor().clear().apply();
        LocationTracker.getInstance(context).clearLastLocation();
        try {
            currentUser = null;

        }catch (Exception e){
            e.printStackTrace();
        }
        // Close before delete, as in clearSession.
        closeRealm();
        Realm.deleteRealm(createRealmConfig());
        Realm realm = Realm.getDefaultInstance();
        // Unlike clearSession's deleteAll, this removes only the classes listed here, and it runs
        // in the background after the method goes on.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Author.class);
                realm.delete(Category.class);
                realm.delete(Comment.class);
                realm.delete(CommentAuthor.class);
                realm.delete(CommentItem.class);
                realm.delete(CommentUsers.class);
                realm.delete(Count.class);
                realm.delete(CurrentLocations.class);
                realm.delete(Direction.class);
                realm.delete(Event.class);
                realm.delete(EventPlace.class);
                realm.delete(EventTag.class);
                realm.delete(EventTags.class);
                realm.delete(EventWrapper.class);
                realm.delete(FavUser.class);
                realm.delete(Favourite.class);
                realm.delete(FeedComment.class);
                realm.delete(FeedMessage.class);
                realm.delete(FeedPost.class);
                realm.delete(Going.class);
                realm.delete(Icon.class);
                realm.delete(Interested.class);
                realm.delete(LocalUser.class);
                realm.delete(Location.class);
                realm.delete(LocationPlace.class);
                realm.delete(Notification.class);
                realm.delete(NotificationItem.class);
                realm.delete(Photo.class);
                realm.delete(Place.class);
                realm.delete(PostAuthor.class);
                realm.delete(PostLike.class);
                realm.delete(PostTags.class);
                realm.delete(Privacy.class);
                realm.delete(Range.class);
                realm.delete(RealmFloat.class);
                realm.delete(RealmString.class);
                realm.delete(SocialProfile.class);
                realm.delete(Suffix.class);
                realm.delete(SuperTag.class);
                realm.delete(Tag.class);
                realm.delete(TrendingTags.class);
                realm.delete(User.class);
                realm.delete(UserLocation.class);
                realm.delete(UserMention.class);
                realm.delete(UserPlace.class);
                realm.delete(UserPrivacy.class);
                realm.delete(UserPushSettings.class);
                realm.delete(UserTags.class);
                realm.delete(Video.class);
                realm.delete(VideoMeta.class);
                realm.delete(VideoSize.class);
            }
        });
        realm.close();
        // Posts the chat-disconnect event before the XMPP service is stopped, then removes the
        // push registration id.
        EventBus.getDefault().post(new EventChatDisconnectFromServer());
        context.stopService(new Intent(context, XMPPService.class));
        PushNotificationsHelper.removeRegistrationId(context);
        Intent toStart = new Intent(context, StartActivity.class);
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes the
        // existing back stack so Back cannot return to signed-in screens.
        toStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(toStart);
    }

    /**
     * Lazy-holder class: its field is built on first access to getInstance.
     */
    static final class Holder{
        static final AccountManager2 instance = new AccountManager2();
    }
}
