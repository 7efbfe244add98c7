/*
 * Drives a one-to-one chat screen on top of ChatFragment. It keeps a live, date-sorted Realm query
 * over the messages between the signed-in account and the partner, and every change flows through
 * onMessagesChanged. Outgoing messages, typing states, read receipts, history requests and
 * chat-request answers all go out as EventBus events, while incoming events are handled by the
 * onEventMainThread methods, which remove their sticky events. The fragment registers on the bus
 * in onStart and onResume and unregisters in onPause, so events posted while paused wait as sticky
 * events until the next registration. Block and unblock go through the REST users service, and
 * their callbacks write the new flag to Realm and rebuild the options menu.
 */
package com.torvevan.chat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.BlockUserResponse;
import com.torvevan.chat.helpers.ChatTypingHelper;
import com.torvevan.eventbus.chat.EventAllowChatAttachments;
import com.torvevan.eventbus.chat.EventGetChatHistory;
import com.torvevan.eventbus.chat.EventPrivateMessageReceived;
import com.torvevan.eventbus.chat.EventPrivateMessageSent;
import com.torvevan.eventbus.chat.EventSendChatRequestAnswer;
import com.torvevan.eventbus.chat.EventSendChatState;
import com.torvevan.eventbus.chat.EventSendPrivateMessage;
import com.torvevan.eventbus.chat.EventSetMessageStatusRead;
import com.torvevan.eventbus.chat.EventUserChatStateChanged;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.microfragments.UserInputFragment;
import com.torvevan.pushNotifications.manager.PushNotificationsManager;
import com.torvevan.settings.model.realm.UserPrivacy;
import com.torvevan.user.ProfileActivity;
import com.torvevan.views.UserAvatarView;
import com.torvevan.xmpp.model.realm.ChatImageInfo;
import com.torvevan.xmpp.model.realm.ChatLocation;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;
import com.torvevan.xmpp.model.realm.ChatPlace;

import java.util.Date;

import org.jivesoftware.smack.packet.id.StanzaIdUtil;
import org.jivesoftware.smackx.chatstates.ChatState;

import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.AndroidUtils;
import unnamed.AnimationFactory;
import unnamed.ChatSoundManager;
import unnamed.TimeFormat;
import unnamed.XmppChatService;
import com.squareup.picasso.Picasso;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmResults;
import timber.log.Timber;

public class PrivateChatFragment extends ChatFragment {

