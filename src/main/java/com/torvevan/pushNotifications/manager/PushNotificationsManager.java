/*
 * Builds and posts Android status-bar notifications for incoming push payloads, but only while the
 * app is not in the foreground. sendNotification reads the payload type from the Bundle and stores
 * the new line in a per-category map, or in a per-sender multimap for chat. It then re-renders
 * every stored line of that category into an inbox-style notification. It posts under one id per
 * category, so a newer notification replaces the older one. clearNotification and clearAll remove
 * stored lines and cancel posted notifications, so the maps follow what the user still sees; the
 * single instance holds that state between calls.
 */
package com.torvevan.pushNotifications.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torvevan.R;
import com.torvevan.chat.ChatActivity;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.feed.HomeActivity;
import com.torvevan.feed.PostDetailsActivity;
import com.torvevan.feed.SingleEventActivity;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.User;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppVisibility;
import unnamed.MultiMap;
import unnamed.EmojiManager;
import io.realm.Realm;
import com.squareup.picasso.Picasso;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Keeps notification history in instance fields, so callers must go through getInstance to share
 * it.
 */
public class PushNotificationsManager {

    /**
     * Ids passed to NotificationManager.notify and cancel; one fixed id per category is what makes
     * a new post replace the previous one instead of stacking.
     */
    private static final int ID_COMMENT = 1;
    private static final int ID_MENTION = 3;
    private static final int ID_NEW_POST = 4;
    private static final int ID_NEW_CHAT_MESSAGE = 5;
    private static final int ID_MESSAGE_MENTION = 7;
    private static final int ID_EVENT_MENTION = 8;
    private static final int ID_MESSAGE_FOLLOWER = 9;

    /**
     * Bundle keys read from the push payload; the same Bundle is also copied into every content
     * intent, so target activities see these keys too.
     */
    public static final String KEY_COMMENT_ID = "key_comment_id";
    public static final String KEY_MESSAGE_ID = "key_message_id";
    public static final String KEY_EVENT_ID = "key_event_id";
    public static final String KEY_NOTIFICATION_READ_ID = "key_notification_id";

    /**
     * Holds the type string matched by the switch statements below; a missing value means nothing
     * is posted.
     */
    public static final String KEY_NOTIFICATION_TYPE = "key_notification_type";
    public static final String KEY_USER = "key_user";

    /**
     * Read with getBoolean, so a payload without this key counts as sound disabled.
     */
    public static final String KEY_IS_SOUND_ENABLED = "key_is_sound_enabled";

    /**
     * Created lazily on first getInstance call and never reset.
     */
    private static PushNotificationsManager mInstance = null;

    /**
     * Maps a notification id from the payload to its message text; a repeated id overwrites the
     * text and does not grow the count.
     */
    private ConcurrentHashMap<String, String> mMapComments;
    private ConcurrentHashMap<String, String> mMapMentions;

    /**
     * Lines for event mentions, kept apart from comment and message mentions.
     */
    private ConcurrentHashMap<String, String> mEventMentions;

