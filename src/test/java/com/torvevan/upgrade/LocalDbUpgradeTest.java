/*
 * Builds the old SQLite chat database by hand, runs the upgrade service on it directly, and checks
 * that users, messages and links now live in Realm and that the old tables are gone. Rows fill
 * only some columns and leave the rest null, so the upgrade runs on partly empty records. The
 * Realm rows the upgrade creates are removed in finally before the SQLite check.
 */
package com.torvevan.upgrade;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalDbUpgradeTest {

    @Test
    public void oldChatDatabaseMovesIntoRealm() {
        Application app = RuntimeEnvironment.getApplication();
        // An install of a version before Realm: the chat tables of torveVan.db.
        SQLiteDatabase old = app.openOrCreateDatabase("torveVan.db", 0, null);
        // Each user row below sets only user_id, full_name, gender and is_favourite, so avatar and
        // blocked_me stay null.
        old.execSQL("CREATE TABLE Chat_users (user_id TEXT, full_name TEXT, gender TEXT, avatar TEXT, is_favourite INTEGER, blocked_me INTEGER)");
        old.execSQL("CREATE TABLE xmpp_messages (message_id TEXT, message_from_jid TEXT, message_to_jid TEXT, message_thread_id TEXT,"
                + " message_body TEXT, message_status INTEGER, message_date INTEGER, message_attachment_type INTEGER, message_owner_account TEXT,"
                + " message_read_date INTEGER, message_read_status_sent INTEGER, message_full_jid TEXT, message_permission TEXT)");
        old.execSQL("CREATE TABLE XMPPLocation (message_id TEXT, latitude REAL, longitude REAL, zoom INTEGER)");
        old.execSQL("CREATE TABLE XMPPMedia (message_id TEXT, local_image_path TEXT, original_image_url TEXT, thumb_width INTEGER,"
                + " thumb_height INTEGER, original_width INTEGER, original_height INTEGER, filename TEXT)");
        old.execSQL("CREATE TABLE chat_place (cp_message_id TEXT, cp_place_id TEXT, cp_place_name TEXT, cp_place_latitude REAL,"
                + " cp_place_longitude REAL, cp_address TEXT)");
        old.execSQL("CREATE TABLE xmpp_chat_links (link_message_id TEXT, link_location INTEGER, link_length INTEGER, link_url TEXT)");
        // Gender goes in as the text "2" or "1"; the asserts expect Ann's to come back as the int
        // 2.
        for (String[] user : new String[][] {{"old-u1", "Ann Old", "2"}, {"old-u2", "Bob Old", "1"}}) {
            ContentValues row = new ContentValues();
            row.put("user_id", user[0]);
            row.put("full_name", user[1]);
            row.put("gender", user[2]);
            // is_favourite is 1 for both users; Ann's must come back as isUserIsFavorite true.
            row.put("is_favourite", 1);
            old.insert("Chat_users", null, row);
        }
        for (String[] message : new String[][] {{"old-m1", "Hi Bob"}, {"old-m2", "See http://example.com"}}) {
            ContentValues row = new ContentValues();
            row.put("message_id", message[0]);
            row.put("message_body", message[1]);
            // Both messages share one date; only their ids and bodies differ.
            row.put("message_date", 1500000000000L);
            old.insert("xmpp_messages", null, row);
        }
        ContentValues link = new ContentValues();
        link.put("link_message_id", "old-m2");
        link.put("link_location", 4);
        link.put("link_length", 18);
        link.put("link_url", "http://example.com");
        old.insert("xmpp_chat_links", null, link);
        // Closed before the upgrade runs, so the service opens the file on its own.
        old.close();

        // The launch started the upgrade; Android would run it on the service's worker thread.
        Intent upgrade;
        // Takes queued service intents until one names the upgrade service, skipping any others
        // the launch started.
        do {
            upgrade = shadowOf(app).getNextStartedService();
        } while (!LocalDbToRealmUpgradeIntentService.class.getName().equals(upgrade.getComponent().getClassName()));
        // onHandleIntent is called directly on the test thread, so the move has finished when the
        // next line runs.
        Robolectric.buildIntentService(LocalDbToRealmUpgradeIntentService.class, upgrade).create().get().onHandleIntent(upgrade);

        Realm realm = Realm.getDefaultInstance();
        try {
            // Ann's row checks the field mapping: name, favourite flag, gender text parsed to 2,
            // and aboutMe null because the old table has no such column.
            ChatUser ann = realm.where(ChatUser.class).equalTo("userId", "old-u1").findFirst();
            assertEquals("Ann Old", ann.getFullname());
            assertTrue(ann.isUserIsFavorite());
            assertEquals(2, ann.getGender());
            assertNull(ann.getAboutMe());
            assertEquals("Bob Old", realm.where(ChatUser.class).equalTo("userId", "old-u2").findFirst().getFullname());
            assertEquals("Hi Bob", realm.where(ChatMessage.class).equalTo("messageId", "old-m1").findFirst().getBody());
            ChatMessage withLink = realm.where(ChatMessage.class).equalTo("messageId", "old-m2").findFirst();
            // The row from xmpp_chat_links must now hang off message old-m2, matched by
            // link_message_id.
            assertEquals("http://example.com", withLink.getChatLinks().get(0).getUrl());
        } finally {
            // The stand-in keeps one realm for the whole JVM; later tests start without these chats.
            realm.executeTransaction(r -> {
                r.delete(ChatUser.class);
                r.delete(ChatMessage.class);
                r.delete(ChatLink.class);
            });
            realm.close();
        }
        // The old tables are removed, so nothing is moved twice.
        SQLiteDatabase after = SQLiteDatabase.openDatabase(app.getDatabasePath("torveVan.db").getPath(), null, 0);
        // sqlite_master has one row per table name; zero rows for Chat_users and xmpp_messages
        // shows that both were dropped.
        assertEquals(0, DatabaseUtils.queryNumEntries(after, "sqlite_master", "name = ?", new String[] {"Chat_users"}));
        assertEquals(0, DatabaseUtils.queryNumEntries(after, "sqlite_master", "name = ?", new String[] {"xmpp_messages"}));
        after.close();
    }
}
