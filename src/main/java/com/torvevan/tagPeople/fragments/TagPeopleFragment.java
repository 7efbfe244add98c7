/*
 * Shows a list of users that can be ticked for tagging, and returns the ticked ones to the calling
 * activity as its result. Users tagged before arrive in the "tagged_users" argument and are read
 * in onStart. The favourites request started in onViewCreated, and each debounced search typed
 * into the box, rebuild the shared users list: tagged users come first, then fetched users whose
 * ids are not already tagged. Row clicks flip a user's checked flag and keep taggedUsers in step.
 * The approve button wraps taggedUsers under the same "tagged_users" key.
 */
package com.torvevan.tagPeople.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.FavouriteUsersListResponse;
import com.torvevan.api.torvevan.response.user.SearchUsersResponse;
import com.torvevan.feed.model.realm.FavUser;
import com.torvevan.tagPeople.model.TagUser;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.OnItemClickListener;
import unnamed.TagUsersAdapter;
import unnamed.DividerDecoration;
import org.parceler.Parcels;

/**
 * Acts as the approve button's click listener and as the adapter's row listener.
 */
public class TagPeopleFragment extends TorveVanFragment implements View.OnClickListener, OnItemClickListener
{
    // private variables

    private ArrayList<TagUser> users;
    /**
     * Holds the current selection that approval sends back, while users holds every row on screen,
     * tagged or not.
     */
    private ArrayList<TagUser> taggedUsers;
    /**
     * Built over the users list itself, so the list is always cleared and refilled in place and
     * then the adapter is notified, never replaced.
     */
    private TagUsersAdapter adapter;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private View emptyView;
    private AppCompatEditText searchEditText;
    private CurrentUser currentUser;
    /**
     * Makes onStart copy the arguments only once per fragment instance, since onStart runs again
     * each time the fragment returns to the foreground.
     */
    private boolean argsApplied;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Needed for onOptionsItemSelected to receive the toolbar's back (home) item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.users = new ArrayList<>();
        this.taggedUsers = new ArrayList<>();
        // The fragment passes itself as the listener, so row clicks arrive in onItemClick with the
        // row position in a bundle.
        this.adapter = new TagUsersAdapter(this, users);
        // Read once here; if it is null, or its token is null, neither the favourites load nor a
        // search sends anything.
        this.currentUser = getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_tag_people, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar becomes the support action bar so that its navigation icon is delivered as
        // android.R.id.home.
        activity.setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_action_bar_back);

        emptyView = view.findViewById(R.id.empty_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        Button btnApprove = (Button) view.findViewById(R.id.btn_approve);
        btnApprove.setOnClickListener(this);

        searchEditText = (AppCompatEditText) view.findViewById(R.id.search_tag_people);
        searchEditText.clearFocus();
        searchEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Debounce: each edit drops the pending search and schedules a new one. Typing
                // "ab" within half a second therefore runs a single search, 500 ms after the last
                // key.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.tag_recycler_view);
        // Kept hidden until the favourites request answers; both its success and failure callbacks
        // make it visible again.
        recyclerView.setVisibility(View.INVISIBLE);
        RecyclerView.LayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity())
        {
            @Override
            public boolean supportsPredictiveItemAnimations()
            {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getActivity());
        DividerDecoration divider = builder.build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);
        // Asynchronous. Its response rebuilds users starting from taggedUsers, so users tagged in
        // onStart are kept if they were added before the response arrives.
        loadFavoriteUsers();
    }

    // android overrides

    @Override
    public void onStart()
    {
        super.onStart();
        Bundle args = getArguments();
        if (args != null && !argsApplied)
        {
            argsApplied = true;
            // Same key the approve button uses for the result. Here the content is unwrapped as a
            // list of User, while the result carries TagUser objects.
            ArrayList<User> argUsers = (ArrayList<User>) Parcels.unwrap(args.getParcelable("tagged_users"));
            if (argUsers != null)
            {
                for (User user : argUsers)
                {
                    if (user != null)
                    {
                        // Two separate TagUser objects are made per user, both checked (1). One
                        // goes into the selection and one into the displayed list.
                        taggedUsers.add(new TagUser(user, 1));
                        users.add(new TagUser(user, 1));
                    }
                }
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The call is kept in searchCall so that a search still pending when the fragment pauses
        // is abandoned.
        if (searchCall != null)
        {
            searchCall.cancel();
        }
    }

    // interfaces

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_approve:
                Intent intent = new Intent();
                // The tagged users are wrapped with Parcels under "tagged_users" for the activity
                // that started this screen.
                intent.putExtra("tagged_users", Parcels.wrap(this.taggedUsers));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Press Back Icon
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        // Falls through to the superclass even after finishing on home, and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, Bundle arguments)
    {
        if (arguments != null)
        {
            // The adapter supplies the clicked row under "position"; a position past the end of
            // users is ignored.
            int position = arguments.getInt("position");
            if (position < users.size())
            {
                TagUser tagUser = users.get(position);
                if (tagUser != null)
                {
                    int isChecked = tagUser.getIsChecked();
                    // Toggles 0 to 1 or 1 to 0. The old value decides the bookkeeping: 0 means the
                    // user was just ticked and is appended to taggedUsers; 1 means it was unticked
                    // and is removed from taggedUsers.
                    tagUser.setIsChecked(isChecked == 0 ? 1 : 0);
                    adapter.notifyItemChanged(position);
                    if (isChecked == 0) {
                       this.taggedUsers.add(tagUser);
                    } else {
                        // Matches by user id rather than by object, because the entry in
                        // taggedUsers can be a different TagUser for the same user, as in onStart.
                        for (int i = 0; i < this.taggedUsers.size(); i++) {

                            TagUser currentTagUser = this.taggedUsers.get(i);
                            if (currentTagUser != null) {
                                User currentUser = currentTagUser.getUser();
                                if (currentUser != null && currentUser.getUserId().equals(tagUser.getUser().getUserId())){
                                    this.taggedUsers.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // private methods

    private void loadFavoriteUsers()
    {
        if (currentUser != null)
        {
            String token = currentUser.getToken();
            if (token != null)
            {
                String mode = null;
                // The mode stays null unless the isLargeScreen resource is true, in which case an
                // empty string is sent instead.
                if (getResources().getBoolean(R.bool.isLargeScreen))
                {
                    mode = "";
                }

                // send request for favorite users
                Call<FavouriteUsersListResponse> call = ServiceClient.getInstance().getUsersService().getFavoriteUsers(token, mode, null);
                call.enqueue(new WrappedCallback<FavouriteUsersListResponse>()
                {
                    @Override
                    public void onResponse(Response<FavouriteUsersListResponse> response)
                    {
                        // The response can arrive after the fragment has been detached; only an
                        // added fragment touches its views.
                        if (isAdded())
                        {
                            FavouriteUsersListResponse favouriteUsersListResponse = response.body();
                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            //need to add the initially-tagged ones to users
                            users.clear();
                            users.addAll(taggedUsers);

                            //check if we received anything
                            if (favouriteUsersListResponse != null)
                            {
                                List<FavUser> favUsers = favouriteUsersListResponse.getFavouriteUserItems();

                                if (favUsers != null) {
                                    for (int i = 0; i < favUsers.size(); i++)
                                    {
                                        FavUser favUser = favUsers.get(i);
                                        if (favUser != null)
                                        {

                                            //if there are any tagged users, check for duplication and don't add
                                            boolean add = true;
                                            if (taggedUsers.size() > 0) {
                                                for (TagUser taggedTagUser : taggedUsers) {
                                                    if (taggedTagUser != null) {
                                                        User taggedUser = taggedTagUser.getUser();
                                                        if (taggedUser != null) {
                                                            User currentUser = favUser.getUser();
                                                            if (currentUser != null && taggedUser.getUserId().equals(currentUser.getUserId())){
                                                                add = false;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (add) {
                                                User currentUser = favUser.getUser();
                                                TagUser tagUser = new TagUser(currentUser, 0);
                                                users.add(tagUser);
                                            }
                                        }
                                    }
                                }
                            }

                            // The empty view appears only when there are neither tagged users nor
                            // new favourites.
                            if (users.size() == 0)
                            {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                emptyView.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError requestError)
                    {
                        if (isAdded())
                        {
                            // On failure the list is shown as it currently stands, together with
                            // the request error.
                            progressBar.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            showRequestError(requestError);
                        }
                    }
                });
            }
        }
    }

    private void searchUsers(String query)
    {
        // Clearing the box does not search; it reloads the favourites instead.
        if (!TextUtils.isEmpty(query))
        {
            if (currentUser != null)
            {
                String token = currentUser.getToken();
                if (token != null)
                {
                    String mode = null;
                    if (getResources().getBoolean(R.bool.isLargeScreen))
                    {
                        mode = "";
                    }

                    emptyView.setVisibility(View.GONE);
                    // When rows are already showing they stay visible during the search without a
                    // spinner; the progress bar appears only over an empty list.
                    if (users.size() > 0)
                    {
                        progressBar.setVisibility(View.GONE);
                    }
                    else
                    {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    // send request for search result
                    searchCall = ServiceClient.getInstance().getSearchService().searchUser(token, query, mode, 0, 50);
                    // Results are handled by the shared searchCallback, and searchCall is kept for
                    // cancelling in onPause.
                    searchCall.enqueue(searchCallback);
                }
            }
        }
        else
        {
            loadFavoriteUsers();
        }
    }

    // private variables

    private Call<SearchUsersResponse> searchCall;

    /**
     * Runs searchRunnable after the debounce delay. The same runnable instance is used for posting
     * and removing, so removeCallbacks can find it.
     */
    private final android.os.Handler handler = new android.os.Handler();

    private final Runnable searchRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The text is read when the delayed task fires, not when the edit happened, so only
            // the latest query is searched.
            String query = searchEditText.getText().toString();
            searchUsers(query);
        }
    };

    private final WrappedCallback<SearchUsersResponse> searchCallback = new WrappedCallback<SearchUsersResponse>()
    {
        @Override
        public void onResponse(Response<SearchUsersResponse> response)
        {
            // A response that arrives after the search box was cleared is dropped, so it cannot
            // replace the favourites loaded for the empty box.
            if (isAdded() && !TextUtils.isEmpty(searchEditText.getText()))
            {
                SearchUsersResponse searchUsersResponse = response.body();
                if (searchUsersResponse != null)
                {
                    List<User> result = searchUsersResponse.getUsers();

                    //need to add the initially-tagged ones to users
                    users.clear();
                    // Same merge as for favourites: tagged users first, and results whose ids
                    // match a tagged user are skipped, so each stays as its checked row.
                    users.addAll(taggedUsers);

                    for (int i = 0; i < result.size(); i++)
                    {
                        User currentUser = result.get(i);

                        //if there are any tagged users, check for duplication and don't add
                        boolean add = true;
                        if (taggedUsers.size() > 0) {
                            for (TagUser taggedTagUser : taggedUsers) {
                                if (taggedTagUser != null) {
                                    User taggedUser = taggedTagUser.getUser();
                                    // Example: tagged [A] and results [A, C] give rows [A checked,
                                    // C unchecked].
                                    if (taggedUser != null && currentUser != null && taggedUser.getUserId().equals(currentUser.getUserId())){
                                        add = false;
                                    }
                                }
                            }
                        }
                        if (add) {
                            TagUser tagUser = new TagUser(currentUser, 0);
                            users.add(tagUser);
                        }
                    }
                    // The progress bar is only hidden here for a non-null body; the empty view
                    // then reflects the merged list.
                    progressBar.setVisibility(View.GONE);
                    if (users.size() == 0)
                    {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        emptyView.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError requestError)
        {
            // A failed search leaves the previous rows in place and only hides the progress bar
            // and reports the error.
            if (isAdded())
            {
                progressBar.setVisibility(View.GONE);
                showRequestError(requestError);
            }
        }
    };
}
