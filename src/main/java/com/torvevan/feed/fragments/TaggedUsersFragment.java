/*
 * Lists the users tagged in a post and opens a user's profile when one is tapped. onCreate reads
 * the post and last-user ids from the arguments, onViewCreated sets up the list with dividers and
 * shows the progress bar, and onStart requests the tagged users each time the fragment starts. The
 * shared callback parses the raw JSON body by hand and replaces the list contents, and the tap
 * handler maps the position in the adapter's Bundle back to that list.
 */
package com.torvevan.feed.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.DividerDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.ResponseBody;
import com.google.gson.reflect.TypeToken;
import unnamed.UserListAdapter2;
import unnamed.ItemClickListener;
import unnamed.AndroidUtils;

public class TaggedUsersFragment extends TorveVanFragment implements ItemClickListener {
    private UserListAdapter2 adapter;
    private ArrayList<User> users;
    private String postId, lastUserId;
    private ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and passed to the adapter, so the clear and addAll calls in the callback
        // change what the adapter shows.
        users = new ArrayList<>();
        final Bundle args = getArguments();
        if (args != null) {
            postId = args.getString("post_id");
            lastUserId = args.getString("last_user_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tagged_users, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final RecyclerView usersList = (RecyclerView) view.findViewById(R.id.tagged_users_recycler_view);
        usersList.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        usersList.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        adapter = new UserListAdapter2(this, users);
        usersList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        final CurrentUser user = getCurrentUser();
        // Without a current user or a non-empty token no request is made, and the progress bar
        // stays visible.
        if (user != null) {
            final String token = user.getToken();
            if (!TextUtils.isEmpty(token)) {
                // lastUserId is passed as read from the arguments and may be null.
                Call<ResponseBody> call = ServiceClient.getInstance().getFeedsService().getTaggedUsers(token, postId, lastUserId, "");
                call.enqueue(responseCallback);
            }
        }
    }

    @Override
    public void onItemClick(View view, Bundle data) {
        if (data != null) {
            final int position = data.getInt("position");
            // Positions past the end of the list, e.g. from a stale row after a reload, are
            // ignored.
            if (position < users.size()) {
                final User user = users.get(position);
                if (user != null) {
                    final Intent intent = new Intent(view.getContext(), ProfileActivity.class);
                    intent.putExtra("userId", user.getUserId());
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * One callback instance is shared by every onStart request.
     */
    private final WrappedCallback<ResponseBody> responseCallback = new WrappedCallback<ResponseBody>() {
        @Override
        public void onResponse(Response<ResponseBody> response) {
            if (!isAdded() || response == null) {
                return;
            }
            final String jsonString = AndroidUtils.readBody(response.body());
            // The success check is a substring test on the raw text, so any body containing
            // "success" anywhere goes on to parsing.
            if (!TextUtils.isEmpty(jsonString) && jsonString.contains("success")) {
                final Gson gson = ServiceClient.getInstance().getGson();
                if (gson != null) {
                    // getAsJsonObject throws if the top-level JSON value is not an object.
                    final JsonObject resultJson = new JsonParser().parse(jsonString).getAsJsonObject();
                    if (resultJson != null) {
                        final JsonArray usersJson = resultJson.getAsJsonArray("users");
                        if (usersJson != null) {
                            final ArrayList<User> usersResult = gson.fromJson(usersJson, new TypeToken<ArrayList<User>>() {}.getType());
                            // Clearing before adding makes each response replace the list, so
                            // repeated onStart calls do not duplicate users.
                            users.clear();
                            users.addAll(usersResult);

                            // If the "users" array is missing, this is never reached: the progress
                            // bar stays visible and no error is shown.
                            progressBar.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                progressBar.setVisibility(View.GONE);
                // Reached for an empty body or one without "success"; showError gets null because
                // there is no request error object.
                showError(null);
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError requestError) {
            // Unlike onResponse, a null response cannot reach this path, so only the isAdded guard
            // is needed before touching the views.
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
                showError(requestError);
            }
        }
    };
}
