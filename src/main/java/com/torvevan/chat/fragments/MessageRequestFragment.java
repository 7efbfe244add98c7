package com.torvevan.chat.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.R;
import com.torvevan.RealmActivity;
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
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import timber.log.Timber;

/**
 * Shows one row per chat user found by the "request" message query in loadChatUsers, newest first,
 * with a banner row placed among them. Long clicks or the edit action start a selection mode for
 * deleting chats.
 */
public class MessageRequestFragment extends TorveVanFragment implements ItemClickListener {

    private Realm                     realm;
    private CurrentUser               currentUser;
    private ArrayList<ChatUserModel>  chatUsers;
    private ChatUsersAdapter          chatUsersAdapter;
    /**
     * -1 means no banner index has been chosen yet. Once chosen, the index is kept across reloads
     * so the banner stays put, and it is recomputed only when it falls outside 0..size.
     */
    private int                       bannerPosition = -1;
    private Toolbar                   toolbar;
    private ActionMode                actionMode;
    private boolean                   selectionMode = false;
    private RealmResults<ChatUser>              chatUserResults;
    /**
     * An id is added only when its row turns selected and removed only when it turns unselected.
     * So each id appears at most once and matches the isSelected flags of the rows.
     */
    private ArrayList<String>         selectedUserIds;

    /**
     * Orders rows newest first: date2.compareTo(date1) reverses the natural order, so a message at
     * 10:00 sorts before one at 09:00.
     */
    private final Comparator<ChatUserModel> lastMessageDateComparator = new Comparator<ChatUserModel>() {
        public int compareByLastMessageDate(ChatUserModel obj1, ChatUserModel obj2) {

            // A missing model, last message or date compares as equal instead of throwing, so such
            // rows get no defined place in the order.
            if (obj1 == null || obj2 == null) {
                return 0;
            }

            final ChatMessage chatMessage1 = obj1.getLastMessage();
            final ChatMessage chatMessage2 = obj2.getLastMessage();

            if (chatMessage1 == null || chatMessage2 == null) {
                return 0;
            }

            final Date date1 = chatMessage1.getDate();
            final Date date2 = chatMessage2.getDate();

            if (date1 == null || date2 == null) {
                return 0;
            }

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

            // onItemClick reads this flag. It decides whether a short click toggles selection or
            // opens the chat, and whether a long click must start a new action mode.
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

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Runs whenever the mode ends: through finish() after a delete, when the last row is
            // unselected, or when the user closes it. Flags and ids are reset here for all three.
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

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // get the realm instance from the hosting activity
        RealmActivity activity = (RealmActivity) context;
        // The host must be a RealmActivity and also a MessageRequestActivity for the toolbar
        // lookup below; any other host fails these casts with ClassCastException.
        realm = activity.loadLikedUsers();

        toolbar = ((MessageRequestActivity) getActivity()).getToolbar();

        // tell activity that fragment has menu items
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Both lists are created before any view or click callback uses them. The adapter is given
        // this same chatUsers list, and loadChatUsers only clears and refills it, never replacing
        // it.
        super.onCreate(savedInstanceState);

        // list of chat user objects
        chatUsers = new ArrayList<>();

        // list of selected users (used for rendering their selection)
        selectedUserIds = new ArrayList<>();

        // get current user
        currentUser = getCurrentUser();

        // set message_request adapter
        chatUsersAdapter = new ChatUsersAdapter(this, chatUsers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_message_requests, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());
        recyclerView.setAdapter(chatUsersAdapter);
    }

    @Override
    public void onStart() {

        super.onStart();

        // register with the event bus, only if needed
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }

        // The list is rebuilt on every start so it reflects the stored data each time the fragment
        // becomes visible.
        loadChatUsers();
    }

