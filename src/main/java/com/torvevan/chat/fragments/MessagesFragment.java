/*
 * Shows the current user's conversations, one row per other chat user who has "allowed" messages,
 * with the newest last message first. A banner row is added when there are two or more
 * conversations, and a requests row is added at the top when any "request" messages exist. onStart
 * registers for private-message events and rebuilds the list from Realm; each event and each
 * finished delete rebuilds it again. An edit action mode, started from the menu or by a long
 * press, toggles rows into selectedUserIds. Confirming the delete dialog removes every message
 * exchanged with those users in background transactions.
 */
package com.torvevan.chat.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.chat.ChatActivity;
import com.torvevan.chat.MessageRequestActivity;
import com.torvevan.chat.adapters.ChatUsersAdapter;
import com.torvevan.chat.model.ChatUserModel;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.chat.EventPrivateMessageReceived;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.WrapperLinearLayoutManager;
import com.torvevan.xmpp.model.realm.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.DividerDecoration;
import unnamed.ItemClickListener;
import unnamed.AndroidUtils;
import unnamed.DisplayMetricsHelper;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmResults;
import timber.log.Timber;

public class MessagesFragment extends TorveVanFragment implements ItemClickListener {

    private Realm                        realm;
    private CurrentUser                  currentUser;
    /**
     * The adapter holds this list by reference, so loadChatUsers clears and refills this same list
     * instead of replacing it.
     */
    private final ArrayList<ChatUserModel> chatUsers = new ArrayList<>();
    private ChatUsersAdapter                 chatUsersAdapter;
    /**
     * Index of the banner row, kept across reloads so the banner stays put on each refresh; -1
     * means no index has been chosen yet.
     */
    private int                              bannerPosition = -1;
    private Toolbar                          toolbar;
    private ActionMode                       actionMode;
    /**
     * True between onCreateActionMode and onDestroyActionMode; onItemClick reads it to decide
     * whether a short tap opens a chat or toggles the row.
     */
    private boolean                          selectionMode  = false;
    private View                             emptyView;
    private RealmResults<ChatUser>                     chatUserResults;
    /**
     * Ids of the selected rows; loadChatUsers checks it when building models, so a selection
     * survives a reload.
     */
    private final ArrayList<String> selectedUserIds = new ArrayList<>();

