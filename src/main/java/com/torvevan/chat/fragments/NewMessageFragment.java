/*
 * Searches users by the text typed into a search field owned by the host activity, and shows the
 * results in a paged RecyclerView. Tapping a user stores them in Realm as a favorite chat user and
 * opens the chat screen. Both text changes and scrolling to the end call searchUsers, which
 * compares the query with lastQuery to decide whether a response replaces the list or appends a
 * page to it. The loading flag keeps one request in flight at a time, and the callback edits the
 * items list that the adapter shows. onCreate must run before onViewCreated, because it builds the
 * adapter and reads the token.
 */
package com.torvevan.chat.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.SearchUsersResponse;
import com.torvevan.chat.ChatActivity;
import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.eventbus.EventNoInternetConnection;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.OnItemClickListener;
import unnamed.MixedItemsAdapter;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.LoadMoreItem;
import unnamed.DividerDecoration;
import de.greenrobot.event.EventBus;
import io.realm.Realm;
import timber.log.Timber;

public class NewMessageFragment extends TorveVanFragment implements OnItemClickListener {

    private TextView noResultsView;
    private ProgressBar progressBar;

    private Realm realm;
    private String authToken;
    /**
     * Query of the last handled response, set only at the end of onResponse. A new query therefore
     * stays unequal to it until its first page arrives, and that comparison is what makes that
     * page replace the list.
     */
    private String lastQuery;
    private Call<SearchUsersResponse> searchCall;
    private MixedItemsAdapter adapter;
    private boolean hasMore = true;
    /**
     * Set before a request is enqueued and cleared at the end of onResponse or in onFailure; while
     * true, searchUsers returns at once.
     */
    private boolean loading = false;
    /**
     * Shared by reference with the adapter; holds User objects plus, after a full page, a trailing
     * LoadMoreItem marker.
     */
    private final List<Object> items = new ArrayList<>();

    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            // Page 0 is skipped because text changes start the first page; hasMore stops paging
            // once a short page arrives.
            if (currentPage > 0 && hasMore) {
                searchUsers(lastQuery);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a RealmActivity, or this cast throws.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new MixedItemsAdapter(this, items);

        CurrentUser currentUser = getCurrentUser();
        if (currentUser != null) {
            // With no current user, authToken stays null and is still sent with searches.
            authToken = currentUser.getToken();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        noResultsView = (TextView) view.findViewById(R.id.no_results);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());
        recyclerView.setAdapter(adapter);

        scrollListener.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        // The field is looked up in the activity's views, not in this fragment's layout.
        EditText searchUsersFilter = (EditText) getActivity().findViewById(R.id.search_users);
        searchUsersFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No operation
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No operation
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field starts no search, so the previous results stay visible.
                if (s != null && s.length() > 0) {
                    searchUsers(s.toString());
                }
            }
        });

    }

    private void searchUsers(final String query) {
        if (!NetworkUtils.isOnline()) {
            EventBus.getDefault().post(new EventNoInternetConnection());
            return;
        }

        // Calls made while a request is in flight are dropped, including keystrokes, so text typed
        // meanwhile is searched only on the next change.
        if (loading) {
            return;
        }

        loading = true;

        if (searchCall != null) {
            searchCall.cancel();
        }

        if (items.isEmpty()) {
            Timber.d("SHOW PROGRESS BAR");
            progressBar.setVisibility(View.VISIBLE);
        }

        // Example: 20 users plus the marker give 21 rows, so for the same query the offset is 20;
        // for a different query it is 0.
        int rowCount = items.size();
        if (rowCount > 0 && items.get(rowCount - 1) instanceof LoadMoreItem) {
            rowCount--;
        }
        int offset = query.equals(lastQuery) ? rowCount : 0;

        // Asks for pages of 20, starting at offset.
        searchCall = ServiceClient.getInstance().getSearchService().searchUser(authToken, query, "", offset, 20);
        searchCall.enqueue(new WrappedCallback<SearchUsersResponse>() {
            @Override
            public void onResponse(Response<SearchUsersResponse> response) {
                if (!isAdded()) {
                    return;
                }

                SearchUsersResponse searchUsersResponse = response.body();
                if (searchUsersResponse == null) {
                    return;
                }

                int count = searchUsersResponse.getCount();
                Timber.d("COUNT: %s", count);

                if (count > 0) {
                    // Example: the same query returning 7 sets hasMore to false; a new query
                    // returning 7 leaves it true.
                    hasMore = (count >= 20 || !query.equals(lastQuery));

                    // Drops the old marker before appending, so at most one marker stays in the
                    // list. A marker at index 0 is not removed by this check.
                    int lastIndex = AndroidUtils.findLastMarkerIndex(items);

                    if (lastIndex > 0 && lastIndex < items.size()) {
                        items.remove(lastIndex);
                        adapter.notifyItemRemoved(lastIndex);
                    }

                    // A response for a new query replaces the whole list instead of appending.
                    if (!query.equals(lastQuery)) {
                        int size = items.size();
                        items.clear();
                        adapter.notifyItemRangeRemoved(0, size);
                    }

                    List<User> users = searchUsersResponse.getUsers();
                    int itemCount = items.size();
                    items.addAll(users);

                    // A marker is added only when exactly 20 users came back, which signals that
                    // another page may exist.
                    if (count == 20) {
                        items.add(new LoadMoreItem());
                    }

                    adapter.notifyItemRangeInserted(itemCount, items.size() - itemCount);
                } else {
                    // With no results, a new query empties the list, while the same query only
                    // loses its trailing marker, ending the paging.
                    if (!query.equals(lastQuery)) {
                        int size = items.size();
                        items.clear();
                        adapter.notifyItemRangeRemoved(0, size);
                    }

                    int lastIndex = AndroidUtils.findLastMarkerIndex(items);

                    if (lastIndex > 0 && lastIndex < items.size()) {
                        items.remove(lastIndex);
                        adapter.notifyItemRemoved(lastIndex);
                    }
                }

                // The progress bar is hidden either way; the no-results text shows only when
                // nothing is listed.
                if (items.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    noResultsView.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    noResultsView.setVisibility(View.GONE);
                }

                // Updated after the list edits above, so the comparisons in this callback use the
                // previous query.
                lastQuery = query;
                loading = false;
            }

            @Override
            public void onFailure(Throwable t, RequestError requestError) {
                // Errors that arrive after the fragment has been detached are ignored.
                if (isAdded()) {
                    handleError(requestError);
                    loading = false;
                }
            }
        });

    }

    @Override
    public void onItemClick(View view, Bundle args) {
        if (args != null) {
            int position = args.getInt("position");

            // The position comes from the click arguments and is range-checked before items is
            // indexed.
            if (position >= 0 && position < items.size()) {

                final Object item = items.get(position);

                if (item != null && item instanceof User) {
                    // Inside the transaction, a ChatUser built from the tapped User is marked
                    // favorite and upserted, then the chat screen is opened with that user's id
                    // and this activity is finished.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ChatUser chatUser = ChatUser.getChatUser((User) item);
                            chatUser.setUserIsFavorite(true);

                            realm.insertOrUpdate(chatUser);

                            // store the user as favorite and launch the chat activity
                            Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                            chatIntent.putExtra("chat_user", ((User) item).getUserId());
                            startActivity(chatIntent);
                            getActivity().finish();
                        }
                    });
                }
            }
        }
    }
}