    @Override
    public void onStop() {

        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadChatUsers() {

        // The emptied list is announced first, so the adapter's count is in step before the
        // rebuilt rows are announced as inserted at the end.
        chatUsers.clear();
        chatUsersAdapter.notifyDataSetChanged();

        // get all chat users except the current user
        chatUserResults = realm.where(ChatUser.class)
                .notEqualTo("userId", currentUser.getUserId())
                .distinct("userId");

        for (final ChatUser user : chatUserResults) {

            RealmResults<ChatMessage> results = realm.where(ChatMessage.class)
                    .equalTo("permission", "request")
                    .equalTo("from", user.getUserId())
                    .equalTo("to", currentUser.getUserId())
                    .findAllSorted("date", Sort.ASCENDING);

            if (!results.isEmpty()) {
                final ChatMessage lastMessage = results.last();
                if (lastMessage != null) {
                    // The badge count is narrowed from long to int for the model.
                    long badgeCount = realm.where(ChatMessage.class)
                            .equalTo("from", user.getUserId())
                            .equalTo("status", 50)
                            .count();
                    chatUsers.add(new ChatUserModel(user, lastMessage, (int) badgeCount, selectedUserIds.contains(user.getUserId())));
                }
            }
        }

        // Sorting before the banner is added keeps the banner at the index chosen for it instead
        // of letting the sort move it.
        Collections.sort(chatUsers, lastMessageDateComparator);

        // add a fake chat user entry of type banner when there is more than one conversation
        if (chatUsers.size() > 1) {

            // add view of type banner at this position
            ChatUser fakeUser = new ChatUser();
            fakeUser.setUserId("ViralManager#FAKE_USER_ID_BANNER");
            ChatUserModel unReadMessageModel = new ChatUserModel(fakeUser, null, 0, false);

            // chatUsers.add(index, ...) accepts 0..size, so a remembered position outside that
            // range is replaced. For example, a banner kept at 4 when only 3 conversations remain
            // is recomputed.
            if (bannerPosition < 0 || bannerPosition > chatUsers.size()) {
                bannerPosition = computeBannerPosition(chatUsers.size());
            }
            chatUsers.add(bannerPosition, unReadMessageModel);
        }

        // Every row, banner included, is announced as inserted from index 0, matching the empty
        // state announced at the top.
        chatUsersAdapter.notifyItemRangeInserted(0, chatUsers.size());

        // ask to redraw the options menu
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // This re-runs onCreateOptionsMenu so the edit action shows or hides for the new row
            // count; it is skipped while there is no activity.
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

        // Reloading is skipped when the fragment is not added to an activity.
        if (isAdded()) {
            Timber.d("NEW PRIVATE MSG RECEIVED");
            loadChatUsers();

            // Cancel further processing of event
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_edit_only, menu);

        final MenuItem menuOption = menu.findItem(R.id.action_edit);
        // The edit action is hidden while the list is empty, since there is nothing to select.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_edit:

                if (toolbar == null) {
                    toolbar = ((MessageRequestActivity) getActivity()).getToolbar();
                }
                // startActionMode calls onCreateActionMode, which sets selectionMode.
                actionMode = toolbar.startActionMode(actionModeCallback);

                return true;
        }

        return false;
    }

    /**
     * Return the position for the banner entry
     */
    private int computeBannerPosition(int chatUsersCount) {

        // The banner never goes at index 0, so the first conversation stays on top. With more than
        // four rows it sits at index 4, after the fourth conversation. With fewer it gets
        // AndroidUtils.randomInRange(1, count). A count of 0, or a position already inside
        // 0..count-1, leaves bannerPosition unchanged.
        if (chatUsersCount > 0) {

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

                // Deletion must run before actionMode.finish(). Finishing calls
                // onDestroyActionMode, which clears selectedUserIds, and deleteSelectedChats has
                // to read the ids first.
                dialog.cancel();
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

    /**
     * Starts one realm call per selected user id, each with a completion callback that calls
     * loadChatUsers. With three selected users, the list is rebuilt once per callback that runs,
     * up to three times. ownerAccount and userId are final locals captured by the callbacks, so
     * their values survive selectedUserIds being cleared.
     */
    private void deleteSelectedChats() {

        // get owner account
        final String ownerAccount = currentUser.getUserId();

        // delete the conversations of the selected users
        for (final String userId : selectedUserIds) {

            realm.executeTransactionAsync(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {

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

                    loadChatUsers();
                }
            });
        }
    }

    @Override
    public void onItemClick(View target, Bundle data) {

        if (data == null)
            return;

        // Bundle.getInt returns 0 for a missing "position" key, so such a click lands on the first
        // row; out-of-range positions are ignored.
        int position = data.getInt("position");
        if (position < 0 || position >= chatUsers.size())
            return;

        // getBoolean returns false when the key is absent, so a bundle without it is handled as a
        // short click.
        if (data.getBoolean("on_long_click")) {

            // enable edit mode for conversations
            if (!selectionMode) {
                if (toolbar == null) {
                    toolbar = ((MessageRequestActivity) getActivity()).getToolbar();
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
                        // finish() triggers onDestroyActionMode, which clears every flag and id.
                        // The return skips notifyItemChanged because the whole list is redrawn.
                        actionMode.finish();
                        chatUsersAdapter.notifyDataSetChanged();
                        return;
                    } else {

                        // The count serves both as the plural quantity and as the format argument:
                        // 3 selected picks the form for 3 and fills in "3".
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
                    if (!selectionMode) {
                        // go to chat
                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("chat_user", user.getUserId());
                        // Unlike MessagesFragment, the chat is opened with request_mode set to
                        // true.
                        chatIntent.putExtra("request_mode", true);
                        startActivity(chatIntent);
                    } else {
                        // In selection mode a short click toggles the row the same way a long
                        // click does, without opening the chat.
                        boolean isAlreadySelected = model.isSelected();

                        // set selected state to our chat user model object
                        model.setIsSelected(!isAlreadySelected);

                        // if item is selected and it was, the unselect it, and vise
                        // versa...
                        if (!isAlreadySelected) {
                            selectedUserIds.add(user.getUserId());
                        } else {
                            selectedUserIds.remove(user.getUserId());
                        }

                        // leave edit mode when nothing is selected
                        if (selectedUserIds.size() == 0) {
                            actionMode.finish();
                            chatUsersAdapter.notifyDataSetChanged();
                        } else {
                            actionMode.setTitle(getResources().getQuantityString(R.plurals.action_bar_messages_selection, selectedUserIds.size(), selectedUserIds.size()));

                            // notify adapter that item under this position has changed
                            chatUsersAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        }
    }
}