    /**
     * Number of incoming messages, taken from the arguments, that arrive without the received
     * sound. For example, with 2 and sounds on, the first message drops it to 1 and turns
     * playSounds off, the second drops it to 0 and turns sounds back on, and the third plays the
     * sound.
     */
    private int privateMessagesCount = 0;
    /**
     * Input length after the latest edit; the pause runnable compares it with the live length, and
     * sendMessage resets it to 0.
     */
    private int typedLength = 0;
    private boolean playSounds = true;
    /**
     * Loaded in onCreate from the account's UserPrivacy row; it gates every read event this
     * fragment posts.
     */
    private boolean sendSeenStatus = true;
    /**
     * Bound to the looper of the thread that constructs the fragment; it only schedules
     * typingPauseRunnable.
     */
    private final Handler typingHandler = new Handler();
    /**
     * Each text change removes it and each edit schedules it 5000 ms later, so it only runs after
     * five seconds without edits. If the length is unchanged it posts paused and clears
     * historyLoaded, so the next keystroke posts composing again.
     */
    private final Runnable typingPauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (messageInput != null) {
                int length = messageInput.length();
                if (length == typedLength) {
                    if (chatUserId != null) {
                        EventBus.getDefault().postSticky(new EventSendChatState(chatUserId, ChatState.paused));
                        historyLoaded = false;
                    }
                }
            }
        }
    };
    /**
     * An empty chat asks the server for its messages once; after the last message is deleted it
     * does not fetch them back.
     */
    private boolean historyRequested = false;
    /**
     * Null until the tooltip is first shown; hideAttachmentsTooltip does nothing while it is null.
     */
    private View attachmentsTooltip;
    private EditText messageInput;
    /**
     * Handles the block request. Only a body whose success field equals "success" counts; the
     * block flag is then flipped from chatUser's current value, and any other answer goes to
     * handleError with no RequestError. The isAdded checks keep a late reply from touching a
     * detached fragment.
     */
    private final WrappedCallback<BlockUserResponse> blockCallback = new WrappedCallback<BlockUserResponse>() {
        @Override
        public void onResponse(Response<BlockUserResponse> response) {
            if (isAdded()) {
                BlockUserResponse blockResponse = response.body();
                String statusMsg = blockResponse.getSuccess();

                if (!TextUtils.isEmpty(statusMsg) && statusMsg.equals("success")) {
                    applyBlockState(!chatUser.isBlockedFromMe());
                } else {
                    handleError(null);
                }
            }
        }

        @Override
        public void onFailure(Throwable error, RequestError requestError) {
            if (isAdded()) {
                handleError(requestError);
            }
        }
    };

    /**
     * The unblock reply is read as raw text, and any body containing "success" marks the partner
     * unblocked; anything else goes to handleError.
     */
    private final WrappedCallback<ResponseBody> unblockCallback = new WrappedCallback<ResponseBody>() {
        @Override
        public void onResponse(Response<ResponseBody> response) {
            if (isAdded()) {
                String strResponse = AndroidUtils.readBody(response.body());

                if (!TextUtils.isEmpty(strResponse) && strResponse.contains("success")) {
                    applyBlockState(false);
                } else {
                    handleError(null);
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable, RequestError requestError) {
            if (isAdded()) {
                handleError(requestError);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needed so that onCreateOptionsMenu is called and the block and report items appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the defaults stay: no silent messages, sounds on and the inherited
            // page size.
            privateMessagesCount = args.getInt("private_messages_count", 0);
            playSounds = args.getBoolean("private_chat_play_sounds", true);
            // A pending chat request shows a single message; accepting it restores the page size
            // to 20.
            if (this.requestMode) {
                this.pageSize = 1;
            }
        }

        if (currentUser != null) {
            // The privacy row is keyed by the account token; without a row, seen status stays
            // enabled.
            UserPrivacy userPrivacy = getRealm().where(UserPrivacy.class).equalTo("token", currentUser.getToken()).findFirst();
            if (userPrivacy != null) sendSeenStatus = userPrivacy.isSendSeenStatus();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // attachmentCheckDone true maps to AttachState NONE and false to PHOTO, the state in which
        // tapping attach shows the tooltip.
        setInputState(attachmentCheckDone);
        inputFragment.setPrivateChat(true);
        // Assigned only here, which is why typingPauseRunnable checks it for null.
        messageInput = inputFragment.getInputText();
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cancels any pending pause, so paused is sent only after a full quiet period.
                typingHandler.removeCallbacks(typingPauseRunnable);
            }

            @Override
            public void afterTextChanged(Editable input) {
                if (input != null) {
                    typedLength = input.length();
                    boolean typing = typedLength > 0;
                    // Composing is posted once per typing burst. For example, typing "hi" posts it
                    // on "h" and sets historyLoaded, and "i" posts nothing. Clearing the field to
                    // empty posts nothing, but the pause runnable is still scheduled.
                    if (typing && !historyLoaded) {
                        historyLoaded = true;
                        EventBus.getDefault().postSticky(new EventSendChatState(chatUserId, ChatState.composing));
                    }
                    // Rescheduled after every edit, including one that empties the field.
                    typingHandler.postDelayed(typingPauseRunnable, 5000);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (inputFragment != null) {
            // The result is forwarded to the input fragment before request code 1 is handled here.
            inputFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the place result; other results are left to the input fragment.
            if (requestCode == 1) {
                // sending place as a chat message
                if (inputFragment != null) {
                    Place selectedPlace = inputFragment.getPlace();
                    if (selectedPlace != null) {
                        String placeId = selectedPlace.getId();

                        Timber.d("placeId: %s", placeId);

                        // A place with an empty id is not sent. The payload carries only the
                        // place, so sendMessage builds a place message whose body comes from the
                        // name and address.
                        if (!TextUtils.isEmpty(placeId)) {
                            UserInputFragment.SubmitPayload payload = new UserInputFragment.SubmitPayload(null, null, null, null, selectedPlace);
                            sendMessage(payload);
                            inputFragment.clearInput();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setEnabled(!requestMode);
        // Pulling down enlarges the page by 20, asks the server for messages older than the oldest
        // stored one, and rebuilds the query so the bigger page applies.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageSize += 20;
                loadingOlderMessages = true;
                requestHistory();
                // Each call replaces the query with a new async query and attaches
                // messagesListener to it.
                loadMessages();
            }
        });

        if (requestMode) {
            requestLayout.setVisibility(View.VISIBLE);
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept needs a ChatMessage as the first displayed item and both user ids;
                    // otherwise the tap does nothing.
                    if (!displayedItems.isEmpty()) {
                        Object msgObj = displayedItems.get(0);
                        if (msgObj != null && msgObj instanceof ChatMessage) {
                            if (!TextUtils.isEmpty(chatUserId) && !TextUtils.isEmpty(currentChatUserId)) {
                                requestLayout.setVisibility(View.GONE);
                                pageSize = 20;
                                // The answer is posted as a normal event, not a sticky one, so it
                                // reaches only currently registered subscribers.
                                EventBus.getDefault().post(new EventSendChatRequestAnswer(true, chatUserId));

                                // executeTransaction runs synchronously. Every message from the
                                // partner to this account under this owner account becomes
                                // "allowed", and requestMode is cleared only when at least one
                                // such message exists.
                                getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        final RealmResults<ChatMessage> results = bgRealm
                                                .where(ChatMessage.class)
                                                .equalTo("ownerAccount", currentChatUserId)
                                                .equalTo("from", chatUserId)
                                                .equalTo("to", currentChatUserId)
                                                .findAll();

                                        if (!results.isEmpty()) {
                                            for (ChatMessage message : results) {
                                                if (message != null) {
                                                    message.setPermission("allowed");
                                                    Timber.d("CHAT MESSAGES: %s", message.getPermission());
                                                }
                                            }
                                            requestMode = false;
                                            bgRealm.copyToRealmOrUpdate(results);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
            // Decline marks the same messages "denied" and then closes the activity; the
            // synchronous transaction has finished before finish() is called.
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!displayedItems.isEmpty()) {
                        Object msgObj = displayedItems.get(0);
                        if (msgObj != null && msgObj instanceof ChatMessage) {
                            if (!TextUtils.isEmpty(chatUserId) && !TextUtils.isEmpty(currentChatUserId)) {
                                requestLayout.setVisibility(View.GONE);
                                EventBus.getDefault().post(new EventSendChatRequestAnswer(false, chatUserId));

                                getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        final RealmResults<ChatMessage> results = bgRealm
                                                .where(ChatMessage.class)
                                                .equalTo("ownerAccount", currentChatUserId)
                                                .equalTo("from", chatUserId)
                                                .equalTo("to", currentChatUserId)
                                                .findAll();

                                        if (!results.isEmpty()) {
                                            for (ChatMessage message : results) {
                                                if (message != null) {
                                                    message.setPermission("denied");
                                                }
                                            }
                                            bgRealm.copyToRealmOrUpdate(results);
                                        }
                                    }
                                });

                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void loadMessages() {
        // Matches both directions between the two ids, without filtering on ownerAccount. The
        // results fill in asynchronously, and messagesListener fires once they are loaded and
        // again on later changes.
        messages = getRealm()
                .where(ChatMessage.class)
                .equalTo("from", currentChatUserId)
                .equalTo("to", chatUserId)
                .or()
                .equalTo("from", chatUserId)
                .equalTo("to", currentChatUserId)
                .findAllSortedAsync("date");
        messages.addChangeListener(messagesListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.private_chat, menu);

        // The title reflects the current block flag; applyBlockState invalidates the menu so this
        // runs again after a change.
        MenuItem blockItem = menu.findItem(R.id.action_block);
        if (blockItem != null && chatUser != null) {
            if (chatUser.isBlockedFromMe()) {
                blockItem.setTitle(getString(R.string.ab_action_unblock));
            } else {
                blockItem.setTitle(getString(R.string.ab_action_block));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_report:
                showBlockReportDialog();
                break;
            case R.id.action_block:
                // Toggles the block: it requests a block when the partner is not blocked and an
                // unblock when they are.
                updateBlockStatus(!chatUser.isBlockedFromMe());
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            // registerSticky also delivers the stored sticky events at once. The check is repeated
            // in onResume because onPause unregisters, and a pause can be followed by a resume
            // without a new start.
            eventBus.registerSticky(this);
        }

        if (!TextUtils.isEmpty(chatUserId)) {
            // Typing events that arrived while unregistered are kept by ChatTypingHelper, so the
            // indicator state is read back from it.
            userTyping = ChatTypingHelper.getInstance().getIfUserIsTyping(chatUserId);
        }

        // The query is rebuilt on every start.
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this);
        }

        if (chatUser != null && !TextUtils.isEmpty(chatUser.getFullname())) {
            // Clears the notification filed under the hash code of the partner's full name.
            PushNotificationsManager.getInstance().clearNotification(getNotificationContext(), chatUser.getFullname().hashCode());

            if (PushNotificationsManager.getInstance().getMapMessages().a(chatUser.getFullname())) {
                PushNotificationsManager.getInstance().getMapMessages().c(chatUser.getFullname());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        // If composing was announced, paused is sent on leaving and the flag is cleared.
        if (historyLoaded && !TextUtils.isEmpty(chatUserId)) {
            historyLoaded = false;
            EventBus.getDefault().postSticky(new EventSendChatState(chatUserId, ChatState.paused));
        }

        AndroidUtils.hideKeyboard(getActivity());

        if (inputFragment != null) {
            inputFragment.hideEmoticons();
        }
    }

    public void onEventMainThread(EventPrivateMessageSent message) {
        if (isAdded()) {
            // Sent confirmations are only removed from sticky storage here.
            EventBus.getDefault().removeStickyEvent(message);
        }
    }

    public void onEventMainThread(EventPrivateMessageReceived xmppMessage) {
        ChatMessage chatMessage = xmppMessage.getMessage();

        if (chatMessage != null) {
            String from = chatMessage.getFrom();
            if (from != null) {
                // Only messages sent by the partner are handled; the account's own echoes and
                // other chats are skipped.
                if (!from.equals(currentChatUserId)) {
                    if (from.equals(chatUserId)) {

                        Timber.i("PRIVATE MESSAGE RECEIVED");

                        userTyping = false;
                        // An arrived message ends the partner's typing, and the shared helper is
                        // updated so a restart shows the same state.
                        ChatTypingHelper.getInstance().setUserTyping(chatUserId, userTyping);

                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        hideNoHistory();
                        hideAttachmentsTooltip(false);

                        hideLoading();

                        checkAttachmentState(chatUserId);

                        PushNotificationsManager.getInstance().getMapMessages().c(chatUserId);

                        // Only status 50 messages get an immediate read receipt, and only when
                        // seen status is enabled and outside request mode.
                        if (chatMessage.getStatus() == 50) {
                            if (sendSeenStatus && !requestMode) {
                                EventBus.getDefault().postSticky(new EventSetMessageStatusRead(chatUserId, chatMessage.getMessageId(), System.currentTimeMillis()));
                            }
                        }

                        // the sound is played only once the counted messages have been consumed
                        if (playSounds && privateMessagesCount == 0) {
                            ChatSoundManager.getInstance().playMessageReceived();
                        } else {
                            privateMessagesCount--;
                        }

                        // Sounds come back only once the counter has reached exactly zero.
                        playSounds = privateMessagesCount == 0;

                        // Auto-scrolls only when the view is near the end. For example, with 30
                        // items, a last visible position of 27 or lower shows the snackbar, and 28
                        // or 29 scrolls to the bottom.
                        if (layoutManager.findLastVisibleItemPosition() < displayedItems.size() - 2) {
                            Snackbar snackbar = Snackbar.make(swipeRefreshLayout, getString(R.string.new_message), Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction(getString(R.string.view), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scrollToBottom();
                                }
                            });
                            snackbar.setActionTextColor(Color.WHITE);

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.accent_blue));

                            TextView failTxt = (TextView) sbView.findViewById(R.id.snackbar_action);
                            if (failTxt != null) {
                                failTxt.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            TextView snackbarTextView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            if (snackbarTextView != null) {
                                snackbarTextView.setTextColor(Color.WHITE);
                            }

                            snackbar.show();
                        } else {
                            scrollToBottom();
                        }
                    }
                }
            }
        }

        // Removed for every received event, including those for other chats, so none are replayed
        // on the next registration.
        EventBus.getDefault().removeStickyEvent(xmppMessage);
    }

    public void onEventMainThread(EventUserChatStateChanged event) {
        String chatUser = event.getUserId();
        if (!TextUtils.isEmpty(chatUser)) {
            if (chatUserId != null && chatUser.equals(chatUserId)) {
                ChatState chatState = event.getChatState();
                if (chatState != null) {
                    // Composing turns the indicator on; any other state turns it off, and only if
                    // it is currently on.
                    if (chatState.equals(ChatState.composing)) {
                        userTyping = true;
                        updateTypingIndicator();
                    } else {
                        if (userTyping) {
                            userTyping = false;
                            updateTypingIndicator();
                        }
                    }
                }
            }
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    public void onEventMainThread(EventAllowChatAttachments eventAllow) {
        // The check is recorded for this partner and the input is switched to AttachState NONE.
        readBooleanPreference(chatUserId);
        setInputState(true);

        EventBus.getDefault().removeStickyEvent(eventAllow);
    }

    @Override
    public void onTouchStateChanged(boolean handled) {
        hideAttachmentsTooltip(true);
    }

    private boolean isSupportChat() {
        // Compares against one fixed user id; for that chat, block and unblock send no request.
        return !TextUtils.isEmpty(chatUserId) && chatUserId.equals("52b308af2f527670f54b1e67");
    }

    @Override
    protected void onMessagesChanged() {
        // An empty result shows the partner header and the loading frame and asks the server once;
        // later empty results do not ask again.
        if (displayedItems.isEmpty()) {
            showNoHistory();
            showLoading();
            // Nothing stored, e.g. after a reinstall: the server's copy is loaded.
            if (!historyRequested) {
                requestHistory();
            }
        } else {
            hideLoading();
            hideNoHistory();
        }

        // Runs after every change, so newly arrived messages are marked as soon as the query sees
        // them.
        markMessagesRead();
    }

    /**
     * Asks the server for the messages before the oldest one stored, or the latest ones when none
     * is. They come back as delayed messages, which XmppChatService stores, so they show through
     * the query's listener.
     */
    private void requestHistory() {
        historyRequested = true;
        // The query is sorted by ascending date, so first() is the oldest stored message. With no
        // valid or non-empty results, the current time is used, which asks for the latest
        // messages. The date is converted to UTC and sent as text such as
        // 2020-01-02T03:04:05.678Z.
        Date before = messages != null && messages.isValid() && !messages.isEmpty() ? messages.first().getDate() : new Date();
        EventBus.getDefault().postSticky(new EventGetChatHistory(chatUserId, TimeFormat.format(AndroidUtils.toUtc(before), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
    }

    private void showNoHistory() {
        // Skipped when the partner object is missing or its Realm object is no longer valid.
        if (chatUser != null && chatUser.isValid()) {
            UserAvatarView avatarView = (UserAvatarView) noHistoryHeaderFrame.findViewById(R.id.no_history_avatar);
            int defaultAvatarRes = AndroidUtils.getDefaultAvatar(chatUser.getGender());
            String avatarPreview = chatUser.getAvatar();

            if (!TextUtils.isEmpty(avatarPreview)) {
                // Loads the avatar URL and falls back to the gender-based default image on error.
                Picasso.with(getNotificationContext())
                        .load(avatarPreview)
                        .error(defaultAvatarRes)
                        .into(avatarView.getTarget());
            } else {
                avatarView.getTarget().setImageResource(defaultAvatarRes);
            }

            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ProfileActivity.class);
                    intent.putExtra("userId", chatUserId);
                    v.getContext().startActivity(intent);
                }
            });

            TextView userName = (TextView) noHistoryHeaderFrame.findViewById(R.id.no_history_user_name);
            userName.setText(chatUser.getFullname());
            noHistoryHeaderFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoHistory() {
        if (noHistoryHeaderFrame != null) {
            noHistoryHeaderFrame.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        if (welcomeMessageFrame != null) {
            welcomeMessageFrame.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (welcomeMessageFrame != null) {
            welcomeMessageFrame.setVisibility(View.VISIBLE);
        }
    }

    private void showAttachmentsTooltip() {
        attachmentsTooltipFrame.setVisibility(View.VISIBLE);
        // Because attachToRoot is true, inflate returns the frame itself, so attachmentsTooltip
        // holds attachmentsTooltipFrame, and the animation and click listener apply to the whole
        // frame.
        attachmentsTooltip = LayoutInflater.from(getActivity()).inflate(R.layout.view_tooltip_attachments, attachmentsTooltipFrame, true);
        attachmentsTooltip.startAnimation(AnimationFactory.createShowAnimation());
        attachmentsTooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAttachmentsTooltip(false);
            }
        });
    }

    private void hideAttachmentsTooltip(boolean immediately) {
        if (attachmentsTooltip != null) {
            // Disables clicks so a second hide cannot start while one is in progress;
            // setOnClickListener in showAttachmentsTooltip makes the view clickable again.
            attachmentsTooltip.setClickable(false);

            if (immediately) {
                // The immediate path empties the frame and hides it at once; the other path leaves
                // the frame to the hide animation.
                attachmentsTooltipFrame.removeAllViews();
                attachmentsTooltipFrame.setVisibility(View.GONE);
            } else {
                ViewGroup holder = attachmentsTooltipFrame;
                Animation animation = AnimationFactory.createHideAnimation(holder, false);
                attachmentsTooltip.startAnimation(animation);
            }
        }
    }

    private void setInputState(boolean allowed) {
        if (inputFragment != null) {
            // Allowed maps to NONE and not allowed to PHOTO; onAttachClicked shows the tooltip
            // only in PHOTO.
            inputFragment.setAttachState(allowed ? UserInputFragment.AttachState.NONE : UserInputFragment.AttachState.PHOTO);
        }
    }

    private void readBooleanPreference(final String userId) {
        // The flag is set even when no preferences object exists, so the input state stays allowed
        // for this fragment.
        attachmentCheckDone = true;

        SharedPreferences prefs = this.preferences;
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            // Stores true under the partner's id as the key.
            editor.putBoolean(userId, true).apply();
        }
    }

    @Override
    public void onAttachClicked() {
        if (inputFragment.getAttachState() == UserInputFragment.AttachState.PHOTO) {
            showAttachmentsTooltip();
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean visible) {
        hideAttachmentsTooltip(true);
    }

    @Override
    public void onSubmit(UserInputFragment.SubmitPayload payload) {
        sendMessage(payload);
    }

    private void sendMessage(UserInputFragment.SubmitPayload payload) {
        // The block check comes first, so a blocked partner gets only the toast and nothing is
        // stored.
        if (chatUser.isBlockedFromMe()) {
            Toast.makeText(getActivity(), getString(R.string.chat_user_blocked), Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends only with an image, location or place, or with text that is not blank;
        // payload.text must be non-null whenever all three attachments are absent, because trim is
        // called on it.
        if (payload.image != null || payload.location != null || payload.place != null || !TextUtils.isEmpty(payload.text.trim())) {

            hideNoHistory();
            hideAttachmentsTooltip(true);
            hideLoading();

            // Cleared so the next keystroke posts composing again.
            historyLoaded = false;

            final ChatMessage message = new ChatMessage();
            // The new stanza id also serves as the key of the media, location or place record
            // attached below.
            message.setMessageId(StanzaIdUtil.newStanzaId());
            message.setBody(payload.text);
            message.setFrom(currentChatUserId);
            message.setTo(chatUserId);
            message.setOwnerAccount(currentChatUserId);
            message.setStatus(1);
            message.setThreadId(chatUserId);
            // A stored clock offset is added to the device time. For example, an offset of -2000
            // with a device time of 10:00:05.000 dates the message 10:00:03.000; without a stored
            // value the offset is 0.
            long diffTime = preferences.getLong("long_value", 0);
            long timeMsec = new Date().getTime();
            Date currentDate = new Date();
            currentDate.setTime(timeMsec + diffTime);
            message.setDate(currentDate);
            message.setPermission("allowed");

            // An image needs both the bitmap and its uri. The uri path is stored as both the local
            // and the original image path, and the upload is started here instead of posting a
            // send event.
            if (payload.image != null && payload.uri != null) {
                ChatMedia chatMedia = new ChatMedia();
                chatMedia.setMessageId(message.getMessageId());
                chatMedia.setLocalImagePath(payload.uri.getPath());
                chatMedia.setOriginalImageUrl(payload.uri.getPath());

                ChatImageInfo imageInfo = new ChatImageInfo();
                imageInfo.setFileName(payload.uri.getLastPathSegment());
                imageInfo.setOriginalHeight(payload.image.getHeight());
                imageInfo.setOriginalWidth(payload.image.getWidth());
                imageInfo.setThumbWidth(payload.getThumbnailWidth());
                imageInfo.setThumbHeight(payload.getThumbnailHeight());
                chatMedia.setImageInfo(imageInfo);
                message.setChatMedia(chatMedia);

                uploadChatImage2(message);

            } else if (payload.location != null) {
                // The attached zoom is rounded to a whole level; a location message carries no
                // place.
                ChatLocation chatLocation = new ChatLocation(
                        payload.location.getAttachedLatitude(),
                        payload.location.getAttachedLongitude(),
                        Math.round(payload.location.getAttachedZoom()));
                String messageId = message.getMessageId();
                chatLocation.setPrimaryKey(messageId);
                message.setChatLocation(chatLocation);
                message.setChatPlace(null);

            } else if (payload.place != null) {
                Place selectedPlace = payload.place;
                // The first two entries of the place's location list supply the coordinates, so
                // the list must hold at least two.
                ChatPlace chatPlace = new ChatPlace(
                        selectedPlace.getId(),
                        selectedPlace.getName(),
                        selectedPlace.getLocation().get(0).getValue(),
                        selectedPlace.getLocation().get(1).getValue(),
                        selectedPlace.getAddress());
                chatPlace.setMessageId(message.getMessageId());
                message.setChatPlace(chatPlace);

                // The body becomes the place name, followed by a newline and the address when one
                // exists; for example "Cafe" and "Main St 1" give "Cafe\nMain St 1".
                String placeAddress = !TextUtils.isEmpty(selectedPlace.getAddress()) ? "\n" + selectedPlace.getAddress() : "";
                message.setBody(chatPlace.getPlaceName() + placeAddress);

                // Place messages also carry a location at a fixed zoom of 15.
                ChatLocation chatLocation = new ChatLocation(
                        chatPlace.getLatitude(),
                        chatPlace.getLongitude(),
                        15);
                String messageId = message.getMessageId();
                chatLocation.setPrimaryKey(messageId);
                message.setChatLocation(chatLocation);
            }

            // Stored synchronously before any send event, so the query listener shows the message
            // at once.
            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealm(message);
                }
            });

            // media messages are sent once their upload has finished
            if (message.getChatMedia() == null) {
                EventBus.getDefault().postSticky(new EventSendPrivateMessage(message));
            }

            // Restarts the pause comparison from an empty field.
            typedLength = 0;

            ChatSoundManager.getInstance().playMessageSent();
            scrollToBottom();

            checkAttachmentState(chatUserId);
        }
    }

    private void markMessagesRead() {
        // The online state is read once, before the transaction, and applies to every message in
        // it.
        final boolean xmppOnline = XmppChatService.isOnline();
        try {
            // Any exception, from here or from the transaction, is logged and the marking is
            // skipped.
            final String userId = currentChatUser.getUserId();

            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    final RealmResults<ChatMessage> results = bgRealm
                            .where(ChatMessage.class)
                            .equalTo("from", chatUserId)
                            .equalTo("to", userId)
                            .equalTo("status", 50)
                            .findAll();

                    if (!results.isEmpty()) {
                        for (ChatMessage message : results) {
                            if (message != null) {
                                // Read events go out only with seen status on, the service online
                                // and no pending request. The status becomes 40 in every case, so
                                // these messages are not picked up again on the next change.
                                if (sendSeenStatus && xmppOnline && !requestMode) {
                                    String messagePartnerId = message.getFrom();
                                    if (messagePartnerId != null) {
                                        EventBus.getDefault().postSticky(new EventSetMessageStatusRead(messagePartnerId, message.getMessageId(), System.currentTimeMillis()));
                                    }
                                }

                                message.setStatus(40);
                            }
                        }
                        // Writes the changed statuses back in the same transaction.
                        bgRealm.copyToRealmOrUpdate(results);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e);
        }
    }


    private void updateBlockStatus(final boolean block) {
        // The fixed support chat cannot be blocked or unblocked.
        if (!isSupportChat()) {
            if (currentUser == null) {
                // The current user is loaded once more if missing; if it is still null, only a
                // warning is logged and no request is sent.
                currentUser = loadCurrentUser();
                if (currentUser == null) {
                    Timber.w("Current user still null");
                }
            }
            if (currentUser != null) {
                String token = currentUser.getToken();

                ServiceClient serviceClient = ServiceClient.getInstance();
                APIs.UsersService usersService = serviceClient.getUsersService();
                if (block) {
                    // Both requests run asynchronously, and their callbacks apply the result only
                    // while the fragment is added.
                    usersService.blockUser(token, chatUserId).enqueue(blockCallback);
                } else {
                    usersService.unblockUser(token, chatUserId).enqueue(unblockCallback);
                }
            }
        }
    }

    private void applyBlockState(final boolean blocked) {
        final Context context = getActivity();
        // The toast text follows the new state: blocked or unblocked.
        String toastMsg = getString(blocked ? R.string.toast_user_blocked : R.string.toast_user_unblocked);
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();

        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // The change to the managed partner object is made inside the transaction and
                // written back with insertOrUpdate.
                chatUser.setBlockedFromMe(blocked);
                bgRealm.insertOrUpdate(chatUser);
            }
        });

        if (getActivity() != null) {
            // Rebuilds the menu so the block item's title matches the new flag.
            getActivity().supportInvalidateOptionsMenu();
        }
    }
}
