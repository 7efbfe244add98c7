/*
 * Runs the screen for one conversation between the signed-in user and one chat partner. onCreate
 * loads both users from Realm and builds a ChatAdapter over displayedItems, which the fragment
 * fills and the adapter renders. messagesListener rebuilds that list from a RealmResults of
 * messages, and updateTypingIndicator adds or removes a trailing typing row. A long press opens
 * copy, delete and resend options; resending either posts a send event or re-uploads the image
 * through ServiceClient before the send event. The fragment lazily opens one Realm instance in
 * getRealm and closes it in onPause.
 */
package com.torvevan.chat.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.chat.adapters.ChatAdapter;
import com.torvevan.chat.helpers.ChatTypingHelper;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.chat.EventChatCheckAttachmentState;
import com.torvevan.eventbus.chat.EventSendPrivateMessage;
import com.torvevan.microfragments.UserInputFragment;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.WrapperLinearLayoutManager;
import com.torvevan.xmpp.model.realm.ChatMedia;
import com.torvevan.xmpp.model.realm.ChatMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import unnamed.OnItemClickListener;
import unnamed.ListDialog;
import unnamed.AndroidUtils;
import unnamed.ContentFlagger;
import unnamed.TypingIndicator;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import timber.log.Timber;

public class ChatFragment extends TorveVanFragment implements UserInputFragment.InputListener, OnItemClickListener {

    /**
     * Number of messages shown at once, and the size of the window messagesListener keeps when
     * there are more.
     */
    int pageSize = 20;
    boolean userTyping = false;
    boolean historyLoaded = false;
    /**
     * Set when older messages are wanted; the next messagesListener run prepends them and clears
     * it.
     */
    boolean loadingOlderMessages = false;

    SwipeRefreshLayout swipeRefreshLayout;

    View noHistoryHeaderFrame;

    View welcomeMessageFrame;

    FrameLayout attachmentsTooltipFrame;

    View requestLayout;

    Button acceptButton;

    Button declineButton;

    private RecyclerView recyclerView;

    ChatAdapter adapter;

    WrapperLinearLayoutManager layoutManager;

    UserInputFragment inputFragment;

    String currentChatUserId;

    SharedPreferences preferences;

    CurrentUser currentUser;
    ChatUser chatUser, currentChatUser;

    /**
     * Whether the attachment check already happened for chatUser, read from default preferences
     * under the partner's user id.
     */
    boolean attachmentCheckDone = false;
    /**
     * From the "request_mode" argument; in this mode messagesListener shows only the first
     * message.
     */
    boolean requestMode = false;

