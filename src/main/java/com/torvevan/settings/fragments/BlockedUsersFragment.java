/*
 * Lists the users the current user has blocked and lets several be unblocked at once. onStart
 * fetches the list, writes each returned user to Realm with its blocked-from-me flag cleared, and
 * wraps it as an unchecked UserCheckItem in items, which the adapter renders. A long click starts
 * an action mode on the host's toolbar. While selectionMode is true, taps toggle items and
 * selectedUserIds tracks their ids, and ending the mode unchecks everything. The unblock action
 * sends the ids as JSON and, on a reply containing "success", drops those users from items. The
 * host must be both a RealmActivity and a BlockedUsersActivity.
 */
package com.torvevan.settings.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.BlockedUserItem;
import com.torvevan.api.torvevan.response.user.BlockedUsersResponse;
import com.torvevan.settings.BlockedUsersActivity;
import com.torvevan.settings.model.UserCheckItem;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.BlockedUsersAdapter;
import unnamed.DividerDecoration;
import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import unnamed.AndroidUtils;
import okhttp3.ResponseBody;
import io.realm.Realm;

public class BlockedUsersFragment extends TorveVanFragment implements OnItemClickListener {

    /**
     * Read once in onCreate; when null, no request is made.
     */
    private CurrentUser currentUser;
    /**
     * The Realm instance belongs to the host activity and is taken in onAttach; this fragment
     * never closes it.
     */
    private Realm realm;

    private BlockedUsersAdapter adapter;

    private ProgressBar progressBar;
    private TextView emptyTextView;

    /**
     * True from onCreateActionMode to onDestroyActionMode. It decides whether a tap opens a
     * profile or toggles a check.
     */
    private boolean selectionMode = false;
    /**
     * Assigned only on a long click; the tap path calls finish() on it only while selectionMode is
     * true, that is, after the mode was started.
     */
    private ActionMode actionMode;
    private Toolbar toolbar;

    /**
     * Backing list given to the adapter in onCreate; it is changed in place, so the adapter must
     * be notified after each change.
     */
    private ArrayList<UserCheckItem> items;
    /**
     * Ids of the checked users, kept in step with each item's checked flag and sent as the unblock
     * request body.
     */
    private ArrayList<String> selectedUserIds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a RealmActivity.
        realm = ((RealmActivity) context).getRealm();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = getCurrentUser();