    /**
     * Shared by "New message" and "New feed / with tag", which also share the id ID_NEW_POST, so
     * both types merge into one notification.
     */
    private ConcurrentHashMap<String, String> mMapPosts;
    /**
     * Chat lines grouped by sender full name; clearAll leaves it untouched, and it is exposed
     * through getMapMessages.
     */
    private MultiMap<String, String> mMapMessages = new MultiMap<>();

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static PushNotificationsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PushNotificationsManager();
        }
        return mInstance;
    }

    /**
     * Entry point for one push: message is the visible text and data carries the type, ids, user
     * and sound flag; the work for each type ends in exactly one notify call or none.
     */
    public void sendNotification(final Context appContext, final String message, final Bundle data) {
        AppVisibility appVisibility = AppVisibility.getInstance(appContext.getApplicationContext());
        // When the app is visible nothing is stored or posted, so lines received in the foreground
        // never appear in later grouped notifications.
        if (!appVisibility.isInForeground()) {
            final NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

            String notificationType = data.getString(KEY_NOTIFICATION_TYPE);

            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

            // Chat uses this flag to add a custom raw sound; the other types use it to choose
            // between DEFAULT_ALL and lights only.
            final boolean isSoundEnabled = data.getBoolean(KEY_IS_SOUND_ENABLED);
            Timber.d("IS SOUND ENABLED: %s", isSoundEnabled);

            Timber.d("notificationType: %s", notificationType);
            // Unknown type strings fall through the switch and post nothing.
            if (notificationType != null) {
                switch (notificationType) {
                    // Chat notifications are keyed by sender: each sender gets its own
                    // notification, listing every line that sender has sent since the lines were
                    // last removed.
                    case "New chat message": {
                    final ChatUser user = Parcels.unwrap(data.getParcelable(KEY_USER));
                    if (user != null) {
                        // Rebuilds the multimap in case a caller set it to null through the
                        // reference returned by getMapMessages.
                        if (mMapMessages == null) {
                            mMapMessages = new MultiMap<String, String>();
                        }

                        final String fullName = user.getFullname();
                        // With an empty name the line is not stored and the inbox style stays
                        // empty.
                        if (!TextUtils.isEmpty(fullName)) {
                            mMapMessages.put(fullName, message);
                            try {
                                // Re-adds every stored line for this sender, oldest first, in the
                                // order MultiMap returns them; if the list changes during
                                // iteration the loop stops, and lines added so far stay in the
                                // style.
                                for (String msg : mMapMessages.get(fullName)) {
                                    if (msg != null) {
                                        SpannableStringBuilder msgSpannable = new SpannableStringBuilder(msg);
                                        // Emoji are sized at 14sp converted to pixels; for
                                        // example, at a scaled density of 2.0 this gives 28 px.
                                        EmojiManager.getInstance().addEmojiSpans(appContext, msgSpannable, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, appContext.getResources().getDisplayMetrics()));
                                        style.addLine(msgSpannable);
                                    }
                                }
                            } catch (ConcurrentModificationException e) {
                                e.printStackTrace();
                            }
                        }

                        // Counts the lines stored for this sender, including the one just added;
                        // the count becomes both the badge number and an intent extra.
                        final int messagesCount = mMapMessages.get(fullName).size();

                        // Stores or updates the sender in the default Realm before the intent that
                        // carries only the user id is built; the instance is closed right after
                        // the synchronous transaction.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(user);
                            }
                        });
                        realm.close();

                        Intent intent = new Intent(appContext, ChatActivity.class);
                        intent.putExtras(data);
                        intent.putExtra("chat_user", user.getUserId());
                        intent.putExtra("private_chat_play_sounds", false);
                        intent.putExtra("private_messages_count", messagesCount);

                        String privateMessageId = user.getUserId();

                        // getRequestCode returns 1 when the payload has no usable override; chat
                        // then uses the sender id's hash, so each sender gets a separate
                        // PendingIntent whose extras FLAG_UPDATE_CURRENT refreshes.
                        int requestCode = getRequestCode(data);
                        PendingIntent contentIntent = PendingIntent.getActivity(appContext, requestCode == 1 ? privateMessageId.hashCode() : requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Chat always vibrates and flashes the lights; sound is added separately
                        // below.
                        final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                                .setSmallIcon(R.drawable.ic_stat_notify)
                                .setContentTitle(fullName)
                                .setStyle(style)
                                .setContentText(message)
                                .setNumber(messagesCount)
                                .setContentIntent(contentIntent)
                                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                                .setAutoCancel(true);

                        // Builds an android.resource URI from the package name and the raw
                        // resource id, so the bundled sound file is played instead of the system
                        // default.
                        if (isSoundEnabled) {
                            builder.setSound(Uri.parse("android.resource://" + appContext.getPackageName() + "/" + R.raw.notification_sound));
                        }

                        // The avatar is fetched off the main thread because Picasso's get()
                        // blocks; the notification is posted only in onPostExecute, so nothing
                        // appears until the fetch ends.
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... params) {
                                Bitmap avatarBitmap = null;

                                String avatarUrl = user.getAvatar();
                                if (!TextUtils.isEmpty(avatarUrl)) {
                                    try {
                                        // Resizes to the notification dimension resource; on
                                        // IOException the bitmap stays null and the notification
                                        // is posted without a large icon.
                                        avatarBitmap = Picasso.with(appContext)
                                                .load(avatarUrl)
                                                .resizeDimen(R.dimen.notification_image_size, R.dimen.notification_image_size)
                                                .get();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                return avatarBitmap;
                            }

                            @Override
                            public void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                                if (bitmap != null) {
                                    builder.setLargeIcon(bitmap);
                                }

                                Notification notification = builder.build();
                                // Uses the name's hash as the notify id, matching the multimap
                                // key, so later lines from the same sender replace that sender's
                                // notification.
                                notificationManager.notify(user.getFullname().hashCode(), notification);
                            }
                        }.execute();
                    }
                    }
                    break;
                    // These five types share one flow; the pairs that share a map (see
                    // getMessagesForType) show each other's lines.
                    case "New message":
                    case "New feed / with tag":
                    case "Message mention":
                    case "Comment":
                    case "Comment mention": {
                        // With a null id the message is not stored and appears only as content
                        // text, not as an inbox line.
                        String notificationId = data.getString(KEY_NOTIFICATION_READ_ID);

                        ConcurrentHashMap<String, String> messages = getMessagesForType(notificationType);
                        if (messages != null) {
                            if (notificationId != null) {
                                messages.put(notificationId, message);
                            }

                            // ConcurrentHashMap iteration order is not insertion order, so the
                            // inbox lines may appear in any order.
                            for (String msg : messages.values()) {
                                SpannableStringBuilder msgSpannable = new SpannableStringBuilder(msg);
                                EmojiManager.getInstance().addEmojiSpans(appContext, msgSpannable, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, appContext.getResources().getDisplayMetrics()));
                                style.addLine(msgSpannable);
                            }

                            int size = messages.size();

                            Intent intent;
                            // Picks the target from the stored count: a first comment (size 1)
                            // opens PostDetailsActivity for that message; a second one with a
                            // different id (size 2) opens HomeActivity at tab 3. An empty map
                            // (size 0) also opens the details screen.
                            if (size > 1) {
                                intent = new Intent(appContext, HomeActivity.class);
                                intent.putExtra("tab_position", 3);
                            } else {
                                intent = new Intent(appContext, PostDetailsActivity.class);
                                intent.putExtra("key_user_mode", true);
                                intent.putExtra("key_message_id", data.getString(KEY_MESSAGE_ID));
                                intent.putExtra("key_comment_id", data.getString(KEY_COMMENT_ID));
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtras(data);

                            int requestCode = getRequestCode(data);

                            // When no override is present, the type's notify id doubles as the
                            // request code; for example, "Comment" gets 1 and "Comment mention"
                            // gets 3.
                            PendingIntent contentIntent = PendingIntent.getActivity(appContext, requestCode == 1 ? getIdForType(notificationType) : requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // DEFAULT_ALL includes the system sound and vibration; otherwise only
                            // the lights are used.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                                    .setSmallIcon(R.drawable.ic_stat_notify)
                                    .setContentTitle(getTitleForType(appContext))
                                    .setStyle(style)
                                    .setContentText(message)
                                    .setNumber(size)
                                    .setContentIntent(contentIntent)
                                    .setDefaults(isSoundEnabled ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                                    .setAutoCancel(true);

                            notificationManager.notify(getIdForType(notificationType), builder.build());
                        }
                    }
                    break;
                    // Same grouping as above, but a single line opens SingleEventActivity with the
                    // payload event id, and the request code from getRequestCode is used as is.
                    case "New event mention": {
                        String notificationId = data.getString(KEY_NOTIFICATION_READ_ID);

                        ConcurrentHashMap<String, String> messages = getMessagesForType(notificationType);
                        if (messages != null) {
                            if (notificationId != null) {
                                messages.put(notificationId, message);
                            }

                            for (String msg : messages.values()) {
                                SpannableStringBuilder msgSpannable = new SpannableStringBuilder(msg);
                                EmojiManager.getInstance().addEmojiSpans(appContext, msgSpannable, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, appContext.getResources().getDisplayMetrics()));
                                style.addLine(msgSpannable);
                            }

                            int size = messages.size();

                            Intent intent;
                            if (size > 1) {
                                intent = new Intent(appContext, HomeActivity.class);
                                intent.putExtra("tab_position", 3);
                            } else {
                                intent = new Intent(appContext, SingleEventActivity.class);
                                intent.putExtra("event_id", data.getString(KEY_EVENT_ID));
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtras(data);

                            int requestCode = getRequestCode(data);

                            PendingIntent contentIntent = PendingIntent.getActivity(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                                    .setSmallIcon(R.drawable.ic_stat_notify)
                                    .setContentTitle(getTitleForType(appContext))
                                    .setStyle(style)
                                    .setContentText(message)
                                    .setNumber(size)
                                    .setContentIntent(contentIntent)
                                    .setDefaults(isSoundEnabled ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                                    .setAutoCancel(true);

                            notificationManager.notify(getIdForType(notificationType), builder.build());
                        }
                    }
                    break;

                    // Followers are not accumulated: the style holds only this one line and no
                    // number is set, and the fixed id ID_MESSAGE_FOLLOWER replaces any earlier
                    // follower notification.
                    case "Follower": {
                        User user = Parcels.unwrap(data.getParcelable(KEY_USER));
                        if (user != null) {
                            Intent intent = new Intent(appContext, ProfileActivity.class);
                            intent.putExtra("userId", user.getUserId());
                            intent.putExtras(data);

                            int requestCode = getRequestCode(data);

                            PendingIntent contentIntent = PendingIntent.getActivity(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            SpannableStringBuilder msgSpannable = new SpannableStringBuilder(message);
                            EmojiManager.getInstance().addEmojiSpans(appContext, msgSpannable, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, appContext.getResources().getDisplayMetrics()));
                            style.addLine(msgSpannable);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                                    .setSmallIcon(R.drawable.ic_stat_notify)
                                    .setContentTitle(getTitleForType(appContext))
                                    .setStyle(style)
                                    .setContentText(message)
                                    .setContentIntent(contentIntent)
                                    .setDefaults(isSoundEnabled ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                                    .setAutoCancel(true);

                            notificationManager.notify(getIdForType(notificationType), builder.build());
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * Cancels every notification of this app and empties the four category maps, so the next push
     * starts a fresh list.
     */
    public void clearAll(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from cancelAll is ignored so that the maps are still cleared.
        try {
            notificationManager.cancelAll();
        } catch (Exception ignore) {
        }

        if (mMapComments != null) {
            mMapComments.clear();
        }

        if (mMapMentions != null) {
            mMapMentions.clear();
        }

        if (mMapPosts != null) {
            mMapPosts.clear();
        }

        if (mEventMentions != null) {
            mEventMentions.clear();
        }
    }

    /**
     * Removes one stored line, then cancels the category's notification even when other lines
     * remain; they will show again with the next push of that category.
     */
    public void clearNotification(Context context, String type, String itemId) {
        if (type == null || itemId == null) {
            return;
        }

        // Chat and follower types have no map here, so only the cancel step applies to them.
        ConcurrentHashMap<String, String> messages = getMessagesForType(type);
        if (messages != null) {
            messages.remove(itemId);
        }

        // Unknown types map to id 0.
        clearNotification(context, getIdForType(type));
    }

    /**
     * A null context makes this a no-op.
     */
    public void clearNotification(Context context, int notificationId) {
        if (context != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Maps a payload type to its notify id; both post types share ID_NEW_POST, while the two
     * mention types share a map but get different ids (3 and 7).
     */
    private int getIdForType(String type) {
        switch (type) {
            case "Comment":
                return ID_COMMENT;

            case "Comment mention":
                return ID_MENTION;

            case "New message":
            case "New feed / with tag":
                return ID_NEW_POST;

            case "New chat message":
                return ID_NEW_CHAT_MESSAGE;

            case "Message mention":
                return ID_MESSAGE_MENTION;

            case "New event mention":
                return ID_EVENT_MENTION;

            case "Follower":
                return ID_MESSAGE_FOLLOWER;

            // Unknown types get 0, which no posted category uses.
            default:
                return 0;
        }
    }

    /**
     * Ignores the type: every non-chat notification is titled with the app name.
     */
    private String getTitleForType(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * Returns the map that stores lines for a type, creating it on first use; types without
     * grouped history get null.
     */
    private ConcurrentHashMap<String, String> getMessagesForType(String type) {
        switch (type) {
            case "Comment": {
                if (mMapComments == null) {
                    mMapComments = new ConcurrentHashMap<>();
                }
                return mMapComments;
            }
            // Comment and message mentions share one map, so a comment mention followed by a
            // message mention gives a count of 2 in the notification posted under
            // ID_MESSAGE_MENTION.
            case "Comment mention":
            case "Message mention": {
                if (mMapMentions == null) {
                    mMapMentions = new ConcurrentHashMap<>();
                }
                return mMapMentions;
            }
            case "New event mention": {
                if (mEventMentions == null) {
                    mEventMentions = new ConcurrentHashMap<>();
                }
                return mEventMentions;
            }
            case "New message":
            case "New feed / with tag": {
                if (mMapPosts == null) {
                    mMapPosts = new ConcurrentHashMap<>();
                }
                return mMapPosts;
            }

        }

        return null;
    }

    /**
     * Returns the live chat multimap, not a copy, so callers can change what later chat
     * notifications list.
     */
    public MultiMap<String, String> getMapMessages() {
        return mMapMessages;
    }

    /**
     * Returns 1 unless the payload carries a JSON string under "ll" whose integer field "ca" can
     * be read; a JSON parse failure also leaves 1.
     */
    private int getRequestCode(Bundle data) {
        int requestCode = 1;

        if (data != null && data.containsKey("ll")) {
            try {
                // Any JSONException, whether from a malformed string or a missing "ca" field,
                // leaves the default of 1.
                JSONObject jsonObject = new JSONObject(data.getString("ll"));
                requestCode = jsonObject.getInt("ca");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return requestCode;
    }
}