    /**
     * Orders rows newest first: date2.compareTo(date1) puts a row whose last message is from
     * Tuesday ahead of one from Monday. It has no null checks, so loadChatUsers sorts before
     * adding the fake rows, whose last message is null.
     */
    private final Comparator<ChatUserModel> lastMessageDateComparator = new Comparator<ChatUserModel>() {
        public int compareByLastMessageDate(ChatUserModel obj1, ChatUserModel obj2) {

            final ChatMessage chatMessage1 = obj1.getLastMessage();
            final ChatMessage chatMessage2 = obj2.getLastMessage();

            final Date date1 = chatMessage1.getDate();
            final Date date2 = chatMessage2.getDate();

            return date2.compareTo(date1);
        }

        @Override
        public int compare(ChatUserModel lhs, ChatUserModel rhs) {

            return compareByLastMessageDate(lhs, rhs);
        }
    };

    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // From here until onDestroyActionMode, short taps toggle selection instead of opening
            // a chat.
            selectionMode = true;

            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.chat_action_mode, menu);

            // redraw the list for edit mode
            chatUsersAdapter.notifyDataSetChanged();

            // return true to create action menu
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // return false to avoid updating the action bar
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            switch (item.getItemId()) {
                case R.id.action_mode_delete_chats:
                    showDeleteConfirmation();
                    break;
                default:
                    break;
            }

            // the event is handled
            return true;
        }

        // Runs however the mode ends: the close action, actionMode.finish() after a delete, the
        // last row being deselected, or onStop. That makes it the one place where selection state
        // is reset.
        @Override
        public void onDestroyActionMode(ActionMode mode) {

            selectionMode = false;

            // unselect current selected chat user models
            for (ChatUserModel chatUserModel : chatUsers) {
                chatUserModel.setIsSelected(false);
            }

            // redraw the list without selection
            chatUsersAdapter.notifyDataSetChanged();

            // clear selected user ids after session is over
            selectedUserIds.clear();
        }
    };

    /**
     * Factory taking no arguments; the fragment reads nothing from its arguments bundle.
     */
    public static MessagesFragment newInstance() {

        return new MessagesFragment();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // get the realm instance from the hosting activity
        RealmActivity activity = (RealmActivity)context;
        // The cast throws ClassCastException if the host is not a RealmActivity; getRealm makes
        // the same call later to replace a missing or closed instance.
        realm = activity.loadLikedUsers();

        // tell activity that fragment has menu items
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Needed before onStart, where loadChatUsers filters by this user's id.
        currentUser = getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The activity's toolbar, which also hosts the action mode started from the menu or by a
        // long press.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setLogo(null);
        toolbar.setTitle(getString(R.string.title_activity_messages));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());
        // The adapter is created here, so loadChatUsers, which notifies it, may only run after
        // onViewCreated; calling it from onStart satisfies that.
        chatUsersAdapter = new ChatUsersAdapter(this, chatUsers);
        recyclerView.setAdapter(chatUsersAdapter);

        emptyView = view.findViewById(R.id.empty_wrapper);
        DisplayMetricsHelper screenMetrics = new DisplayMetricsHelper(getActivity());
        ImageView imageView = (ImageView) view.findViewById(R.id.empty_view_image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView
                .getLayoutParams();
        // Indents the empty-state image by a fifth of the screen width on each side, e.g. a 1080
        // px wide screen gives 216 px margins and leaves 648 px for the image.
        int pixels = screenMetrics.getScreenWidth() / 5;
        layoutParams.setMargins(pixels, 0, pixels, 0);
    }

    @Override
    public void onStart() {

        super.onStart();

        // register with the event bus, only if needed
        if (!EventBus.getDefault().isRegistered(this)) {
            // Sticky registration also delivers an EventPrivateMessageReceived posted while the
            // fragment was stopped, so a message that arrived in the meantime still triggers a
            // reload.
            EventBus.getDefault().registerSticky(this);
        }

        loadChatUsers();
    }

    /**
     * Rebuilds the whole list: clears the rows, adds one row per other user, sorts, then inserts
     * the banner and the requests row. Sorting before the fake rows keeps the comparator away from
     * their null last messages. The requests row is added after the banner, so it shifts the
     * banner down one place: with five conversations the banner goes to index 4, and a requests
     * row then moves it to 5.
     */
    private void loadChatUsers() {

        chatUsers.clear();
        chatUsersAdapter.notifyDataSetChanged();

        Timber.i("POPULATE USERS");

        // distinct on userId keeps one ChatUser per id even when several records share it.
        chatUserResults = getRealm().where(ChatUser.class)
                .notEqualTo("userId", currentUser.getUserId())
                .distinct("userId");

        // go through all chat users except the current user
        for (final ChatUser user : chatUserResults) {

            Timber.d("CHAT USER: %s", user.getFullname());

            RealmResults<ChatMessage> results = getRealm().where(ChatMessage.class)
                    .equalTo("permission", "allowed")
                    .equalTo("from", user.getUserId())
                    .equalTo("to", currentUser.getUserId())
                    .or()
                    .equalTo("from", currentUser.getUserId())
                    .equalTo("to", user.getUserId())
                    .findAllSorted("date");

            if (!results.isEmpty()) {
                final ChatMessage lastMessage = results.first();

                if (lastMessage != null) {

                    // Badge count for the row; this query filters only by sender and status.
                    long badgeCount = getRealm().where(ChatMessage.class)
                            .equalTo("from", user.getUserId())
                            .equalTo("status", 50)
                            .count();

                    Timber.d("CHAT USER: %s / COUNT: %s / MSG: %s", user.getFullname(), badgeCount, lastMessage.getBody());
                    chatUsers.add(new ChatUserModel(user, lastMessage, (int) badgeCount, selectedUserIds.contains(user.getUserId())));
                }
            }
        }

        Collections.sort(chatUsers, lastMessageDateComparator);

        // add a fake chat user entry of type banner when there is more than one conversation
        if (chatUsers.size() > 1) {

            // add view of type banner at this position
            ChatUser fakeUser = new ChatUser();
            fakeUser.setUserId("ViralManager#FAKE_USER_ID_BANNER");
            ChatUserModel unReadMessageModel = new ChatUserModel(fakeUser, null, 0, false);

            // A stored index is reused while it still fits, since List.add accepts indexes
            // 0..size. Example: a saved 3 with three conversations stays 3, and the banner is
            // appended last; with two conversations it is recomputed.
            if (bannerPosition < 0 || bannerPosition > chatUsers.size()) {
                bannerPosition = computeBannerPosition(chatUsers.size());
            }
            chatUsers.add(bannerPosition, unReadMessageModel);
        }

        // add the message requests entry
        RealmResults<ChatMessage> msgRequests = getRealm().where(ChatMessage.class)
                .equalTo("ownerAccount", currentUser.getUserId())
                .equalTo("permission", "request")
                .distinct("from");

        Timber.d("COUNT REQUESTS: %s", msgRequests.size());

        // add only if there are message requests
        if (msgRequests.size() > 0) {

            ChatUser fakeUser = new ChatUser();
            fakeUser.setUserId("new_message_requests");
            ChatUserModel msgRequestCountModel = new ChatUserModel(fakeUser, null, msgRequests.size(), false);
            // Index 0 keeps the requests row on top, outside the sorted order.
            chatUsers.add(0, msgRequestCountModel);
        }

        // The earlier notifyDataSetChanged reported the emptied list, so every current row is now
        // reported as newly inserted.
        chatUsersAdapter.notifyItemRangeInserted(0, chatUsers.size());
        // The size includes the fake rows, so the empty view is hidden whenever a requests row
        // exists.
        emptyView.setVisibility(chatUsers.size() == 0 ? View.VISIBLE : View.GONE);

        // ask to redraw the options menu
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Reruns onCreateOptionsMenu so the edit item's visibility matches the new row count.
            activity.supportInvalidateOptionsMenu();
        }
    }

    /**
     * Handles {@link com.torvevan.eventbus.chat.EventPrivateMessageReceived} events
     *
     * @param event {@link com.torvevan.eventbus.chat.EventPrivateMessageReceived}
     *              event
     */
    public void onEventMainThread(EventPrivateMessageReceived event) {

        // EventBus calls this on the main thread, where the adapter may be touched. Removing the
        // sticky event after the reload keeps the next registerSticky in onStart from delivering
        // it again.
        Timber.d("PRIVATE MESSAGE RECEIVED");
        loadChatUsers();

        // Cancel further processing of event
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onStop() {

        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // leave edit mode
        if (actionMode != null) {
            // Finishing runs onDestroyActionMode, which unselects the rows. The ids are cleared
            // below as well, because no action mode may be active.
            actionMode.finish();
        }

        // clear selected user ids after session is over
        selectedUserIds.clear();
    }

    /**
     * Return the realm instance, taking a new one from the activity if it is
     * missing or has been closed.
     */
    private Realm getRealm() {

        // Reacquires the instance if it was never set or has been closed, so queries never run on
        // a closed Realm.
        if (realm == null || realm.isClosed()) {
            realm = ((RealmActivity) getActivity()).loadLikedUsers();
        }
        return realm;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        if (menu != null) {

            // Clearing first keeps items from being duplicated when the menu is rebuilt after
            // supportInvalidateOptionsMenu.
            menu.clear();

            inflater.inflate(R.menu.chat, menu);

            final MenuItem menuOption = menu.findItem(R.id.action_edit_chats);
            // The size counts the banner and requests rows, so the edit item shows even when the
            // requests row is the only row.
            if (chatUsers.size() == 0) {
                if (menuOption != null) {
                    menuOption.setVisible(false);
                }
            } else {
                if (menuOption != null) {
                    menuOption.setVisible(true);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_edit_chats:

                if (toolbar == null) {
                    // Falls back to the activity's own toolbar getter when onViewCreated has not
                    // set one.
                    toolbar = ((UpNavigationActionBarActivity) getActivity()).getToolbar();
                }
                actionMode = toolbar.startActionMode(actionModeCallback);

                return true;
        }

        return false;
    }

    /**
     * Starts one background transaction per selected user and reloads the list on each success, so
     * selecting three users reloads three times. The loop runs synchronously and each transaction
     * keeps its own userId, so finishing the action mode right afterwards, which clears
     * selectedUserIds, does not affect the deletions.
     */
    private void deleteSelectedChats() {

        // get owner account
        final String ownerAccount = currentUser.getUserId();

        // delete the conversations of the selected users
        for (final String userId : selectedUserIds) {

            getRealm().executeTransactionAsync(new Realm.Transaction() {

                // Runs on a background thread with its own Realm, passed in as the parameter. It
                // matches messages in the owner's account that were either sent by or sent to this
                // user.
                @Override
                public void execute(final Realm realm) {

                    // get all messages related to this chat user
                    final RealmResults<ChatMessage> realmResults = realm
                            .where(ChatMessage.class) // get a chat message objects
                            .equalTo("ownerAccount", ownerAccount) // from owner specified account, current user
                            .equalTo("from", userId)
                            .or()
                            .equalTo("ownerAccount", ownerAccount)
                            .equalTo("to", userId)
                            .findAll();

                    // delete messages for the specific chat user
                    realmResults.deleteAllFromRealm();
                }

            }, new Realm.Transaction.OnSuccess() {

                @Override
                public void onSuccess() {

                    // Realm calls this back on the thread that started the transaction, here the
                    // main thread, so the adapter can be updated.
                    loadChatUsers();
                }
            });
        }
    }

    /**
     * Return the position for the banner entry
     */
    private int computeBannerPosition(int chatUsersCount) {

        if (chatUsersCount > 0) {

            // Reached only when the stored index is negative or at or past the end, so the
            // position is recomputed. More than four conversations put the banner at 4, after the
            // fourth row. Fewer use AndroidUtils.randomInRange(1, count), which keeps index 0, the
            // newest conversation, on top. A count of 0 keeps the stored value.
            if (bannerPosition < 0 || (chatUsersCount - bannerPosition) <= 0) {
                // ignore first message / conversation
                if (chatUsersCount > 4) {
                    bannerPosition = 4;
                } else {
                    bannerPosition = AndroidUtils.randomInRange(1, chatUsersCount);
                }
            }
        }

        return bannerPosition;
    }

    /**
     * The adapter reports taps with a Bundle holding the row index under "position" and a
     * long-press flag under "on_long_click". A missing bundle or an index outside the current list
     * is ignored, which covers taps on rows a reload removed.
     */
    @Override
    public void onItemClick(View target, Bundle data) {

        if (data == null)
            return;

        int position = data.getInt("position");
        if (position < 0 || position >= chatUsers.size())
            return;

        // A long press starts the action mode if needed and toggles this row; the id is added or
        // removed to match, so pressing the same row twice leaves it unselected.
        if (data.getBoolean("on_long_click")) {

            // enable edit mode for conversations
            if (!selectionMode) {
                if (toolbar == null) {
                    toolbar = ((UpNavigationActionBarActivity) getActivity()).getToolbar();
                }
                actionMode = toolbar.startActionMode(actionModeCallback);
            }

            // get chat user model
            ChatUserModel selectedUser = chatUsers.get(position);
            if (selectedUser != null) {
                boolean isAlreadySelected = selectedUser.isSelected();

                // set selected state to our chat user model object
                selectedUser.setIsSelected(!isAlreadySelected);

                ChatUser chatUser = selectedUser.getUser();
                if (chatUser != null) {

                    // if item is selected and it was, the unselect it, and vise
                    // versa...
                    if (!isAlreadySelected) {
                        selectedUserIds.add(chatUser.getUserId());
                    } else {
                        selectedUserIds.remove(chatUser.getUserId());
                    }

                    // leave edit mode when nothing is selected
                    if (selectedUserIds.size() == 0) {
                        // Finishing runs onDestroyActionMode, which clears every row's flag; the
                        // return skips the single-row notify because the whole list is redrawn.
                        actionMode.finish();
                        chatUsersAdapter.notifyDataSetChanged();
                        return;
                    } else {

                        // The title shows the selected count through a plural resource, e.g. two
                        // selected rows pick the plural form filled with 2.
                        actionMode.setTitle(getResources().getQuantityString(R.plurals.action_bar_messages_selection, selectedUserIds.size(), selectedUserIds.size()));
                    }
                }
            }

            // notify adapter that item under this position has changed
            chatUsersAdapter.notifyItemChanged(position);
        } else {

            ChatUserModel model = chatUsers.get(position);
            if (model != null) {
                ChatUser user = model.getUser();
                if (user != null) {
                    String userId = user.getUserId();
                    // Rows with a real id open a chat or toggle selection. The requests row and
                    // any row with an empty id open the request list instead, even in selection
                    // mode.
                    if (!TextUtils.isEmpty(userId) && !userId.equals("new_message_requests")) {
                        if (!selectionMode) {
                            // go to chat
                            Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                            chatIntent.putExtra("chat_user", user.getUserId());
                            startActivity(chatIntent);
                        } else {
                            // Same row as model; this toggle mirrors the long-press branch, except
                            // that the action mode must already exist here.
                            ChatUserModel selectedUser = chatUsers.get(position);
                            if (selectedUser != null) {
                                boolean isAlreadySelected = selectedUser.isSelected();

                                // set selected state to our chat user model object
                                selectedUser.setIsSelected(!isAlreadySelected);

                                ChatUser chatUser = selectedUser.getUser();
                                if (chatUser != null) {

                                    // if item is selected and it was, the unselect it, and vise
                                    // versa...
                                    if (!isAlreadySelected) {
                                        selectedUserIds.add(chatUser.getUserId());
                                    } else {
                                        selectedUserIds.remove(chatUser.getUserId());
                                    }

                                    // leave edit mode when nothing is selected
                                    if (selectedUserIds.size() == 0) {
                                        actionMode.finish();
                                        chatUsersAdapter.notifyDataSetChanged();
                                        return;
                                    } else {
                                        actionMode.setTitle(getResources().getQuantityString(R.plurals.action_bar_messages_selection, selectedUserIds.size(), selectedUserIds.size()));
                                    }
                                }
                            }

                            // notify adapter that item under this position has changed
                            chatUsersAdapter.notifyItemChanged(position);
                        }
                    } else {
                        // go to msg. requests activity
                        Intent msgRequestsIntent = new Intent(getActivity(), MessageRequestActivity.class);
                        msgRequestsIntent.putExtra("chat_user", user.getUserId());
                        startActivity(msgRequestsIntent);
                    }
                }
            }
        }
    }

    /**
     * Cancel only dismisses the dialog, so the action mode and the selection stay. Delete starts
     * the deletions and then ends the mode.
     */
    private void showDeleteConfirmation() {

        // create alert dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(getString(R.string.delete_chats));
        dialogBuilder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                // keep selection intact, so dismiss dialog
                dialog.cancel();
            }
        });
        dialogBuilder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
                // deleteSelectedChats must run before finish: finishing clears selectedUserIds, so
                // the reverse order would delete nothing.
                deleteSelectedChats();

                // finish and leave edit mode
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        });

        // show dialog
        AlertDialog confirmationDialog = dialogBuilder.create();
        confirmationDialog.show();
    }
}
