package com.torvevan.xmpp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.external.ssl.MemorizingTrustManager;
import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.chat.ChatActivity;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.chat.EventUserChatStateChanged;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.model.XMPPMessageReadStatus;
import com.torvevan.xmpp.model.realm.ChatMessage;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromMatchesFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import io.realm.Realm;
import unnamed.AccountManager2;
import unnamed.JidUtils;
import unnamed.XmppChatService;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The signed-in user's chat runs through the app's chat screen, XMPPService and its bus events; the
 * other person is a second device, a plain Smack client signed in with its own REST token.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    private CurrentUser mMe;
    private CurrentUser mPeer;
    private ServiceController<XMPPService> mService;
    private ActivityController<ChatActivity> mChat;
    private XMPPTCPConnection mPeerDevice;
    private PacketCollector mPeerInbox;
    private volatile EventUserChatStateChanged mChatState;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        AccountManager2.getInstance().clearSession();
        mMe = signUp("Ann Lee");
        mPeer = signUp("Bob Ray");
        // Signed in as RegisterFragment leaves it; the app then starts the chat service to connect.
        AccountManager2.getInstance().saveCurrentUser(mMe);
        mService = Robolectric.buildService(XMPPService.class,
                new Intent().putExtra("should_connect_immediately", true)).create().startCommand(0, 1);
        Backend.waitFor(XmppChatService::isOnline);
        EventBus.getDefault().registerSticky(this);

        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new X509TrustManager[]{new MemorizingTrustManager(RuntimeEnvironment.getApplication())}, null);
        mPeerDevice = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName("xmpp.example")
                .setHost(System.getProperty("torvevan.xmpp.host")).setPort(Integer.getInteger("torvevan.xmpp.port"))
                .setCustomSSLContext(tls).setHostnameVerifier((host, session) -> true).build());
        // Receipts for every request: the other device's roster learns of a new contact on its own
        // thread, possibly after the first message is checked.
        DeliveryReceiptManager.getInstanceFor(mPeerDevice).setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);
        mPeerInbox = mPeerDevice.createPacketCollector(new StanzaTypeFilter(Message.class));
        mPeerDevice.connect();
        mPeerDevice.login(mPeer.getUserId(), mPeer.getToken(), "phone");
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (mChat != null) {
            mChat.pause().stop().destroy();
        }
        // After a failed setUp the other device may not exist yet.
        if (mPeerDevice != null) {
            mPeerDevice.disconnect();
        }
        mService.destroy();
        Backend.waitFor(() -> new XmppChatService().getConnection() == null);
        AccountManager2.getInstance().clearSession();
        // The chat screen leaves its requests (chat state, history, messages) as sticky events. A new
        // chat service takes them on its own threads while it connects; a send then fails and builds a
        // new connection under the one being logged in.
        Screens.forgetEarlierTests();
    }

    public void onEvent(EventUserChatStateChanged event) {
        mChatState = event;
    }

    @Test
    public void messagesTravelBothWays() throws Exception {
        send("Hi Bob");
        assertEquals("Hi Bob", nextPeerMessage().getBody());

        String replyId = peerSays("Hi Ann");
        Backend.waitFor(() -> stored(replyId) != null);
        assertEquals("Hi Ann", stored(replyId).getBody());
        assertEquals("allowed", stored(replyId).getPermission());
    }

    @Test
    public void senderSeesDeliveredThenRead() throws Exception {
        String id = send("Are you there?");
        // The other device's Smack sends the delivery receipt itself.
        Backend.waitFor(() -> status(id) == ChatMessage.STATUS_DELIVERED);

        // The other app, showing the message, reports it read.
        Message read = new Message(JidUtils.toJid(mMe.getUserId()), Message.Type.normal);
        read.setStanzaId(id);
        read.addExtension(new XMPPMessageReadStatus(id, "2024-01-01T12:00:00"));
        mPeerDevice.sendStanza(read);
        Backend.waitFor(() -> status(id) == ChatMessage.STATUS_READ);
    }

    @Test
    public void acceptedRequestLetsLaterMessagesThrough() throws Exception {
        String first = peerSays("May I write to you?");
        Backend.waitFor(() -> stored(first) != null);
        assertEquals("request", stored(first).getPermission());

        // Opened from the message requests list. The server's empty reply tells the answer arrived
        // (the attachments check the screen sends gets a reply with content).
        PacketCollector answered = new XmppChatService().getConnection().createPacketCollector(
                new AndFilter(new StanzaTypeFilter(EmptyResultIQ.class), FromMatchesFilter.createBare(JidUtils.toJid(mPeer.getUserId()))));
        ChatActivity chat = openChat(true);
        RecyclerView shown = (RecyclerView) chat.findViewById(R.id.chat_recycler_view);
        Backend.waitFor(() -> shown.getAdapter().getItemCount() == 1);
        chat.findViewById(R.id.btn_accept).performClick();
        answered.nextResultOrThrow();

        String second = peerSays("Thanks!");
        Backend.waitFor(() -> stored(second) != null);
        assertEquals("allowed", stored(second).getPermission());
    }

    @Test
    public void peerTypingArrives() throws Exception {
        Message typing = new Message(JidUtils.toJid(mMe.getUserId()), Message.Type.chat);
        typing.addExtension(new ChatStateExtension(ChatState.composing));
        mPeerDevice.sendStanza(typing);
        Backend.waitFor(() -> mChatState != null);
        assertEquals(mPeer.getUserId(), mChatState.getUserId());
        assertEquals(ChatState.composing, mChatState.getChatState());
    }

    @Test
    public void historyComesBackAfterTheLocalCopyIsGone() throws Exception {
        send("Hi Bob");
        nextPeerMessage();
        String reply = peerSays("Hi Ann");
        Backend.waitFor(() -> stored(reply) != null);
        String last = send("How are you?");
        // Delivered: the app has no more to write about it.
        Backend.waitFor(() -> status(last) == ChatMessage.STATUS_DELIVERED);

        // A reinstall: the chat store is empty, the server still has the conversation.
        mChat.pause().stop().destroy();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.delete(ChatMessage.class));
        }
        RecyclerView shown = (RecyclerView) openChat(false).findViewById(R.id.chat_recycler_view);
        Backend.waitFor(() -> shown.getChildCount() == 3);
        String[] rows = new String[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = ((TextView) shown.getChildAt(i).findViewById(R.id.lbl_chat_msg_text)).getText().toString();
        }
        assertArrayEquals(new String[]{"Hi Bob", "Hi Ann", "How are you?"}, rows);
    }

    @Test
    public void anotherAccountsFailedMessageIsNotResent() throws Exception {
        // The device also keeps a failed message of an account signed in on it before.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(failed("failed-other", "other-account", "Not from Ann"));
                r.insertOrUpdate(failed("failed-mine", mMe.getUserId(), "Sent again"));
            });
        }
        // Back in the foreground, the app starts the chat service again; online, it resends.
        mService.startCommand(0, 2);
        assertEquals("Sent again", nextPeerMessage().getBody());
        assertEquals(ChatMessage.STATUS_FAILED, status("failed-other"));
    }

    private ChatMessage failed(String id, String owner, String body) {
        ChatMessage message = new ChatMessage();
        message.setMessageId(id);
        message.setOwnerAccount(owner);
        message.setFrom(owner);
        message.setTo(mPeer.getUserId());
        message.setThreadId(mPeer.getUserId());
        message.setBody(body);
        message.setStatus(ChatMessage.STATUS_FAILED);
        message.setDate(new Date());
        return message;
    }

    private static CurrentUser signUp(String name) throws Exception {
        // Fields as RegisterFragment sends them for an email sign-up.
        return ServiceClient.getInstance().getAuthService().signUp(UUID.randomUUID() + "@mail.example", "secret1",
                1, "1990-3-7", 1, name, null, null).execute().body();
    }

    /** Picks the peer as the new-message search does (it stores the user), then types and sends in the chat screen (the open one, if any). */
    private String send(String text) throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                ChatUser user = new ChatUser();
                user.setUserId(mPeer.getUserId());
                r.insertOrUpdate(user);
            });
        }
        ChatActivity chat = mChat != null ? mChat.get() : openChat(false);
        ((EditText) chat.findViewById(R.id.input_text)).setText(text);
        chat.findViewById(R.id.input_submit_btn).performClick();
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ChatMessage.class).equalTo("body", text).findFirst().getMessageId();
        }
    }

    private ChatActivity openChat(boolean requestMode) {
        mChat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chat_user", mPeer.getUserId()).putExtra("request_mode", requestMode)).setup();
        return mChat.get();
    }

    private Message nextPeerMessage() {
        Message message;
        do {
            message = mPeerInbox.nextResult(20000);
        } while (message != null && message.getBody() == null);
        return message;
    }

    private String peerSays(String text) throws Exception {
        Message message = new Message(JidUtils.toJid(mMe.getUserId()), Message.Type.chat);
        message.setBody(text);
        mPeerDevice.sendStanza(message);
        return message.getStanzaId();
    }

    private static int status(String messageId) {
        ChatMessage message = stored(messageId);
        return message != null ? message.getStatus() : 0;
    }

    private static ChatMessage stored(String messageId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ChatMessage message = realm.where(ChatMessage.class).equalTo("messageId", messageId).findFirst();
            return message != null ? realm.copyFromRealm(message) : null;
        }
    }
}
