/*
 * Handles an incoming push broadcast for the signed-in account and turns it into a local
 * notification. It drops the intent unless a current user exists and the "uto" extra equals that
 * user's id. If a "packet" extra is present, it parses it as an XMPP stanza and stores the chat
 * message and its sender in the default Realm. It then builds an argument Bundle by notification
 * type "t" and status "st" and passes it to PushNotificationsManager. Last, it publishes the
 * "badge" count. Packet parsing runs first because the "ch" branch needs the ChatUser it yields.
 */
package com.torvevan.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torvevan.api.ServiceClient;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.notifications.ActionNewNotificationReceived;
import com.torvevan.events.model.realm.Event;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.xmpp.model.XMPPTimeStamp;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPlace;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import de.greenrobot.event.EventBus;
import unnamed.LocationProvider;
import unnamed.ChatMediaProvider;
import unnamed.JidUtils;
import com.google.gson.Gson;
import io.realm.Realm;
import unnamed.PlaceProvider;
import unnamed.TimeStampProvider;
import unnamed.UserProvider;
import unnamed.AccountManager2;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Each broadcast is handled wholly inside onReceive; the receiver keeps no state between calls.
 */
public class MyPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.d("ON RECEIVE PUSH MESSAGE");
        CurrentUser user = AccountManager2.getInstance().getCurrentUser();
        // With no signed-in account, no push is handled, stored or counted.
        if(user == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if(extras == null) {
            return;
        }

        String to = extras.getString("uto");
        // Pushes meant for another account, or with no recipient, are ignored. This keeps messages
        // from being stored under the wrong owner.
        if(TextUtils.isEmpty(to) || !to.equals(user.getUserId())) {
            return;
        }

        Bundle args = new Bundle();

        String text = extras.getString("text");
        String type = extras.getString("t");
        String notificationId = extras.getString("nRId");
        String status = extras.getString("st");
        // A missing or empty "st" leaves nType at 0, and 0 matches none of the status cases below.
        // A "feed" or "user" push with it returns early; an "event" push reaches the badge step
        // without a notification.
        int nType = 0;
        if(!TextUtils.isEmpty(status)) {
            nType = Integer.valueOf(status);
        }
        // Filled only when the packet holds a "user" element. The "ch" branch needs it to show a
        // chat notification.
        ChatUser mUser = null;

        String packet = extras.getString("packet");
        if(!TextUtils.isEmpty(packet)) {
            try {
                XmlPullParser parser = PacketParserUtils.getParserFor(packet);
                if (parser != null) {
                    ChatMessage message = new ChatMessage();
                    int eventType = parser.getEventType();
                    // The loop leaves only through a break in the END_DOCUMENT branch or through
                    // an exception from the parser. The START_TAG pass runs first and fills media,
                    // place, location, date and user. The envelope fields come from a second parse
                    // at the end.
                    while (true) {
                        if (eventType == XmlPullParser.END_DOCUMENT) {
                            // The whole packet has been scanned: build the message from it and store it
                            Message layer = PacketParserUtils.parseMessage(
                                    PacketParserUtils.getParserFor(packet));
                            // If Smack yields no Message, nothing is stored, but dispatch below
                            // still runs.
                            if (layer == null) {
                                break;
                            }
                            Message.Type messageType = layer.getType();

                            // Only chat and normal stanzas are stored; any other type falls
                            // through to the break without writing.
                            if (messageType == Message.Type.chat || messageType == Message.Type.normal) {
                                String fullJid = layer.getFrom();
                                String messageBody = layer.getBody();
                                // The sender id, stripped of its domain, is both the message's
                                // sender and its thread id. All messages from one peer therefore
                                // share one thread.
                                String userId = JidUtils.stripDomain(fullJid);

                                message.setBody(messageBody);
                                message.setFrom(userId);
                                message.setTo(JidUtils.stripDomain(layer.getTo()));
                                // The stanza id is known only after the full parse. Media attached
                                // earlier during the tag pass got the message's id at that point,
                                // so it is set again here.
                                message.setMessageId(layer.getStanzaId());
                                if (message.getChatMedia() != null) {
                                    message.getChatMedia().setMessageId(message.getMessageId());
                                }
                                // Every message stored from a push gets status 50.
                                message.setStatus(50);
                                message.setOwnerAccount(user.getUserId());
                                message.setThreadId(userId);
                                message.setFullJid(fullJid);

                                // A message with no body and no media, location or place is not
                                // stored. For example, a stanza that carries only a timestamp is
                                // dropped here.
                                if (TextUtils.isEmpty(messageBody) && message.getChatMedia() == null
                                        && message.getChatLocation()== null && message.getChatPlace() == null) {
                                    break;
                                }

                                // A Realm instance is opened for this write alone and closed in
                                // finally, so it is released even when the transaction throws.
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // insertOrUpdate replaces any stored row with the same
                                            // primary key, so a repeated push with the same
                                            // message does not add a duplicate.
                                            realm.insertOrUpdate(message);
                                        }
                                    });
                                } finally {
                                    if (realm != null && !realm.isClosed()) {
                                        realm.close();
                                    }
                                }
                            }
                            break;
                        }

                        if (eventType == XmlPullParser.START_TAG) {
                            int tag;
                            // Maps the known element names to small codes for the switch below.
                            // Any other name gets -1, matches no case, and the parser simply moves
                            // on.
                            switch (parser.getName()) {
                                case "timestamp":
                                    tag = 4;
                                    break;
                                case "user":
                                    tag = 0;
                                    break;
                                case "location":
                                    tag = 3;
                                    break;
                                case "media":
                                    tag = 1;
                                    break;
                                case "place":
                                    tag = 2;
                                    break;
                                default:
                                    tag = -1;
                                    break;
                            }

                            switch (tag) {
                                case 0: {
                                    try {
                                        UserProvider provider = new UserProvider();
                                        // Two nested try blocks are used. A parse failure leaves
                                        // mUser as it was; a storage failure after parsing still
                                        // keeps mUser for the "ch" notification.
                                        final ChatUser chatUser = provider.parse(parser);
                                        mUser = chatUser;
                                        try {
                                            // The user id comes from the push extra "u", not from
                                            // the packet, and overwrites whatever the provider
                                            // set.
                                            String userId = extras.getString("u");
                                            chatUser.setUserId(userId);
                                            Timber.d("userId: %s", userId);

                                            Realm realm = null;
                                            try {
                                                realm = Realm.getDefaultInstance();
                                                realm.executeTransaction(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        realm.insertOrUpdate(chatUser);
                                                    }
                                                });
                                            } finally {
                                                if (realm != null && !realm.isClosed()) {
                                                    realm.close();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                                case 1: {
                                    try {
                                        ChatMediaProvider provider = new ChatMediaProvider();
                                        final ChatMedia chatMedia = provider.parse(parser);
                                        try {
                                            // At this point the message id is usually not yet set;
                                            // the END_DOCUMENT branch assigns the real stanza id
                                            // to the media afterwards.
                                            chatMedia.setMessageId(message.getMessageId());
                                            message.setChatMedia(chatMedia);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                                case 2: {
                                    try {
                                        PlaceProvider provider = new PlaceProvider();
                                        final ChatPlace chatPlace = provider.parse(parser);
                                        try {
                                            message.setChatPlace(chatPlace);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                                case 3: {
                                    try {
                                        LocationProvider provider = new LocationProvider();
                                        final ChatLocation chatLocation = provider.parse(parser);
                                        try {
                                            message.setChatLocation(chatLocation);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                                case 4: {
                                    try {
                                        TimeStampProvider provider = new TimeStampProvider();
                                        XMPPTimeStamp timeStamp = provider.parse(parser);
                                        try {
                                            // The trailing 'Z' is a quoted literal, so the string
                                            // is read in the device's default zone, not as UTC.
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                                            Date currentDate = format.parse(timeStamp.getTimestamp());
                                            if (currentDate != null) {
                                                // Shift the server time by the stored value and the local time zone offset
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                                // A missing "long_value" gives 0, so only the zone
                                                // offset is applied.
                                                long millis = prefs.getLong("long_value", 0);
                                                TimeZone tz = TimeZone.getDefault();
                                                // Adds the zone offset at that instant plus the
                                                // stored value. Example: with an offset of +2 h
                                                // (7,200,000 ms) and a stored 1,000 ms, the date
                                                // moves 7,201,000 ms past the parsed instant.
                                                long time = millis + (currentDate.getTime() + tz.getOffset(currentDate.getTime()));
                                                message.setDate(new Date(time));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                        }
                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException | IOException | SmackException e){
                e.printStackTrace();

            }
        }

        String badge = extras.getString("badge");
        String sound = extras.getString("s");
        // Only an all-digit "s" sets the flag: "0" gives false and any other number gives true. A
        // non-numeric value leaves the key out of args.
        if(!TextUtils.isEmpty(sound) && TextUtils.isDigitsOnly(sound)) {
            args.putBoolean("key_is_sound_enabled",
                    Integer.valueOf(sound) != 0);
        }

        // A push with no "t" skips every notification and goes straight to the badge step.
        if(type != null) {
            String notificationType = null;
            switch(type) {
                case "feed":
                    String messageId = extras.getString("m");
                    String commentId = extras.getString("c");
                    // Statuses 3 and 2 carry a comment id; 16 and 17 share one label. Any other
                    // feed status returns early, so the badge is skipped.
                    switch(nType) {
                        case 3:
                            notificationType = "Comment";
                            args.putString("key_comment_id", commentId);
                            break;
                        case 2:
                            notificationType = "Comment mention";
                            args.putString("key_comment_id", commentId);
                            break;
                        case 10:
                            notificationType = "Message mention";
                            break;
                        case 16:
                        case 17:
                            notificationType = "New feed / with tag";
                            break;
                        case 4:
                            notificationType = "New message";
                            break;
                        default:
                            return;
                    }
                    Timber.d("TYPE: %s", notificationType);
                    args.putString("key_message_id", messageId);
                    args.putString("key_notification_id", notificationId);
                    args.putString("key_notification_type", notificationType);
                    // putAll runs after the key_ entries, so an extra that uses the same key name
                    // would replace them.
                    args.putAll(extras);
                    sendPushNotification(context, text, args);
                    break;
                case "ch":
                    // A chat notification needs both status 6 and a ChatUser parsed from the
                    // packet. Without a packet user, nothing is shown, but the badge is still
                    // applied.
                    if(nType == 6 && mUser != null) {
                        notificationType = "New chat message";
                        String userId = extras.getString("u");
                        Timber.i("userId: %s", userId);
                        mUser.setUserId(userId);
                        // Here the notification id is the sender's user id, not the "nRId" extra.
                        args.putString("key_notification_id", userId);
                        args.putString("key_notification_type", notificationType);
                        // The ChatUser is wrapped with Parcels so it can travel in the Bundle to
                        // the notification manager.
                        args.putParcelable("key_user",
                                Parcels.wrap(mUser));
                        args.putAll(extras);
                        sendPushNotification(context, text, args);
                    }
                    break;
                case "user":
                    switch(nType) {
                        case 11:
                            // If no Gson instance is available, no follower notification is sent,
                            // and the code goes on to the badge step.
                            Gson gson = ServiceClient.getInstance().getGson();
                            if(gson != null) {
                                try {
                                    notificationType = "Follower";
                                    String userJson = extras.getString("user");
                                    // A missing "user" extra makes fromJson return null, so the
                                    // null check below skips the notification.
                                    User mentionUser = gson.fromJson(userJson, User.class);
                                    Timber.i("user: %s", mentionUser != null);
                                    if(mentionUser != null) {
                                        args.putString("key_notification_type", notificationType);
                                        args.putParcelable("key_user",
                                                Parcels.wrap(mentionUser));
                                        args.putAll(extras);
                                        sendPushNotification(context, text, args);
                                    }
                                } catch(Exception e) {
                                    // JSON errors are logged, and control still reaches the badge
                                    // step.
                                    Timber.e(e);
                                }
                            }
                            break;
                        default:
                            return;
                    }
                    break;
                case "event":
                    switch(nType) {
                        case 20:
                            // These keys go in before putAll, so same-named extras would override
                            // them; key_event_id is set after and always wins.
                            args.putString("key_notification_id", notificationId);
                            args.putString("key_notification_type", "New event mention");
                            String eventJson = extras.getString("event");
                            Gson gson = ServiceClient.getInstance().getGson();
                            if(gson != null) {
                                try {
                                    Event event = gson.fromJson(eventJson, Event.class);
                                    if(event != null) {
                                        String eventId = event.getId();
                                        // An event without an id sends no notification, since the
                                        // receiver of these args needs key_event_id.
                                        if(eventId != null) {
                                            args.putAll(extras);
                                            args.putString("key_event_id", eventId);
                                            sendPushNotification(context, text, args);
                                        }
                                    }
                                } catch(Exception e) {
                                    Timber.e(e);
                                }
                            }
                            // Event statuses other than 20 match nothing here, so they send no
                            // notification. Unlike the feed and user branches, they still reach
                            // the badge step.
                            break;
                    }
                    break;
                default:
                    return;
            }
        }

        // The badge must be all digits. Its count is posted on the EventBus and also saved under
        // "app_notifications_count", so later readers see it too.
        if(!TextUtils.isEmpty(badge) && TextUtils.isDigitsOnly(badge)) {
            int count = Integer.valueOf(badge);
            EventBus.getDefault().post(new ActionNewNotificationReceived(count));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putInt("app_notifications_count", count).apply();
        }
    }

    /**
     * All dispatch goes through this one method, which hands the text and Bundle to the
     * PushNotificationsManager singleton.
     */
    private void sendPushNotification(Context context, String text, Bundle args) {
        PushNotificationsManager.getInstance().sendNotification(context, text, args);
    }
}
