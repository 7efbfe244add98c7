/*
 * Moves chat data from the old SQLite database into Realm on an IntentService worker thread, then
 * strips that database of its tables. migrate first copies the Chat_users rows into ChatUser
 * objects. It then reads every message joined with its location, media and place rows, adds links
 * from a separate query per message, and writes each kind to Realm in one transaction. Each old
 * table is emptied only once its data has gone through Realm, and the last step deletes every
 * table entry from sqlite_master. Any exception in migrate is logged and ends the run.
 */
package com.torvevan.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatImageInfo;
import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPlace;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.LocalDbHelper;
import io.realm.Realm;
import io.realm.RealmList;
import timber.log.Timber;

public class LocalDbToRealmUpgradeIntentService extends IntentService {

    public LocalDbToRealmUpgradeIntentService() {
        // The name passed to super names the service's worker thread.
        super("LocalDbToRealmUpgradeIntentService");
    }

    /**
     * Starts this service to perform the upgrade action. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        // The action set here is the one onHandleIntent checks; an intent with any other action
        // does nothing.
        Intent intent = new Intent(context, LocalDbToRealmUpgradeIntentService.class);
        intent.setAction("com.torvevan.upgrade.action.UPGRADE");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The system can pass a null intent when it restarts the service, hence the check.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.torvevan.upgrade.action.UPGRADE".equals(action)) {
                migrate();
            }
        }
    }

    /**
     * Asks sqlite_master for a table of that name, with the name bound as a parameter; any
     * matching row means it exists, and the cursor is closed on both paths.
     */
    private boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { tableName });
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    private void migrate() {
        //--- USERS ---
        LocalDbHelper dbHelper = new LocalDbHelper(getApplicationContext());

        SQLiteDatabase db = dbHelper.getDatabase();

        // Everything below runs only on an open database; if getDatabase gives null or a closed
        // one, migrate returns without touching Realm.
        if (db != null && db.isOpen()) {
            try {
                // Users are migrated on their own, so a database that has Chat_users but lacks the
                // message tables still moves its users.
                if (tableExists(db, "Chat_users")) {
                    Cursor cursor = db.rawQuery("SELECT * FROM Chat_users", null);
                    if (cursor != null) {
                        try {
                        if (cursor.getCount() > 0) {
                            final List<ChatUser> chatUsers = new ArrayList<>();

                            cursor.move(0);
                            // The cursor starts before the first row, so moveToNext visits each
                            // row once.
                            while (cursor.moveToNext()) {
                                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                                String fullName = cursor.getString(cursor.getColumnIndex("full_name"));
                                int gender = cursor.getInt(cursor.getColumnIndex("gender"));
                                String avatarLink = cursor.getString(cursor.getColumnIndex("avatar"));
                                int favouriteVal = cursor.getInt(cursor.getColumnIndex("is_favourite"));
                                // Flags are stored as integers and only exactly 1 counts as true,
                                // so 2 or -1 becomes false.
                                boolean isFavourite = favouriteVal == 1;
                                int blockedVal = cursor.getInt(cursor.getColumnIndex("blocked_me"));
                                boolean blockedMe = blockedVal == 1;

                                ChatUser chatUser = new ChatUser();
                                chatUser.setUserId(userId);
                                chatUser.setFullname(fullName);
                                chatUser.setGender(gender);
                                chatUser.setAvatar(avatarLink);
                                chatUser.setUserIsFavorite(isFavourite);
                                chatUser.setBlockedMe(blockedMe);

                                chatUsers.add(chatUser);

                                boolean endOfSmth = cursor.isAfterLast();
                            }

                            Realm realm = null;
                            try {
                                // Realm instances are tied to a thread, so this one is opened on
                                // the worker thread and closed in the finally below.
                                realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        Timber.d("INSERT CHAT USERS: %s", chatUsers.size());
                                        // copyToRealmOrUpdate replaces a stored object that has
                                        // the same primary key instead of failing on the
                                        // duplicate.
                                        realm.copyToRealmOrUpdate(chatUsers);
                                        // Because Chat_users is cleared inside the transaction, a
                                        // failing delete makes executeTransaction cancel the Realm
                                        // write and rethrow, so the users are neither copied nor
                                        // removed.
                                        db.delete("Chat_users", null, null);
                                    }
                                });
                            } finally {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }
                        } finally {
                            cursor.close();
                        }
                    }
                }

                // Messages need all four joined tables; if any is missing, this block is skipped
                // and its rows stay until the schema wipe at the end.
                if (tableExists(db, "xmpp_messages") && tableExists(db, "XMPPLocation") && tableExists(db, "XMPPMedia") && tableExists(db, "chat_place")) {
                    //--- MESSAGES ---
                    String where = "SELECT xm.* , xl.* , xmm.*, cp.*, xm.message_id AS custom_msg_id FROM xmpp_messages AS xm LEFT JOIN XMPPLocation AS xl ON (xl.message_id == xm.message_id) LEFT JOIN XMPPMedia AS xmm ON (xmm.message_id == xm.message_id) LEFT JOIN chat_place AS cp ON (cp.cp_message_id == xm.message_id) ";

                    Cursor cursor = db.rawQuery(where, null);
                    if (cursor != null) {
                        try {
                        if (cursor.getCount() > 0) {
                            // All messages are built in memory before any Realm write starts.
                            final List<ChatMessage> messages = new ArrayList<>();

                            cursor.move(0);
                            while (cursor.moveToNext()) {

                                String message_id = cursor.getString(cursor.getColumnIndex("custom_msg_id"));
                                String message_from_jid = cursor.getString(cursor.getColumnIndex("message_from_jid"));
                                String message_to_jid = cursor.getString(cursor.getColumnIndex("message_to_jid"));
                                String message_thread_id = cursor.getString(cursor.getColumnIndex("message_thread_id"));
                                String message_body = cursor.getString(cursor.getColumnIndex("message_body"));
                                int message_status = cursor.getInt(cursor.getColumnIndex("message_status"));
                                long message_date = cursor.getLong(cursor.getColumnIndex("message_date"));
                                int message_attachment_type = cursor.getInt(cursor.getColumnIndex("message_attachment_type"));
                                String message_owner_account = cursor.getString(cursor.getColumnIndex("message_owner_account"));
                                long message_read_date = cursor.getLong(cursor.getColumnIndex("message_read_date"));
                                int message_read_status_sent_value = cursor.getInt(cursor.getColumnIndex("message_read_status_sent"));
                                // The same rule as for user flags applies: only 1 means true.
                                boolean message_read_status_sent = message_read_status_sent_value == 1;
                                String message_full_jid = cursor.getString(cursor.getColumnIndex("message_full_jid"));
                                String message_permission = cursor.getString(cursor.getColumnIndex("message_permission"));

                                ChatMessage chatMessage = new ChatMessage();
                                chatMessage.setMessageId(message_id);
                                chatMessage.setFrom(message_from_jid);
                                chatMessage.setTo(message_to_jid);
                                chatMessage.setStatus(message_status);
                                chatMessage.setThreadId(message_thread_id);
                                chatMessage.setBody(message_body);
                                // message_date is taken as milliseconds since the epoch, which is
                                // what the Date constructor expects.
                                chatMessage.setDate(new Date(message_date));
                                chatMessage.setAttachmentType(message_attachment_type);
                                chatMessage.setOwnerAccount(message_owner_account);
                                // A zero read date becomes a Date at the epoch rather than null.
                                chatMessage.setReadDate(new Date(message_read_date));
                                chatMessage.setReadStatusSent(message_read_status_sent);
                                chatMessage.setFullJid(message_full_jid);
                                chatMessage.setPermission(message_permission);

                                //--- MESSAGE LINKS ---
                                try {
                                    // Links come from their own query per message; a
                                    // SQLiteException, such as from a missing xmpp_chat_links
                                    // table, is printed and the message is kept without links.
                                    Cursor linksCursor = db.rawQuery("SELECT * FROM xmpp_chat_links WHERE link_message_id = ?", new String[] { message_id });

                                    if (linksCursor != null) {
                                        if (linksCursor.getCount() > 0) {

                                            RealmList<ChatLink> chatLinks = new RealmList<>();
                                            linksCursor.move(0);
                                            while (linksCursor.moveToNext()) {

                                                int message_link_location = linksCursor.getInt(linksCursor.getColumnIndex("link_location"));
                                                int message_link_length = linksCursor.getInt(linksCursor.getColumnIndex("link_length"));
                                                String message_link_url = linksCursor.getString(linksCursor.getColumnIndex("link_url"));

                                                // Only links with a positive length and a URL are
                                                // kept; the rest are dropped without notice.
                                                if (message_link_length > 0 && message_link_url != null) {
                                                    ChatLink chatLink = new ChatLink();
                                                    chatLink.setMessageId(message_id);
                                                    chatLink.setLength(message_link_length);
                                                    chatLink.setLocation(message_link_location);
                                                    chatLink.setUrl(message_link_url);

                                                    chatLinks.add(chatLink);
                                                }

                                                boolean endOfLinks = linksCursor.isAfterLast();
                                            }

                                            // setChatLinks is called only when the query returned
                                            // rows, so a message without link rows never gets a
                                            // list set here.
                                            chatMessage.setChatLinks(chatLinks);
                                        }
                                        linksCursor.close();
                                    }

                                } catch (SQLiteException ex) {
                                    ex.printStackTrace();
                                }

                                //--- MESSAGE MEDIA ---
                                String local_image_path = cursor.getString(cursor.getColumnIndex("local_image_path"));
                                String original_image_url = cursor.getString(cursor.getColumnIndex("original_image_url"));
                                int thumb_width = cursor.getInt(cursor.getColumnIndex("thumb_width"));
                                int thumb_height = cursor.getInt(cursor.getColumnIndex("thumb_height"));
                                int original_width = cursor.getInt(cursor.getColumnIndex("original_width"));
                                int original_height = cursor.getInt(cursor.getColumnIndex("original_height"));
                                String file_name = cursor.getString(cursor.getColumnIndex("filename"));

                                // Media is attached when any of the three text columns is
                                // non-null; the sizes alone never cause it.
                                if (local_image_path != null || original_image_url != null || file_name != null) {
                                    ChatMedia chatMedia = new ChatMedia();

                                    ChatImageInfo chatImageInfo = new ChatImageInfo();
                                    chatImageInfo.setFileName(file_name);
                                    chatImageInfo.setOriginalHeight(original_height);
                                    chatImageInfo.setOriginalWidth(original_width);
                                    chatImageInfo.setThumbHeight(thumb_height);
                                    chatImageInfo.setThumbWidth(thumb_width);

                                    chatMedia.setMessageId(message_id);
                                    chatMedia.setLocalImagePath(local_image_path);
                                    chatMedia.setOriginalImageUrl(original_image_url);
                                    chatMedia.setImageInfo(chatImageInfo);

                                    chatMessage.setChatMedia(chatMedia);
                                }

                                //--- MESSAGE LOCATION ---
                                float message_location_latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
                                float message_location_longitude = cursor.getFloat(cursor.getColumnIndex("longitude"));
                                int message_location_zoom = cursor.getInt(cursor.getColumnIndex("zoom"));

                                // A location is attached only when latitude, longitude and zoom
                                // are all non-zero, and its key is the message id.
                                if (message_location_latitude != 0 && message_location_longitude != 0 && message_location_zoom != 0) {
                                    ChatLocation chatLocation = new ChatLocation();

                                    chatLocation.setPrimaryKey(message_id);
                                    chatLocation.setLatitude(message_location_latitude);
                                    chatLocation.setLongitude(message_location_longitude);
                                    chatLocation.setZoom(message_location_zoom);

                                    chatMessage.setChatLocation(chatLocation);
                                }

                                //--- MESSAGE PLACE ---
                                String message_place_place_id = cursor.getString(cursor.getColumnIndex("cp_place_id"));
                                String message_place_name = cursor.getString(cursor.getColumnIndex("cp_place_name"));
                                float message_place_latitude = cursor.getFloat(cursor.getColumnIndex("cp_place_latitude"));
                                float message_place_longitude = cursor.getFloat(cursor.getColumnIndex("cp_place_longitude"));
                                String message_place_address = cursor.getString(cursor.getColumnIndex("cp_address"));

                                // The place id alone decides whether a place is attached; the
                                // name, coordinates and address are copied as read, nulls
                                // included.
                                if (message_place_place_id != null) {
                                    ChatPlace chatPlace = new ChatPlace();

                                    chatPlace.setMessageId(message_id);
                                    chatPlace.setPlaceId(message_place_place_id);
                                    chatPlace.setPlaceName(message_place_name);
                                    chatPlace.setLatitude(message_place_latitude);
                                    chatPlace.setLongitude(message_place_longitude);
                                    chatPlace.setAddress(message_place_address);

                                    chatMessage.setChatPlace(chatPlace);
                                }

                                messages.add(chatMessage);
                                boolean endOfColumns = cursor.isAfterLast();
                            }

                            Realm realm = null;
                            // This instance is opened and closed the same way as the one for
                            // users.
                            try {
                                realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Each message is inserted separately, so one that throws
                                        // is logged with its body and skipped while the rest are
                                        // still written in the same transaction.
                                        for (ChatMessage chatMessage : messages) {
                                            if (null != chatMessage) {
                                                try {
                                                    // insertOrUpdate overwrites a stored object that has
                                                    // the same primary key.
                                                    realm.insertOrUpdate((chatMessage));
                                                } catch (Exception e) {
                                                    Timber.e("EX: %s / MSG: %s", e.getLocalizedMessage(), chatMessage.getBody());
                                                }
                                            }
                                        }
                                    }
                                });

                                // The four joined tables and xmpp_chat_links are emptied only
                                // after the transaction completes. A failure here is logged on
                                // its own.
                                try {
                                    db.delete("xmpp_messages", null, null);
                                    db.delete("XMPPLocation", null, null);
                                    db.delete("XMPPMedia", null, null);
                                    db.delete("chat_place", null, null);

                                    // The presence of xmpp_chat_links was never checked; if it is
                                    // missing, this delete throws into the catch below after the
                                    // four other tables are already cleared.
                                    db.delete("xmpp_chat_links", null, null);
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            } finally {
                                if (realm != null && !realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }
                        } finally {
                            cursor.close();
                        }
                    }
                }

                db.execSQL("PRAGMA writable_schema = 1;");
                db.execSQL("delete from sqlite_master where type = 'table';");
                db.execSQL("PRAGMA writable_schema = 0;");

            } catch (Exception e) {
                // An exception from SQLite or from a Realm transaction ends up here and stops the
                // rest of migrate, including the schema wipe.
                Timber.e(e);
            }
        }
    }
}