    RealmResults<ChatMessage> messages;
    String chatUserId;
    /**
     * Opened lazily by getRealm and closed in onPause, so always reach it through getRealm.
     */
    private Realm realm;
    /**
     * Shared by reference with the adapter; holds ChatMessage and TypingIndicator objects, and
     * each change here is followed by the matching adapter notify call.
     */
    final ArrayList<Object> displayedItems = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the upload path, which reads the stored "long_value" time offset from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
//        Retrieving input
        inputFragment = (UserInputFragment) getChildFragmentManager().findFragmentById(R.id.chat_input_fragment);
        inputFragment.setPlaceIconPinned(false);
        // Routes submit, attach, keyboard and text events from the input fragment to this class.
        inputFragment.setListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
        currentChatUser = ChatUser.getChatUser(currentUser);
        if(currentChatUser != null) {
            currentChatUserId = currentChatUser.getUserId();

            // Writes the current user's chat record into Realm, creating or replacing the row with
            // the same primary key.
            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.copyToRealmOrUpdate(currentChatUser);
                }
            });
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to false when the argument is absent.
            requestMode = bundle.getBoolean("request_mode", false);

            chatUserId = bundle.getString("chat_user");
            // Looks up the partner by the "chat_user" argument; with no arguments or no match,
            // chatUser stays null and the adapter is built with null.
            final ChatUser chatUserTemp = getRealm().where(ChatUser.class).equalTo("userId", chatUserId).findFirst();
            if(chatUserTemp != null){
                // copyFromRealm gives an unmanaged copy, so chatUser can still be read after the
                // Realm is closed in onPause.
                chatUser = getRealm().copyFromRealm(chatUserTemp);
                // Unset keys read as false, so a partner never checked triggers the event below.
                attachmentCheckDone = readBooleanPreference(chatUser.getUserId());
                if (!attachmentCheckDone) {
                    checkAttachmentState(chatUser.getUserId());
                }

                getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm r) {
                        r.copyToRealmOrUpdate(chatUser);
                    }
                });

            }

        }

        // Built here, before any view exists, so onViewCreated can attach it directly.
        adapter = new ChatAdapter(this, chatUser, displayedItems);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Tints the pull-to-refresh spinner; messagesListener stops it after each update.
        swipeRefreshLayout.setColorSchemeResources(R.color.base_green);

        recyclerView = (RecyclerView) view.findViewById(R.id.chat_recycler_view);
        RecyclerView.ItemAnimator it = recyclerView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged redraw rows in place instead of
        // cross-fading them.
        if(it instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)it).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0);

        // Hides the keyboard when the message list is touched; returning false lets the
        // RecyclerView still scroll, and any exception from hideKeyboard is swallowed.
        recyclerView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event){
                try {
                    AndroidUtils.hideKeyboard(getActivity());
                }catch (Exception ignored){}
                return false;
            }
        });

        layoutManager = new WrapperLinearLayoutManager(getActivity()){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };

        // Stacking from the end anchors the list to the bottom, so the newest messages sit above
        // the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        noHistoryHeaderFrame = view.findViewById(R.id.chat_no_history_header_frame);
        welcomeMessageFrame = view.findViewById(R.id.chat_welcome_message_frame);
        attachmentsTooltipFrame = (FrameLayout) view.findViewById(R.id.chat_attachments_tooltip_frame);
        requestLayout = view.findViewById(R.id.request_layout);
        acceptButton = (Button) view.findViewById(R.id.btn_accept);
        declineButton = (Button) view.findViewById(R.id.btn_decline);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Re-runs the attach action for any request code, whatever the grant results.
        onAttachClicked();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The listeners are removed before the Realm closes, since closing it invalidates the
        // results.
        if (messages != null && messages.isValid()) {
            messages.removeChangeListeners();
        }
        if (realm != null && !realm.isClosed()) {
            Timber.d("Close in onPause");
            realm.close();
        }
    }

    //Realm
    Realm getRealm() {
        // Reuses the open instance; after onPause closes it, the next call opens a fresh default
        // instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    @Override
    public void onSubmit(UserInputFragment.SubmitPayload payload) {

    }

    @Override
    public void onAttachClicked() {

    }

    @Override
    public void onKeyboardStateChanged(boolean isKeyboardVisible) {

    }

    @Override
    public void onTouchStateChanged(boolean hasFocus) {

    }

    @Override
    public void onInputTextChanged(Editable s) {

    }

    public boolean isInputActive() {
        // False until onActivityCreated has found the input fragment.
        return inputFragment != null && inputFragment.isInputActive();
    }

    void checkAttachmentState(String userId) {
        if (!attachmentCheckDone) {
            // The request goes out over EventBus; the fragment itself does not wait for an answer.
            EventBus.getDefault().post(new EventChatCheckAttachmentState(userId));
        }
    }

    private boolean readBooleanPreference(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        return pref.getBoolean(key, false);
    }

    void onMessagesChanged() {

    }

    /**
     * Rebuilds displayedItems each time the message results change, then refreshes the typing row
     * and calls the onMessagesChanged hook.
     */
    final RealmChangeListener<RealmResults<ChatMessage>> messagesListener = new RealmChangeListener<RealmResults<ChatMessage>>() {
        @Override
        public void onChange(RealmResults<ChatMessage> results) {

            if (requestMode) {
                // Request mode clears the list and shows at most the first result.
                displayedItems.clear();
                adapter.notifyDataSetChanged();
                if (!results.isEmpty()) {
                    displayedItems.add(results.get(0));
                    adapter.notifyItemInserted(0);
                }
            } else {

                Timber.d("POPULATE MESSAGES");

                int resultsSize = results.size();

                // Fewer than pageSize results: every message is shown, e.g. 12 results give 12
                // rows.
                if (resultsSize < pageSize) {
                    displayedItems.clear();
                    adapter.notifyDataSetChanged();

                    displayedItems.addAll(results);
                    adapter.notifyItemRangeInserted(0, displayedItems.size());
                } else {

                    if (loadingOlderMessages) {
//                    Loading older messages
                        if (!results.isEmpty()) {
                            // Prepends the results between start and the first shown message,
                            // filling the window up to the latest pageSize. Example: 45 results
                            // with 10 shown gives start 25 and insertFrom 35, so results 25 to 34
                            // are inserted above, leaving 20 rows.
                            int start = results.size() - pageSize;

                            if (start >= 0) {
                                int insertFrom = resultsSize - displayedItems.size();

                                // With 45 results and 20 shown, insertFrom equals start (25), so
                                // nothing is inserted.
                                if (insertFrom > start && insertFrom < results.size()) {
                                    List<ChatMessage> messagesList = results.subList(start, insertFrom);

                                    if (!messagesList.isEmpty()) {
                                        displayedItems.addAll(0, messagesList);
                                        adapter.notifyItemRangeInserted(0, messagesList.size());

                                        // Posted so the scroll runs after the insert is laid out;
                                        // moving 100 pixels up brings the new rows partly into
                                        // view.
                                        recyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.scrollBy(0, -100);
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        loadingOlderMessages = false;
                    } else {
//                    show only the latest page of messages
                        displayedItems.clear();
                        adapter.notifyDataSetChanged();

                        // Keeps only the newest pageSize results, e.g. 45 results show indices 25
                        // to 44.
                        List<ChatMessage> messagesList = results.subList(resultsSize - pageSize, resultsSize);
                        displayedItems.addAll(messagesList);
                        adapter.notifyItemRangeInserted(0, displayedItems.size());
                    }

                }
            }

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Logs the value from before the refresh below.
            Timber.d("IS USER TYPING: %s", userTyping);

            // The list was just rebuilt without a typing row, so the state is read again and the
            // row is re-added if needed.
            userTyping = ChatTypingHelper.getInstance().getIfUserIsTyping(chatUserId);
            updateTypingIndicator();

            onMessagesChanged();
        }
    };

    /**
     * Keeps at most one TypingIndicator, always as the last item.
     */
    void updateTypingIndicator(){

        // Skips work once the fragment is detached, when the views and the adapter may no longer
        // be shown.
        if (!isAdded()) {
            return;
        }

        if (userTyping) {
            if (displayedItems.size() > 0) {
                Object lastItem = displayedItems.get(displayedItems.size() - 1);
                // Adds the row only if the last item is not already an indicator, so repeated
                // calls add no duplicates.
                if (lastItem == null || !(lastItem instanceof TypingIndicator)) {
                    displayedItems.add(new TypingIndicator());
                    adapter.notifyItemInserted(displayedItems.size() - 1);

                    // Scrolls only if the former last item was the last one visible. Example: 20
                    // messages, the indicator goes to position 20, and the list scrolls if
                    // position 19 was visible.
                    if(layoutManager.findLastVisibleItemPosition() == displayedItems.size()-2){
                        scrollToBottom();
                    }
                }
            } else {
                displayedItems.add(new TypingIndicator());
                adapter.notifyItemInserted(displayedItems.size() - 1);

                if(layoutManager.findLastVisibleItemPosition() == displayedItems.size()-2){
                    scrollToBottom();
                }
            }
        } else {
            // The indicator is removed only when it is the last item; messages are never removed
            // here.
            if (!displayedItems.isEmpty()) {
                int lastItemPosition = displayedItems.size() - 1;

                if (lastItemPosition >= 0) {
                    Object lastItem = displayedItems.get(lastItemPosition);
                    if (lastItem instanceof TypingIndicator) {
                        displayedItems.remove(lastItemPosition);
                        adapter.notifyItemRemoved(lastItemPosition);
                    }
                }
            }
        }

    }

    @Override
    public void onItemClick(View view, Bundle args) {
        // Reads "position", "on_long_click" and "chat_send_failed" from the adapter's bundle; a
        // null bundle does nothing.
        if (args != null) {
            int position = args.getInt("position");

            switch (view.getId()) {
                case R.id.iv_chat_msg_attachment:
                case R.id.chat_msg_wrapper:
                case R.id.lbl_chat_msg_text:
                case R.id.chat_you_main_view: {
                    // Any click hides the keyboard, but only a long press on a message view opens
                    // the options.
                    boolean isLongClick = args.getBoolean("on_long_click");
                    AndroidUtils.hideKeyboard(getActivity());
                    if (isLongClick) {
                        showMessageOptions(position, args.getBoolean("chat_send_failed"));
                    }
                    break;
                }
                default: {
                    AndroidUtils.hideKeyboard(getActivity());
                    break;
                }
            }
        }
    }

    private void showMessageOptions(final int position, boolean chatSendFailed) {
        // Option indices match the switch below: 0 copy, 1 delete, and 2 resend, which is offered
        // only when sending failed.
        String[] options = {getString(R.string.chat_copy_text), getString(R.string.chat_delete)};
        if (chatSendFailed) {
            options = new String[]{getString(R.string.chat_copy_text), getString(R.string.chat_delete), getString(R.string.chat_resend)};
        }

        final Object message = displayedItems.get(position);

        // Positions pointing at a TypingIndicator open no dialog.
        if (message == null || !(message instanceof ChatMessage)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
//                    copy text
                    case 0: {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(getString(R.string.chat_copy_text_clipboard_label), ((ChatMessage) message).getBody());
                        clipboard.setPrimaryClip(clip);
                        break;
                    }
//                    delete
                    case 1: {
                        // Deleting through Realm changes the results, so messagesListener then
                        // rebuilds the list.
                        getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm r) {
                                ((ChatMessage) message).deleteItemsFromRealm();
                            }
                        });
                        break;
                    }
//                    resend
                    case 2: {
                        // A message without chat links is sent again as is; one with links goes
                        // back through the image upload.
                        if (((ChatMessage) message).getChatLinks() == null) {
                            EventBus.getDefault().post(new EventSendPrivateMessage((ChatMessage) message));
                        } else {
//                            Retrying upload image
                            uploadChatImage2((ChatMessage) message);
                        }
                        break;
                    }
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Uploads the message's local image, then stores the returned URL and posts the send event.
     * The message must have ChatMedia with a local image path.
     */
    void uploadChatImage2(final ChatMessage message) {
        // The token and the message id go as plain multipart text parts next to the image part
        // named "media".
        RequestBody author = RequestBody.create(
                MediaType.parse("multipart/form-data"), currentUser.getToken());
        RequestBody messageId = RequestBody.create(
                MediaType.parse("multipart/form-data"), message.getMessageId());

        String path = message.getChatMedia().getLocalImagePath();
        File file = new File(path);
        // Sent as image/png whatever the file's real format.
        RequestBody photoImage = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("media", file.getName(), photoImage);

        // The message is added to the list, unless already shown, before the upload starts, so it
        // shows while the request runs.
        if (!displayedItems.contains(message)) {
            displayedItems.add(message);
            adapter.notifyItemInserted(displayedItems.size() - 1);
        }

        ServiceClient.getInstance().getPhotosService()
                .uploadChatImage(
                        author,
                        imagePart,
                        messageId
                )
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        ResponseBody apiResponse = response.body();
                        if (apiResponse != null) {
                            String body = AndroidUtils.readBody(apiResponse);
                            if (!TextUtils.isEmpty(body)) {

                                JsonParser jsonParser = new JsonParser();
                                // Expects a JSON object whose "url" field holds the uploaded image
                                // address.
                                JsonObject obj = jsonParser.parse(body).getAsJsonObject();

                                if (obj != null) {
                                    final String url = obj.get("url").getAsString();

                                    if (!TextUtils.isEmpty(url)) {
                                        // Uses its own instance, closed in the finally block,
                                        // because the callback may run after onPause has closed
                                        // the fragment's Realm.
                                        final Realm uploadRealm = Realm.getDefaultInstance();
                                        try {
                                        uploadRealm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm r) {
                                                ChatMedia chatMedia = message.getChatMedia();
                                                if (chatMedia != null) {
                                                    chatMedia.setMessageId(message.getMessageId());
                                                    chatMedia.setOriginalImageUrl(url);
                                                }

                                                // shift the current time by the stored offset
                                                long diff = preferences.getLong("long_value", 0);
                                                long myCurrentTime = new Date().getTime();
                                                Date myDate = new Date();
                                                myDate.setTime(diff + myCurrentTime);
                                                message.setDate(myDate);
                                                r.copyToRealmOrUpdate(message);
                                            }
                                        });
                                        } finally {
                                            uploadRealm.close();
                                        }

                                        // Posted only after the URL and date are saved, so the
                                        // sent message carries the uploaded image URL.
                                        EventBus.getDefault().post(new EventSendPrivateMessage(message));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        // The status is only written while the fragment is attached, because
                        // getRealm would otherwise open a Realm that nothing closes.
                        if (isAdded()) {
                            getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm r) {
                                    message.setStatus(30);
                                    r.copyToRealmOrUpdate(message);
                                }
                            });
                        }
                    }
                });
    }

    void scrollToBottom() {
        Timber.d("scrollToBottom");
        if (recyclerView != null) {
            // Posted so the scroll runs after pending adapter changes have been laid out, and
            // skipped when the list is empty.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (displayedItems.size() > 0) {
                        recyclerView.smoothScrollToPosition(displayedItems.size());
                    }
                }
            });
        }
    }

    /**
     * Offers report reasons, then sends a text report through ContentFlagger with the chosen
     * reason index.
     */
    void showBlockReportDialog() {
        ListDialog dialog = new ListDialog(getContext());

        dialog.setItems(getResources().getStringArray(R.array.block_user_dialog_array),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        dialogInterface.dismiss();
                        Timber.d("send report");
                        // The report starts with the partner's name and id, followed by the chosen
                        // reason text.
                        String text = "Report chat user: " + chatUser.getFullname() + " id: " + chatUserId + System.getProperty("line.separator") + System.getProperty("line.separator");
                        text = text.concat(getResources().getStringArray(R.array.block_user_dialog_array)[which] + System.getProperty("line.separator") + System.getProperty("line.separator"));
                        int size = displayedItems.size();
                        if (size > 0) {
                            text = text.concat("for chat in last_20_chats:" + System.getProperty("line.separator") + System.getProperty("line.separator"));
                            // i stays at or above size - 20. For example, with 30 items i runs from 29
                            // down to 10.
                            for (int i = displayedItems.size() - 1; i >= size - 20; i--) {
                                // Skips negative indices when fewer than 20 items exist, e.g. 5
                                // items leave only 4 down to 0.
                                if (i >= 0) {
                                    Object item = displayedItems.get(i);
                                    // TypingIndicator rows are skipped; each message becomes
                                    // "name: body", newest first.
                                    if (item != null && (item instanceof ChatMessage)) {
                                        // Messages from the partner's id take the partner's name;
                                        // any other message takes the current user's name.
                                        if (((ChatMessage) item).getFrom().equals(chatUserId)) {
                                            text = text.concat(chatUser.getFullname()).concat(": ").concat(((ChatMessage) item).getBody());
                                        } else {
                                            text = text.concat(currentUser.getFullname()).concat(": ").concat(((ChatMessage) item).getBody());
                                        }
                                        ChatMedia chatMedia = ((ChatMessage) item).getChatMedia();
                                        if (chatMedia != null) {
                                            String imagaUrl = chatMedia.getOriginalImageUrl();
                                            // Media with no URL still adds a space and a line
                                            // break, so each message keeps its own line.
                                            if (TextUtils.isEmpty(imagaUrl)) {
                                                imagaUrl = "";
                                            }
                                            text = text.concat(" " + imagaUrl + System.getProperty("line.separator"));
                                        } else {
                                            text = text.concat(System.getProperty("line.separator"));
                                        }
                                    }
                                }
                            }
                        }
                        new ContentFlagger(getAppContext()).reportUser2(chatUserId, which, text, 3);
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }
}