        items = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        // Built in onCreate, so the same adapter and list are reattached if the view is recreated.
        adapter = new BlockedUsersAdapter(this, items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires a BlockedUsersActivity host; onItemClick fetches the toolbar again if this left
        // it null.
        toolbar = ((BlockedUsersActivity) getActivity()).getToolbar();

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The spinner shows until onStart's offline check or the response hides it.
        progressBar.setVisibility(View.VISIBLE);

        emptyTextView = (TextView) view.findViewById(R.id.empty_text_view);
        emptyTextView.setText(getString(R.string.settings_blocked_empty));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration dividerItemDecoration =
                new DividerDecoration.Builder(getActivity()).build();
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When offline, no request is sent and the no-internet message takes the place of the
        // list.
        if (!NetworkUtils.isOnline()) {
            progressBar.setVisibility(View.GONE);

            emptyTextView.setText(getString(R.string.err_no_internet));
            emptyTextView.setVisibility(View.VISIBLE);

            return;
        }

        // The request runs on every onStart when both token and id are non-empty, so returning to
        // the screen reloads the list.
        if (currentUser != null) {
            String authToken = currentUser.getToken();
            String userId = currentUser.getUserId();

            if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(userId)) {
                Call<BlockedUsersResponse> call = ServiceClient.getInstance()
                        .getUsersService()
                        .getBlockedUsers(authToken, userId);
                call.enqueue(new WrappedCallback<BlockedUsersResponse>() {
                    @Override
                    public void onResponse(Response<BlockedUsersResponse> response) {
                        BlockedUsersResponse blockedUsersResponse = response.body();
                        if (blockedUsersResponse != null) {
                            // A reload replaces the rows instead of appending to them.
                            items.clear();

                            final ArrayList <UserCheckItem> checkItems = new ArrayList<>();
                            final List <BlockedUserItem> blockedUsers = blockedUsersResponse.getBlockedUsers();
                            if (blockedUsers != null) {
                                // executeTransaction runs synchronously, so checkItems is filled
                                // before addAll below reads it.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        for (BlockedUserItem item : blockedUsers) {
                                            if (item != null) {
                                                User user = item.getUser();
                                                if (user != null) {
                                                    checkItems.add(new UserCheckItem(false, user));
                                                    // Each user is stored with the flag cleared before
                                                    // being written to Realm.
                                                    user.setBlockedFromMe(false);
                                                    realm.insertOrUpdate(user);
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            // Example: three entries where one has a null user produce two rows.
                            items.addAll(checkItems);
                            progressBar.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();

                            if (items.size() == 0) {
                                emptyTextView.setText(getString(R.string.settings_blocked_empty));
                                emptyTextView.setVisibility(View.VISIBLE);
                            } else {
                                emptyTextView.setVisibility(View.GONE);
                            }
                        } else {
                            // With no body, only the spinner is hidden; the list and empty text
                            // stay as they were.
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError requestError) {
                        // The reply can arrive after the fragment is detached; getString and
                        // showRequestError need it attached.
                        if (!isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        showRequestError(requestError);
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(View v, Bundle args) {
        // Args carry "position" and "on_long_click"; a missing or out-of-range position or a null
        // item is ignored. Bundle.getInt returns 0 for a missing key, which picks the first row.
        if (args == null) {
            return;
        }

        int position = args.getInt("position");
        if (position < 0 || position >= items.size()) {
            return;
        }

        boolean onLongClick = args.getBoolean("on_long_click");

        UserCheckItem item = items.get(position);
        if (item == null) {
            return;
        }

        boolean checked = item.isChecked();
        // A plain tap outside selection mode opens the profile and changes nothing; inside
        // selection mode it toggles the check.
        if (!onLongClick) {
            User user = item.getUser();
            if (user != null) {
                if (!selectionMode) {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    intent.putExtra("userId", user.getUserId());
                    startActivity(intent);
                    return;
                }

                // Example: tapping the only checked row unchecks it and removes its id, leaving
                // zero ids, which ends the mode.
                item.setChecked(!checked);
                if (checked) {
                    selectedUserIds.remove(user.getUserId());
                } else {
                    selectedUserIds.add(user.getUserId());
                }

                if (selectedUserIds.size() == 0) {
                    // finish() runs onDestroyActionMode, which resets checks and refreshes the
                    // adapter, so the refresh at the end is skipped.
                    actionMode.finish();
                    return;
                } else {
                    String title = getResources().getQuantityString(
                            R.plurals.action_bar_users_selection,
                            selectedUserIds.size(),
                            selectedUserIds.size());
                    actionMode.setTitle(title);
                }
            }
        } else {
            if (!selectionMode) {
                if (toolbar == null) {
                    toolbar = ((BlockedUsersActivity) getActivity()).getToolbar();
                }

                // Starting the mode runs onCreateActionMode, which sets selectionMode, so later
                // taps toggle instead of opening profiles.
                actionMode = toolbar.startActionMode(actionModeCallback);
            }

            User user = item.getUser();
            if (user != null) {
                if (checked) {
                    selectedUserIds.remove(user.getUserId());
                } else {
                    selectedUserIds.add(user.getUserId());
                }
            }

            // A long click toggles even when selection mode is already on. Example: long-pressing
            // a row with nothing selected starts the mode, adds its id and sets the title for a
            // count of 1.
            item.setChecked(!checked);

            if (selectedUserIds.size() == 0) {
                actionMode.finish();
                return;
            }

            // The count picks the plural form and also fills its format argument.
            String title = getResources().getQuantityString(R.plurals.action_bar_users_selection,
                    selectedUserIds.size(), selectedUserIds.size());
            actionMode.setTitle(title);
        }

        // One refresh after a toggle that keeps the mode open.
        adapter.notifyDataSetChanged();
    }

    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            selectionMode = true;
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.cab_fragment_blocked_users, menu);

            // Refreshes the rows once selection mode is on.
            adapter.notifyDataSetChanged();

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu is not changed when the mode is prepared again.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_unblock_users:
                    unblockSelectedUsers();
                    break;

                default:
                    break;
            }

            // Returns true for every menu item, so each click is treated as handled.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            selectionMode = false;

            // Runs whether the user dismisses the mode or the code calls finish(). Every check is
            // reset and the ids cleared, so the next selection starts empty.
            for (UserCheckItem item : items) {
                item.setChecked(false);
            }

            adapter.notifyDataSetChanged();

            selectedUserIds.clear();
        }

    };

    private void unblockSelectedUsers() {
        // When offline, shows a toast and keeps the selection so the action can be tried again.
        if (!NetworkUtils.isOnline()) {
            Toast.makeText(
                    getContext(),
                    getString(R.string.err_no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (currentUser != null) {
            String authToken = currentUser.getToken();
            if (!TextUtils.isEmpty(authToken)) {
                // Selected user ids serialized to JSON
                String body = ServiceClient.getInstance().getGson().toJson(selectedUserIds);

                Call<ResponseBody> call = ServiceClient.getInstance()
                        .getUsersService()
                        .unblockUsers(authToken, body);
                call.enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        if (!isAdded()) {
                            return;
                        }
                        String body = AndroidUtils.readBody(response.body());
                        // Success is judged by the reply text containing "success"; any other body
                        // leaves the list and selection unchanged.
                        if (!TextUtils.isEmpty(body) && body.contains("success")) {
                            // Keeps only items whose user id is non-empty and not selected.
                            // Example: rows a, b and c with a and c selected leave only b.
                            ArrayList<UserCheckItem> newList = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                UserCheckItem item = items.get(i);
                                if (item == null) {
                                    continue;
                                }

                                User user = item.getUser();
                                if (user == null) {
                                    continue;
                                }

                                String userId = user.getUserId();
                                if (!TextUtils.isEmpty(userId)) {
                                    if (!selectedUserIds.contains(userId)) {
                                        newList.add(item);
                                    }
                                }
                            }

                            items.clear();
                            items.addAll(newList);

                            // This must follow the filtering: finishing runs onDestroyActionMode,
                            // which clears selectedUserIds and calls notifyDataSetChanged for the
                            // rebuilt list.
                            if (actionMode != null) {
                                actionMode.finish();
                            }

                            // The empty text is only shown here, never hidden, since the list had
                            // rows before the unblock.
                            if (items.size() == 0) {
                                emptyTextView.setText(getString(R.string.settings_blocked_empty));
                                emptyTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError requestError) {
                        if (!isAdded()) {
                            return;
                        }
                        // The action mode stays open on failure, so the same users remain selected
                        // for another try.
                        showRequestError(requestError);
                    }
                });
            }
        }
    }

}
