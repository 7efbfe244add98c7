/*
 * Keeps one XmppChatService for the app and drives it from EventBus events. onCreate subscribes
 * the service, sticky events included, and onStartCommand reads a boolean extra to either connect
 * or stop. The onEventAsync handlers run on EventBus background threads, get the shared object
 * through the synchronized initConnection and forward one request each. The main-thread handler
 * reconnects when its flag is enabled. onDestroy and onTaskRemoved both unsubscribe, disconnect
 * and clear the field, so the next event builds a fresh object.
 */
package com.torvevan.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.torvevan.eventbus.chat.EventChatCheckAttachmentState;
import com.torvevan.eventbus.chat.EventChatConnectToServer;
import com.torvevan.eventbus.chat.EventChatDisconnectFromServer;
import com.torvevan.eventbus.chat.EventChatResendMessage;
import com.torvevan.eventbus.chat.EventGetChatHistory;
import com.torvevan.eventbus.chat.EventSendChatRequestAnswer;
import com.torvevan.eventbus.chat.EventSendChatState;
import com.torvevan.eventbus.chat.EventSendPrivateMessage;
import com.torvevan.eventbus.chat.EventSetMessageStatusRead;
import com.torvevan.xmpp.model.XMPPAttachmentsAllowedCheck;
import com.torvevan.xmpp.model.XMPPMessageReadStatus;
import com.torvevan.xmpp.model.realm.ChatMessage;

import java.util.Calendar;
import java.util.TimeZone;

import org.jivesoftware.smackx.chatstates.ChatState;

import unnamed.BooleanFlag;
import unnamed.TimeFormat;
import unnamed.XmppChatService;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class XMPPService extends Service {
    private XmppChatService connection;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("ON CREATE");
        // Calls registerSticky(this) only when isRegistered(this) is false. The teardown paths call
        // unregister(this) only when isRegistered(this) is true.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents and events.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key reads as false, so an intent whose extras lack the flag stops the
                // service, while an intent with no extras does neither.
                final boolean shouldConnect = bundle.getBoolean("should_connect_immediately", false);
                Timber.d("SHOULD CONNECT: %s", shouldConnect);
                if (shouldConnect) {
                    connect();
                } else {
                    stopSelf();
                }
            }
        }
        // With START_STICKY the system may recreate the service after killing it and pass a null
        // intent, which the check above ignores, so nothing connects until an event asks for it.
        return START_STICKY;
    }

    /**
     * Synchronized with initConnection on the service instance, so two connect calls can't
     * interleave their init and reconnect steps. init with the application context runs only when
     * getConnection() is null, and both branches then call reconnect.
     */
    private synchronized void connect() {
        XmppChatService connection = initConnection();
        if (connection.getConnection() == null) {
            connection.init(getApplicationContext());
            connection.reconnect();
            Timber.i("ON CONNECT");
        } else {
            connection.reconnect();
            Timber.i("ON CONNECT");
        }
    }

    /**
     * With an existing object only reconnect is called and init is skipped; with none, connect
     * creates and initialises one first.
     */
    private void reconnect() {
        if (connection != null) {
            connection.reconnect();
        }else {
            connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The field is cleared after disconnecting, so a later initConnection creates a new object
        // rather than reusing this one.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        stopSelf();
    }

    /**
     * Synchronized, so events handled at once share one connection object. Callers use the object
     * returned, which teardown clearing the field can't take from them.
     */
    private synchronized XmppChatService initConnection() {
        if (connection == null) {
            connection = new XmppChatService();
        }
        return connection;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Repeats the onDestroy teardown; the isRegistered check skips unregister when the other
        // path has already run it.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        stopSelf();
    }

    public void onEventAsync(EventSetMessageStatusRead eventSetMessageStatusRead) {
        final String messageId = eventSetMessageStatusRead.getMessageId();
        if (messageId != null && eventSetMessageStatusRead.getTo() != null) {
            // The seconds-precision pattern drops the milliseconds of getTimeInMillis(), and the
            // message id plus the formatted time become the read element sent to getTo().
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(eventSetMessageStatusRead.getTimeInMillis());
            final XMPPMessageReadStatus readStatus = new XMPPMessageReadStatus(messageId,
                    TimeFormat.format(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            XmppChatService connection = initConnection();
            connection.sendReadStatus(eventSetMessageStatusRead.getTo(), readStatus);
        }
    }

    public void onEventAsync(EventSendChatRequestAnswer eventSendChatRequestAnswer) {
        XmppChatService connection = initConnection();
        connection.sendPermission(eventSendChatRequestAnswer.isAccept(), eventSendChatRequestAnswer.getUserId());
    }

    public void onEventAsync(EventGetChatHistory eventGetChatHistory) {
        XmppChatService connection = initConnection();
        connection.requestHistory(eventGetChatHistory.getUserId(), eventGetChatHistory.getBeforeDate());
    }

    /**
     * Runs on the main thread. A disabled flag does nothing, and an enabled one goes through
     * reconnect, which builds and initialises a connection if none exists.
     */
    public void onEventMainThread(BooleanFlag booleanFlag) {
        final boolean isConnected = booleanFlag.isEnabled();
        Timber.i("IS CONNECTED EVENT: %s", isConnected);
        if (isConnected) {
            reconnect();
        }
    }

    public void onEventAsync(EventSendChatState eventSendChatState) {
        final ChatState chatState = eventSendChatState.getChatState();
        final String threadId = eventSendChatState.getUserId();
        // isEmpty rejects both a null and an empty user id, and the user id is passed as the
        // thread id.
        if (!TextUtils.isEmpty(threadId) && chatState != null) {
            XmppChatService connection = initConnection();
            connection.sendChatState(chatState, threadId);
        }
    }

    public void onEventAsync(EventSendPrivateMessage eventSendMessage) {
        Timber.d("SEND MESSAGE");
        final ChatMessage message = eventSendMessage.getMessage();
        if (message != null) {
            XmppChatService connection = initConnection();
            connection.sendMessage(message);
        }
    }

    public void onEventAsync(EventChatConnectToServer eventChatConnectToServer) {
        // Runs connect on a background thread, so its synchronized init and reconnect don't hold
        // up the thread that posted the event.
        connect();
    }

    public void onEventAsync(EventChatResendMessage eventChatResendMessage) {
        final String packetId = eventChatResendMessage.getMessageId();
        if (!TextUtils.isEmpty(packetId)) {
            XmppChatService connection = initConnection();
            connection.sendMessageById(packetId);
        }
    }

    public void onEventAsync(EventChatCheckAttachmentState eventChatCheckAttachmentState) {
        final String userId = eventChatCheckAttachmentState.getTo();
        if (!TextUtils.isEmpty(userId)) {
            final XMPPAttachmentsAllowedCheck attachmentsAllowedCheck = new XMPPAttachmentsAllowedCheck(userId);
            XmppChatService connection = initConnection();
            connection.sendAttachmentsAllowedCheck(attachmentsAllowedCheck);
        }
    }

    public void onEventAsync(EventChatDisconnectFromServer eventChatDisconnectFromServer) {
        // Reads the field once, so the null check and the call use the same object even if
        // teardown clears the field in between. This handler never creates a connection, and it
        // leaves the field set, so later events reconnect this same object.
        XmppChatService connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
