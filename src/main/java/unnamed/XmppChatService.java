/*
 * Keeps one XMPP chat session over Smack for the signed-in, non-anonymous user and mirrors chat
 * traffic into Realm and the event bus. init builds a TLS-only connection and registers listeners
 * and parsers. reconnect connects it on a background thread, the connected callback logs in, and
 * the authenticated callback wires incoming chats, resends stored unsent messages, flushes pending
 * read statuses and asks the server for its time. Outgoing messages are saved first, tracked in
 * pendingMessages by stanza id, and their numeric status advances as sending, server acceptance,
 * delivery receipts and read markers arrive. The connection field is static, so every instance
 * shares it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.external.ssl.MemorizingTrustManager;
import com.torvevan.TorveVanApp;
import com.torvevan.chat.helpers.ChatTypingHelper;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.chat.EventAllowChatAttachments;
import com.torvevan.eventbus.chat.EventMessageStatusChanged;
import com.torvevan.eventbus.chat.EventPrivateMessageReceived;
import com.torvevan.eventbus.chat.EventUserChatStateChanged;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.settings.model.realm.UserPushSettings;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.xmpp.model.XMPPAccept;
import com.torvevan.xmpp.model.XMPPAttachmentsAllowedCheck;
import com.torvevan.xmpp.model.XMPPHistory;
import com.torvevan.xmpp.model.XMPPLinks;
import com.torvevan.xmpp.model.XMPPMessageReadStatus;
import com.torvevan.xmpp.model.XMPPPermissions;
import com.torvevan.xmpp.model.XMPPTime;
import com.torvevan.xmpp.model.XMPPTimeStamp;
import com.torvevan.xmpp.model.realm.ChatLink;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPermission;
import com.torvevan.xmpp.model.realm.ChatPlace;

import io.realm.RealmResults;

import io.realm.RealmObject;
import io.realm.Realm;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.id.StanzaIdUtil;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jivesoftware.smackx.time.packet.Time;
import org.jivesoftware.smackx.time.provider.TimeProvider;
import de.greenrobot.event.EventBus;
import org.parceler.Parcels;
import timber.log.Timber;

/**
 * Sending methods check or use the static connection, so after disconnect, or before init has
 * configured one, they do nothing or return false instead of throwing.
 */
public final class XmppChatService {
    /**
     * Static, so init on any instance replaces the connection every instance uses, and disconnect
     * nulls it for all of them; isOnline reads it without an instance.
     */
    private static XMPPTCPConnection connection;
    private Context context;
    private String userId;
    private String token;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Created empty by init and read by notifyConnectionListeners; it stays null when init skipped
     * configuration, which the notifier guards against.
     */
    private List<ConnectionHook> connectionListeners;
    /**
     * Refreshed from the UserPushSettings row matching the token each time an incoming message is
     * saved; if no row is found, the previous value, initially true, is kept.
     */
    private boolean privateChatEnabled = true;

    /**
     * Wall-clock milliseconds taken just before the server-time IQ is sent; the IQ result handler
     * subtracts it to estimate network delay.
     */
    private long timeRequestSentAt = 0L;
    /**
     * Captured once at construction; parseTimestamp adds this zone's offset, so a later change of
     * the device zone is not seen by this instance.
     */
    private final TimeZone timeZone;

    /**
     * Outgoing messages keyed by message id, which is also the stanza id sent. Entries are added
     * in sendChatMessage, removed when an accepted extension names the id, and cleared on
     * disconnect. Each access is synchronized on the map because Smack listeners run on their own
     * threads.
     */
    private final HashMap<String, ChatMessage> pendingMessages;

    /**
     * Attached to each chat the ChatManager reports, whether created locally or not, so every
     * message Smack routes to a chat reaches processIncomingMessage.
     */
    private final ChatMessageListener messageListener = new ChatMessageListener() {
        @Override
        public void processMessage(Chat chat, Message message) {
            processIncomingMessage(message);
        }
    };

    /**
     * Drives the session lifecycle: a successful connect leads straight to login, and a successful
     * login leads to the authenticated setup below.
     */
    private final ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void connected(XMPPConnection connection) {
            Timber.i("CONNECTED");
            // login runs synchronously on the callback thread and does nothing when the user id or
            // token is empty or the connection is already authenticated.
            login();
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            Timber.i("AUTHENTICATED IS RESUMED: %s", resumed);

            // Reads the static field rather than the callback argument, so if disconnect has
            // nulled it no chat listener is registered.
            if (XmppChatService.connection != null) {
                ChatManager chatManager = ChatManager.getInstanceFor(XmppChatService.connection);
                if (chatManager != null) {
                    chatManager.addChatListener(new ChatManagerListener() {
                        @Override
                        public void chatCreated(Chat chat, boolean createdLocally) {
                            chat.addMessageListener(messageListener);
                        }
                    });
                }
            }
            // Hooks run first, then stored unsent messages go out and then read markers.
            // resendPendingMessages goes through sendMessage, which transmits only on a connected,
            // authenticated connection, so calling it here lets the stored rows actually leave.
            notifyConnectionListeners(connection);
            resendPendingMessages();
            sendOfflineReadStatuses();
            XMPPTime xmppTime = new XMPPTime();
            // The IQ body is just the XMPPTime element; it is addressed to xmppTime.getTo() and
            // given a fresh stanza id.
            IQ iq = new IQ(xmppTime.getElementName(), xmppTime.getElementName()) {
                @Override
                protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                    IQChildElementXmlStringBuilder builder = new IQChildElementXmlStringBuilder(xmppTime);
                    builder.rightAngleBracket();
                    return builder;
                }
            };
            iq.setType(IQ.Type.get);
            iq.setTo(xmppTime.getTo());
            iq.setStanzaId(StanzaIdUtil.newStanzaId());
            // Stamped immediately before sending so the round trip measured in the Time result
            // handler covers only the exchange.
            timeRequestSentAt = System.currentTimeMillis();
            sendStanza(iq);
        }

        @Override
        public void connectionClosed() {
            Timber.i("CONNECTION CLOSED");
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            Timber.i("CONNECTION CLOSED ON ERROR");
            // Only a close caused by an error triggers reconnect; a deliberate close through
            // disconnect only logs.
            reconnect();
        }

        @Override
        public void reconnectionSuccessful() {
            Timber.i("RECONNECTED");
        }

        @Override
        public void reconnectingIn(int seconds) {
            Timber.i("RECONNECTING IN: %s", seconds);
        }

        @Override
        public void reconnectionFailed(Exception e) {
            Timber.i("RECONNECTION FAILED");
        }
    };

    private final ReceiptReceivedListener receiptListener = new ReceiptReceivedListener() {
        @Override
        public void onReceiptReceived(final String from, String to, final String messageId, final Stanza receipt) {
            // Runs on a Smack thread, so it opens its own Realm instance and closes it after the
            // transaction.
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("UPDATE CHAT MESSAGE STATUS: %s / RECEIPT: %s", messageId, receipt.getStanzaId());
                    ChatMessage chatMessage = realm.where(ChatMessage.class).equalTo("messageId", messageId).findFirst();
                    if (chatMessage != null) {
                        // message delivered to recipient
                        chatMessage.setStatus(20);
                        realm.insertOrUpdate(chatMessage);
                        // Sticky post so a screen that subscribes later still sees the change; the
                        // sender is reduced by JidUtils.stripDomain, matching the thread id
                        // toChatMessage derives from a sender.
                        EventBus.getDefault().postSticky(new EventMessageStatusChanged(messageId, JidUtils.stripDomain(from)));
                    }
                }
            });
            realm.close();
        }
    };

    /**
     * True only when a connection exists, its socket is up and login has finished; false after
     * disconnect because the field is nulled.
     */
    public static boolean isOnline() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    /**
     * pendingMessages and timeZone are final and set here, so they exist even when init skips
     * configuration.
     */
    public XmppChatService() {
        privateChatEnabled = true;
        timeZone = TimeZone.getDefault();
        pendingMessages = new HashMap<>();
    }

    /**
     * Without a signed-in, non-anonymous user nothing is configured: user id, token, listener list
     * and prefs editor stay unset and the connection is left as it was. The connection built here
     * is not connected; reconnect does that.
     */
    @SuppressLint("CommitPrefEdits")
    public void init(Context context) {
        this.context = context;

        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();

        if (currentUser != null && !currentUser.isUserAnonymous()) {
            this.userId = currentUser.getUserId();
            this.token = currentUser.getToken();
            connectionListeners = new ArrayList<>();
            // Falls back to the application context when none is passed; this editor is later used
            // only to store the server clock offset.
            prefsEditor = PreferenceManager.getDefaultSharedPreferences(context == null ? TorveVanApp.getAppContext() : context).edit();
            configureConnection();
        }
    }

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    /**
     * Each call builds a new connection, registers listeners and parsers on it and replaces the
     * static field, but does not connect.
     */
    private void configureConnection() {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        // With required mode Smack refuses to go on if the server offers no TLS.
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        builder.setSendPresence(true);
        // Service name, host and port can be overridden by system properties; Integer.getInteger
        // gives 5222 when the port property is missing or not a number.
        builder.setServiceName(System.getProperty("torvevan.xmpp.domain", "xmpp.example"));
        // Unset, Smack finds the host by DNS SRV; the properties point runs at a local server.
        builder.setHost(System.getProperty("torvevan.xmpp.host"));
        builder.setPort(Integer.getInteger("torvevan.xmpp.port", 5222));

        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Server certificates are checked by MemorizingTrustManager built on the stored
            // context. If TLS setup throws, the error is only printed and the builder keeps
            // Smack's default SSL context and host name verifier.
            context.init(null, new X509TrustManager[]{new MemorizingTrustManager(this.context)}, new SecureRandom());
            builder.setCustomSSLContext(context);
            builder.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    // Only the exact host name "xmpp.example" with a still valid session whose
                    // certificate matches that name passes verification.
                    return s.equals("xmpp.example") && sslSession.isValid()
                            && OkHostnameVerifier.INSTANCE.verify(s, sslSession);
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        connection = new XMPPTCPConnection(builder.build());
        // Synchronous requests such as login wait up to 20 seconds for a reply.
        connection.setPacketReplyTimeout(20000L);
        connection.addConnectionListener(connectionListener);

        // When an incoming chat stanza carries the id of a message still in pendingMessages, the
        // stored pending copy is written to Realm again.
        MessageTypeFilter messageTypeFilter = new MessageTypeFilter(Message.Type.chat);
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
                if (packet != null) {
                    try {
                        // toXML sits in its own try so a serialization failure affects only
                        // logging.
                        Timber.d("PACKET toXML: %s", packet.toXML());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ChatMessage chatMessage = null;
                    // The lookup happens under the map lock; the Realm write runs after the lock
                    // is released.
                    synchronized (pendingMessages) {
                        if (pendingMessages.containsKey(packet.getStanzaId()))
                            chatMessage = pendingMessages.get(packet.getStanzaId());
                    }
                    if (chatMessage != null)
                        saveRealmObject(chatMessage);
                }
            }
        }, messageTypeFilter);

        // Parsers keyed by element name and namespace; the IQ result handler and
        // processIncomingMessage cast elements to these types, so each registration must stay in
        // step with those casts.
        ProviderManager.addIQProvider("query", "jabber:iq:chat_media", new AccessRequestIqProvider());
        ProviderManager.addIQProvider("time", "urn:xmpp:time", new TimeProvider());
        ProviderManager.addExtensionProvider("forwarded", "urn:xmpp:forward:0", new ForwardedProvider());
        ProviderManager.addExtensionProvider("result", "urn:xmpp:mam:1", new ForwardedResultProvider());
        ProviderManager.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
        ProviderManager.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());

        // Handles IQ results only: an attachments-check answer posts a sticky
        // EventAllowChatAttachments when allowed, and a server time answer stores the clock
        // offset.
        IqTypeFilter iqTypeFilter = new IqTypeFilter(IQ.Type.result);
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
                if (packet != null) {
                    if (packet instanceof AccessRequestIq) {
                        AccessRequestIq accessRequestIq = (AccessRequestIq) packet;
                        if (accessRequestIq.getAllowed())
                            EventBus.getDefault().postSticky(new EventAllowChatAttachments());
                    } else if (packet instanceof Time) {
                        // offset between the server clock and the local clock, corrected by half the round trip
                        Date currentDate = new Date();
                        long serverDelta = currentDate.getTime();
                        // Example: sent at 1,000 ms and answered at 1,400 ms gives 1,000 - 1,400 =
                        // -400, which is negated and halved to a 200 ms one-way delay.
                        long netDelay = timeRequestSentAt - serverDelta;
                        netDelay = (netDelay * -1) / 2;
                        Time time = (Time) packet;
                        Date clientDate = time.getTime();
                        if (clientDate != null) {
                            // Continuing the example, a server reading of 5,000 ms yields 5,000 -
                            // 1,400 + 200 = 3,800 ms stored under long_value; a positive offset
                            // means the server clock is ahead. A Time result without a date stores
                            // nothing.
                            long serverOffset = clientDate.getTime() - serverDelta + netDelay;
                            prefsEditor.putLong("long_value", serverOffset).apply();
                        }
                    }
                }
            }
        }, iqTypeFilter);

        // Each outgoing message gets a receipt request automatically, receipts go back only to
        // subscribed contacts, and arriving receipts reach receiptListener.
        DeliveryReceiptManager.getInstanceFor(connection).autoAddDeliveryReceiptRequests();
        DeliveryReceiptManager.getInstanceFor(connection).setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.ifIsSubscribed);
        DeliveryReceiptManager.getInstanceFor(connection).addReceiptReceivedListener(receiptListener);

        // Custom payload parsers; media, location, place, user, read, links and accepted elements
        // are cast to their types in processExtension and processIncomingMessage.
        ProviderManager.addExtensionProvider("media", "jabber:client", new ChatMediaProvider());
        ProviderManager.addExtensionProvider("location", "jabber:client", new LocationProvider());
        ProviderManager.addExtensionProvider("place", "jabber:client", new PlaceProvider());
        ProviderManager.addExtensionProvider("timestamp", "jabber:client", new TimeStampProvider());
        ProviderManager.addExtensionProvider("user", "jabber:client", new UserProvider());
        ProviderManager.addExtensionProvider("accepted", "urn:xmpp:receipts", new AcceptProvider());
        ProviderManager.addExtensionProvider("read", "urn:xmpp:receipts", new ReadStatusProvider());
        ProviderManager.addExtensionProvider("links", "jabber:client", new LinksProvider());
        ProviderManager.addExtensionProvider("permissions", "jabber:client", new PermissionsProvider());
        ProviderManager.addExtensionProvider("permission", "jabber:client", new PermissionProvider());
    }

    private void login() {
        // The resource is manufacturer, model and device id joined by hyphens with all whitespace
        // removed; a manufacturer "Ab Cd" and model "X 1" give "AbCd-X1-" followed by the id.
        String deviceInfo = Build.MANUFACTURER.replaceAll("\\s+", "") + "-" + Build.MODEL.replaceAll("\\s+", "") + "-" + AndroidUtils.getDeviceId();
        if (!TextUtils.isEmpty(userId)) {
            try {
                if (!TextUtils.isEmpty(token) && connection != null && !connection.isAuthenticated()) {
                    // The resource is cut to at most 255 characters, so a 300-character string
                    // keeps its first 255 and shorter ones pass whole. The user id joined to the
                    // fixed domain forms the account JID, and the token is the password.
                    connection.login(userId + "@xmpp.example", token, deviceInfo.substring(0, Math.min(deviceInfo.length(), 255)));
                }
            } catch (XMPPException | SmackException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs off the caller's thread because connect and login block. Without a connection it calls
     * init; when NetworkUtils reports offline it does nothing; connected but unauthenticated it
     * logs in; fully online it resends stored messages and read statuses. connect itself leads to
     * login through connectionListener.
     */
    public void reconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (connection != null) {
                        boolean xmppConnected = connection.isConnected();
                        Timber.d("IS XMPP CONNECTED: %s", xmppConnected);
                        if (!xmppConnected) {
                            if (NetworkUtils.isOnline()) {
                                if (connection != null) {
                                    connection.connect();
                                } else
                                    init(context);
                            }
                        } else {
                            boolean isAuthenticated = connection.isAuthenticated();
                            Timber.d("isAuthenticated: %s", isAuthenticated);
                            if (!isAuthenticated)
                                login();
                            else {
                                Timber.d("HERE RESEND ALL MESSAGES");
                                resendPendingMessages();
                                sendOfflineReadStatuses();
                            }
                        }
                    } else
                        init(context);
                } catch (SmackException | IOException | XMPPException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Also runs on a background thread. Clearing the pending map drops only in-memory tracking;
     * the Realm rows remain, and those with status 1 or 30 are resent by resendPendingMessages in
     * a later session.
     */
    public void disconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    Timber.d("DISCONNECT");
                    connection.disconnect();
                    connection = null;
                    synchronized (pendingMessages) {
                        pendingMessages.clear();
                    }
                }
            }
        }).start();
    }

    /**
     * The row is saved before anything is sent, so a message written while offline persists and
     * can go out later through resendPendingMessages or sendMessageById. A missing id is replaced
     * by a fresh stanza id first, because that id becomes both the stanza id and the pending map
     * key.
     */
    public void sendMessage(final ChatMessage chatMessage) {
        if (chatMessage != null) {
            final String jid = JidUtils.toJid(chatMessage.getTo());
            Timber.i("MESSAGE ID: %s", chatMessage.getMessageId());
            if (chatMessage.getMessageId() == null) {
                chatMessage.setMessageId(StanzaIdUtil.newStanzaId());
            }
            saveRealmObject(chatMessage);
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                Roster roster = Roster.getInstanceFor(connection);
                if (roster != null) {
                    // A recipient not yet in the roster is added first; Smack's createEntry also
                    // requests a presence subscription. Failures are printed and sending
                    // continues.
                    if (!JidUtils.isRosterContact(roster, chatMessage.getTo())) {
                        try {
                            roster.createEntry(jid, chatMessage.getTo(), null);
                        } catch (SmackException.NotLoggedInException | SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                sendChatMessage(jid, chatMessage);
            }
        }
    }

    /**
     * The stored message id is reused as the stanza id so receipts, accepted markers and read
     * markers quoting it find this row. The message enters pendingMessages before sending, so an
     * accepted reply that arrives at once still finds it there.
     */
    private void sendChatMessage(String jid, final ChatMessage chatMessage) {
        Timber.d("SEND ACTUAL MESSAGE");
        Message message = new Message(jid, Message.Type.chat);
        message.setBody(chatMessage.getBody());
        message.setStanzaId(chatMessage.getMessageId());
        if (!TextUtils.isEmpty(chatMessage.getMessageId()))
            message.setStanzaId(chatMessage.getMessageId());
        // Each message is marked active and asks for a delivery receipt explicitly, in addition to
        // the request DeliveryReceiptManager adds.
        message.addExtension(new ChatStateExtension(ChatState.active));
        DeliveryReceiptRequest.addTo(message);
        synchronized (pendingMessages) {
            pendingMessages.put(chatMessage.getMessageId(), chatMessage);
        }
        // Media, location and place objects are added directly as extensions, the same types
        // processExtension receives for incoming messages.
        if (chatMessage.getChatMedia() != null) {
            message.addExtension(chatMessage.getChatMedia());
        }
        if (chatMessage.getChatLocation() != null) {
            message.addExtension(chatMessage.getChatLocation());
        }
        if (chatMessage.getChatPlace() != null) {
            message.addExtension(chatMessage.getChatPlace());
        }

        // A permissions element with value "1" accompanies every outgoing chat message.
        message.addExtension(new XMPPPermissions("1"));
        Timber.i("MSG TO XML: %s", message.toXML());
        Stanza packet = message;
        // Status 10 is written only when sendStanza returns true, meaning Smack took the stanza;
        // otherwise the row keeps its earlier status and stays in pendingMessages.
        if (sendStanza(packet)) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("UPDATE CHAT MESSAGE STATUS: %s", chatMessage.getMessageId());
                    chatMessage.setStatus(10);
                    realm.insertOrUpdate(chatMessage);
                }
            });
            realm.close();
        }
    }

    /**
     * Asks the given user's JID whether attachments are allowed; the answer arrives as an
     * AccessRequestIq result handled by the IQ result listener in configureConnection.
     */
    public void sendAttachmentsAllowedCheck(final XMPPAttachmentsAllowedCheck xmppAttachmentsAllowedCheck) {
        if (xmppAttachmentsAllowedCheck != null) {
            IQ iq = new IQ(xmppAttachmentsAllowedCheck.getElementName(), xmppAttachmentsAllowedCheck.getNamespace()) {

                @Override
                protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                    IQChildElementXmlStringBuilder builder = new IQChildElementXmlStringBuilder(xmppAttachmentsAllowedCheck);
                    builder.rightAngleBracket();
                    return builder;
                }
            };

            iq.setType(IQ.Type.get);
            iq.setTo(JidUtils.toJid(xmppAttachmentsAllowedCheck.getUserId()));
            iq.setStanzaId(StanzaIdUtil.newStanzaId());

            sendStanza(iq);
        }
    }

    /**
     * Typing notification: a chat message holding only the state extension, a new id and a receipt
     * request; a null state sends nothing.
     */
    public void sendChatState(ChatState state, String userId) {
        if (state != null) {
            Message message = new Message(JidUtils.toJid(userId), Message.Type.chat);
            message.setStanzaId(StanzaIdUtil.newStanzaId());
            message.addExtension(new ChatStateExtension(state));
            DeliveryReceiptRequest.addTo(message);
            sendStanza(message);
        }
    }

    /**
     * IQ set to the user whose element carries value='allowed' when isAllowed is true and
     * value='denied' otherwise.
     */
    public void sendPermission(boolean isAllowed, String userId) {
        final ChatPermission permission = new ChatPermission(isAllowed ? "allowed" : "denied");
        IQ iq = new IQ(permission.getElementName(), permission.getNamespace()) {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                IQChildElementXmlStringBuilder builder = new IQChildElementXmlStringBuilder(permission);
                builder.append(" value='").append(permission.getValue()).append("'");
                builder.rightAngleBracket();
                return builder;
            }
        };
        iq.setType(IQ.Type.set);
        iq.setTo(JidUtils.toJid(userId));
        iq.setStanzaId(StanzaIdUtil.newStanzaId());
        sendStanza(iq);
    }

    /**
     * The read marker goes as a normal-type message whose stanza id is the marker's packet id; the
     * "read" handler in processIncomingMessage looks up a ChatMessage by that packet id and sets
     * status 40.
     */
    public void sendReadStatus(String userId, XMPPMessageReadStatus xmppMessageReadStatus) {
        if (xmppMessageReadStatus != null) {
            Timber.d("SEND READ STATUS");
            Message message = new Message(JidUtils.toJid(userId), Message.Type.normal);
            message.addExtension(xmppMessageReadStatus);
            message.setStanzaId(xmppMessageReadStatus.getPacketId());
            sendStanza(message);
        }
    }

    /**
     * The found row is a managed object, so it is sent while its Realm is still open; nothing
     * happens when no row matches.
     */
    public void sendMessageById(String messageId) {
        Realm realm = Realm.getDefaultInstance();
        ChatMessage chatMessage = realm.where(ChatMessage.class).equalTo("messageId", messageId).findFirst();
        if (chatMessage != null) {
            sendMessage(chatMessage);
        }
        realm.close();
    }

    /**
     * Returns true once Smack takes the stanza. On NotConnectedException it calls init, which
     * builds a fresh unconnected connection, and returns false; a null connection also gives false
     * with no retry.
     */
    private boolean sendStanza(Stanza stanza) {
        boolean send = false;
        if (connection != null) {
            try {
                connection.sendStanza(stanza);
                send = true;
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                init(context);
            }
        }
        return send;
    }

    /**
     * Paged archive query, sent only when this service has a user id: the inner set element asks
     * for at most 10 messages before the dateBefore value, and queryid carries the peer id.
     */
    public void requestHistory(final String userId, final String dateBefore) {
        if (!TextUtils.isEmpty(this.userId)) {
            Timber.i("USER ID: %s, / DATE BEFORE: %s", userId, dateBefore);
            final XMPPHistory history = new XMPPHistory(userId, 10);
            IQ iq = new IQ(history.getElementName(), history.getElementName()) {

                @Override
                protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                    IQChildElementXmlStringBuilder builder = new IQChildElementXmlStringBuilder(history);
                    builder.append(" queryid='").append(history.getUserId()).append("'");
                    builder.rightAngleBracket();
                    builder.element(new Element() {
                        @Override
                        public CharSequence toXML() {
                            return "<set xmlns='http://jabber.org/protocol/rsm'>"
                                    + "<max>" + history.getMessagesCount() + "</max>"
                                    + "<before>" + dateBefore + "</before>"
                                    + "</set>";
                        }
                    });
                    return builder;
                }
            };
            iq.setType(IQ.Type.set);
            iq.setStanzaId(StanzaIdUtil.newStanzaId());
            sendStanza(iq);
        }
    }

    /**
     * Only chat and normal messages are handled. Extensions are walked twice: processExtension
     * first fills date, media, location and place and handles accepted markers, then the loop
     * below handles read markers, delay, typing states, user info and links. Incoming rows get
     * status 50.
     */
    private void processIncomingMessage(Message xmppMessage) {
        if (xmppMessage != null) {
            Message.Type messageType = xmppMessage.getType();
            if (messageType == Message.Type.chat || messageType == Message.Type.normal) {
                final String userId = JidUtils.stripDomain(xmppMessage.getFrom());
                final ChatMessage chatMessage = toChatMessage(xmppMessage);
                chatMessage.setStatus(50);
                for (int i = 0; i < xmppMessage.getExtensions().size(); i++) {
                    processExtension(chatMessage, xmppMessage.getExtensions().get(i));
                }
                boolean delayExtensionPresent = false;
                boolean typingExtension = false;
                boolean stopTypingExtension = false;
                ChatUser chatUser = null;
                String permission = null;
                for (ExtensionElement extensionElement : xmppMessage.getExtensions()) {
                    if (extensionElement != null) {
                        String elementName = extensionElement.getElementName();
                        if (!TextUtils.isEmpty(elementName)) {
                            switch (elementName) {
                                case "read":
                                    // A read marker for one of our messages sets status 40 and a
                                    // read date parsed as UTC. An empty timestamp falls back to
                                    // this stanza's date from its timestamp extension; an
                                    // unparseable one leaves the read date unchanged.
                                    final XMPPMessageReadStatus messageReadStatus = (XMPPMessageReadStatus) extensionElement;

                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Realm realm = null;
                                    try {
                                        realm = Realm.getDefaultInstance();

                                        final SimpleDateFormat finalSimpleDateFormat = simpleDateFormat;
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                ChatMessage readMessage = realm.where(ChatMessage.class).equalTo("messageId", messageReadStatus.getPacketId()).findFirst();
                                                if (readMessage != null) {
                                                    readMessage.setStatus(40);
                                                    String timestamp = messageReadStatus.getTimestamp();
                                                    if (!TextUtils.isEmpty(timestamp)) {
                                                        try {
                                                            readMessage.setReadDate(finalSimpleDateFormat.parse(timestamp));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else
                                                        readMessage.setReadDate(chatMessage.getDate());
                                                    realm.insertOrUpdate(readMessage);
                                                }
                                            }
                                        });
                                    } finally {
                                        if (realm != null && !realm.isClosed())
                                            realm.close();
                                    }
                                    // Posted even when no stored message matched the packet id.
                                    EventBus.getDefault().postSticky(new EventMessageStatusChanged(messageReadStatus.getPacketId(), userId));
                                    break;

                                // A delay element, with or without a stamp, marks the stanza as
                                // delayed, which suppresses the typing events below.
                                case "delay":
                                    boolean stampPresent = ((DelayInformation) extensionElement).getStamp() != null;
                                    delayExtensionPresent = true;
                                    break;
                                case "composing":
                                    Timber.i("STATE: %s", ((ChatStateExtension) extensionElement).getChatState());
                                    typingExtension = true;
                                    break;
                                case "paused":
                                    Timber.i("STATE: %s", ((ChatStateExtension) extensionElement).getChatState());
                                    stopTypingExtension = true;
                                    break;
                                // Sender profile: its user id comes from the stanza sender, a
                                // permission value is copied onto the message, and the ChatUser is
                                // saved; the same object later goes into the notification extras.
                                case "user":
                                    chatUser = (ChatUser) extensionElement;
                                    chatUser.setUserId(userId);
                                    ChatPermission chatPermission = chatUser.getPermission();
                                    if (chatPermission != null) {
                                        permission = chatPermission.getValue();
                                        chatMessage.setPermission(permission);
                                        Timber.d("PERMISSION: %s", permission);
                                    }
                                    saveRealmObject(chatUser);
                                    break;
                                // Each link is tied to this message's id and stored; errors inside
                                // are printed, so the transaction still commits the links written
                                // before the failure.
                                case "links":
                                    realm = null;
                                    try {
                                        realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                try {
                                                    List<ChatLink> chatLinks = ((XMPPLinks) extensionElement).getLinks();
                                                    if (chatLinks != null && !chatLinks.isEmpty()) {
                                                        for (ChatLink chatLink : chatLinks) {
                                                            if (chatLink != null) {
                                                                chatLink.setMessageId(chatMessage.getMessageId());
                                                                realm.insertOrUpdate(chatLink);
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } finally {
                                        if (realm != null && !realm.isClosed())
                                            realm.close();
                                    }
                                    break;
                                case "result":
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Typing state applies only to live stanzas; composing wins when a stanza carries
                // both states.
                if (!delayExtensionPresent) {
                    if (typingExtension) {
                        ChatTypingHelper.getInstance().setUserTyping(userId, true);
                        EventBus.getDefault().postSticky(new EventUserChatStateChanged(userId, ChatState.composing));
                    } else if (stopTypingExtension) {
                        ChatTypingHelper.getInstance().setUserTyping(userId, false);
                        EventBus.getDefault().postSticky(new EventUserChatStateChanged(userId, ChatState.paused));
                    }
                }
                // With no permission from a user extension, the message counts as allowed.
                if (TextUtils.isEmpty(permission)) {
                    permission = "allowed";
                    chatMessage.setPermission(permission);
                }
                // saveMessage returns false for stanzas without content, such as pure typing or
                // read markers, so those raise no notification, sound or received event. A saved
                // message clears the sender's typing flag and the sticky typing event.
                if (saveMessage(chatMessage)) {
                    ChatTypingHelper.getInstance().setUserTyping(userId, false);
                    EventBus.getDefault().removeStickyEvent(EventUserChatStateChanged.class);
                    Realm realm = Realm.getDefaultInstance();
                    // Settings are looked up by this session's token; privateChatEnabled keeps its
                    // previous value when no row is found.
                    UserPushSettings pushSettings = realm.where(UserPushSettings.class).equalTo("token", token).findFirst();
                    if (pushSettings != null) {
                        privateChatEnabled = pushSettings.isPrivateChat();
                    }
                    realm.close();
                    boolean soundEnabled = isSoundEnabled();
                    // In the foreground a notification goes through PushNotificationsManager when
                    // the permission is allowed and private chat is enabled, with the sound flag
                    // taken from preferences. In the background only a sound plays, under the
                    // allowed check and the sound preference.
                    if (AppVisibility.getInstance().isForeground()) {
                        permission = chatMessage.getPermission();
                        if (((!TextUtils.isEmpty(permission) && permission.equals("allowed")) || permission == null) && privateChatEnabled) {
                            Bundle extras = new Bundle();
                            if (soundEnabled)
                                extras.putBoolean("key_is_sound_enabled", true);
                            extras.putString("key_notification_type", "New chat message");
                            extras.putParcelable("key_user", Parcels.wrap(chatUser));
                            PushNotificationsManager.getInstance().sendNotification(context, chatMessage.getBody(), extras);
                        }
                    } else {
                        if (soundEnabled && !AppVisibility.getInstance().isForeground() && permission.equals("allowed"))
                            ChatSoundManager.getInstance().playSound();
                    }
                    // Posted sticky for every saved message, whatever the visibility or
                    // permission.
                    EventBus.getDefault().postSticky(new EventPrivateMessageReceived(chatMessage));
                }
            }
        }
    }

    /**
     * Defaults to true when the preference was never written.
     */
    private boolean isSoundEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_settings_sounds_enabled", true);
    }

    /**
     * A message is kept only if it has non-empty body text, media, a location or a place; a stanza
     * carrying only a composing state has none of these and is not stored.
     */
    private boolean saveMessage(ChatMessage chatMessage) {
        boolean messageSaved = false;
        if (!TextUtils.isEmpty(chatMessage.getBody()) || chatMessage.getChatMedia() != null
                || chatMessage.getChatLocation() != null || chatMessage.getChatPlace() != null) {
            Timber.i("SAVE MESSAGE");
            saveRealmObject(chatMessage);
            messageSaved = true;
        }
        return messageSaved;
    }

    /**
     * Builds an unmanaged ChatMessage: sender and recipient are reduced by stripDomain, the sender
     * id doubles as thread id, the full sender JID is kept, and the owner is this session's user
     * id. The stanza id becomes the message id, linking later receipts and read markers to this
     * row.
     */
    private ChatMessage toChatMessage(Message xmppMessage) {
        String from = xmppMessage.getFrom();
        String body = xmppMessage.getBody();
        String userId = JidUtils.stripDomain(from);
        String messageId = xmppMessage.getStanzaId();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setBody(body);
        chatMessage.setFrom(userId);
        chatMessage.setTo(JidUtils.stripDomain(xmppMessage.getTo()));
        chatMessage.setMessageId(messageId);
        chatMessage.setOwnerAccount(this.userId);
        chatMessage.setThreadId(userId);
        chatMessage.setFullJid(from);
        return chatMessage;
    }

    private void processExtension(final ChatMessage chatMessage, ExtensionElement extensionElement) {
        if (extensionElement != null) {
            String elementName = extensionElement.getElementName();
            if (!TextUtils.isEmpty(elementName)) {
                switch (elementName) {
                    // Sets the message date from the sender's timestamp; a missing or unparseable
                    // value leaves the date unset.
                    case "timestamp":
                        String timestamp = ((XMPPTimeStamp) extensionElement).getTimestamp();
                        Date date = parseTimestamp(timestamp);
                        if (date != null) {
                            chatMessage.setDate(date);
                        }
                        break;
                    // Server acceptance of a message id: an outgoing row moves to status 10 unless
                    // it is already at 20, and an incoming row is flagged readStatusSent. Either
                    // way the id leaves pendingMessages and a sticky status event is posted;
                    // unknown ids change nothing.
                    case "accepted":
                        final String packetId = ((XMPPAccept) extensionElement).getPacketId();
                        if (!TextUtils.isEmpty(packetId)) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    ChatMessage chatMessage = realm.where(ChatMessage.class).equalTo("messageId", packetId).findFirst();
                                    if (chatMessage != null) {
                                        if (chatMessage.isOutgoing()) {
                                            if (chatMessage.getStatus() != 20)
                                                chatMessage.setStatus(10);
                                        } else {
                                            if (!chatMessage.isReadStatusSent())
                                                chatMessage.setReadStatusSent(true);
                                        }
                                        realm.insertOrUpdate(chatMessage);
                                        synchronized (pendingMessages) {
                                            pendingMessages.remove(packetId);
                                        }
                                        // message successfully send to server
                                        EventBus.getDefault().postSticky(new EventMessageStatusChanged(chatMessage.getMessageId(), chatMessage.getThreadId()));
                                    }
                                }
                            });
                            realm.close();
                        }
                        break;
                    case "delay":
                        boolean delay = ((DelayInformation) extensionElement).getStamp() != null;
                        break;
                    // Media is linked to this message's id before being attached.
                    case "media":
                        ChatMedia chatMedia = (ChatMedia) extensionElement;
                        chatMedia.setMessageId(chatMessage.getMessageId());
                        chatMessage.setChatMedia(chatMedia);
                        break;
                    case "location":
                        chatMessage.setChatLocation((ChatLocation) extensionElement);
                        break;
                    case "place":
                        chatMessage.setChatPlace((ChatPlace) extensionElement);
                        break;
                    case "user":
                        ChatUser chatUser = (ChatUser) extensionElement;
                        chatUser.setUserId(JidUtils.stripDomain(chatMessage.getFrom()));
                        saveRealmObject(chatUser);
                        break;
                }
            }
        }
    }

    /**
     * Writes one object in its own transaction on a freshly opened default Realm, closed
     * afterwards, so callers on any thread need no Realm of their own.
     */
    private void saveRealmObject(final RealmObject realmObject) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(realmObject);
            }
        });
        realm.close();
    }

    /**
     * The pattern ends in a literal Z, so the text is read in the device's default zone, then this
     * zone's offset at that instant is added; in a zone two hours ahead of UTC, 7,200,000 ms are
     * added. Null or unparseable input returns null, since the catch covers every exception.
     */
    private Date parseTimestamp(String timestamp) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            Date date = dateFormat.parse(timestamp);
            if (date != null) {
                long msFromEpochGmt = date.getTime();
                int offsetFromUTC = timeZone.getOffset(msFromEpochGmt);
                long msFromEpochCurrTimeZone = msFromEpochGmt + offsetFromUTC;
                return new Date(msFromEpochCurrTimeZone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each row of this account with status 1 or 30 is passed to sendMessage; the owner condition
     * is repeated on both sides of or() so it applies to each branch.
     */
    private void resendPendingMessages() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // messages with status 1 or 30 have not reached the server yet
            RealmResults<ChatMessage> chatMessages = realm.where(ChatMessage.class).equalTo("ownerAccount", userId).equalTo("status", 1).or().equalTo("ownerAccount", userId).equalTo("status", 30).findAll();
            Timber.i("SEND PENDING MESSAGES COUNT: %s", chatMessages.size());
            if (!chatMessages.isEmpty()) {
                for (ChatMessage chatMessage : chatMessages) {
                    if (chatMessage != null)
                        sendMessage(chatMessage);
                }
            }
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }

    /**
     * Covers messages of this account marked read locally with status 40 whose read marker has not
     * gone out. Each one gets a read status sent to its sender, dated by its stored read date or
     * the current time, and is then flagged readStatusSent with that date in a transaction on the
     * same Realm.
     */
    private void sendOfflineReadStatuses() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<ChatMessage> chatMessages = realm.where(ChatMessage.class).equalTo("ownerAccount", userId).equalTo("readStatusSent", false).equalTo("status", 40).findAll();
            Timber.i("CHAT MESSAGES TO SEND READED OFFLINE: %s", chatMessages.size());
            if (!chatMessages.isEmpty()) {
                for (final ChatMessage chatMessage : chatMessages) {
                    if (chatMessage != null) {
                        Date date = chatMessage.getReadDate();
                        if (date == null) {
                            date = new Date();
                            date.setTime(System.currentTimeMillis());
                        }
                        XMPPMessageReadStatus status = new XMPPMessageReadStatus(chatMessage.getMessageId(), TimeFormat.format(date, "yyyy-MM-dd'T'HH:mm:ss"));
                        sendReadStatus(chatMessage.getFrom(), status);
                        final Date finalDate = date;
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                chatMessage.setReadStatusSent(true);
                                chatMessage.setReadDate(finalDate);
                                realm.insertOrUpdate(chatMessage);
                            }
                        });
                    }
                }
            }
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }

    /**
     * Hooks run in list order on the authenticating thread, with null entries skipped.
     */
    private void notifyConnectionListeners(XMPPConnection connection) {
        if (connection != null && connectionListeners != null) {
            for (ConnectionHook connectionListener : connectionListeners) {
                if (connectionListener != null)
                    connectionListener.onConnectionReady(connection);
            }
        }
    }
}
