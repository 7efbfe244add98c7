/*
 * Shows the users who liked one post in a RecyclerView built in code. Pages are loaded through
 * loadLikes, once at start and again whenever the scroll listener asks for more. Paging state
 * lives in three fields: loading blocks overlapping requests, hasMore stops requests after an
 * empty page, and lastLikeId is the cursor sent with each request. Each page's users are appended
 * to the list the adapter reads, and then the adapter is notified.
 */
package com.torvevan.feed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.feed.FeedPostLikeUsersResponse;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import unnamed.UserListAdapter3;

/**
 * The users who liked the post "postId", newest first, a page at a time; a tap opens a profile.
 */
public class LikesActivity extends RealmActivity {

    /**
     * Shared with the adapter by reference, so appending here and then notifying is how new rows
     * appear.
     */
    private final ArrayList<Object> users = new ArrayList<>();
    private UserListAdapter3 adapter;
    private String postId;
    /**
     * Null until the first page arrives, so the first request carries no cursor.
     */
    private String lastLikeId;
    private boolean loading;
    private boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar(getString(R.string.title_activity_likes), this);
        postId = getIntent().getStringExtra("postId");

        RecyclerView list = new RecyclerView(this);
        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new UserListAdapter3(users);
        list.setAdapter(adapter);
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                loadLikes();
            }
        };
        scrollListener.setLayoutManager(layoutManager);
        list.addOnScrollListener(scrollListener);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loadLikes();
    }

    private void loadLikes() {
        CurrentUser user = getCurrentUser();
        // With no user there is no token, so nothing loads. A failed page leaves hasMore true, so
        // the next scroll retries with the same cursor.
        if (loading || !hasMore || user == null) {
            return;
        }
        loading = true;
        ServiceClient.getInstance().getFeedsService().getLikedUsers(user.getToken(), postId, "", lastLikeId, false)
                .enqueue(new WrappedCallback<FeedPostLikeUsersResponse>() {
                    @Override
                    public void onResponse(Response<FeedPostLikeUsersResponse> response) {
                        loading = false;
                        List<PostLike> likes = response.body() == null ? null : response.body().getPostLikes();
                        // A missing body or an empty page ends paging for good: hasMore stays
                        // false and every later loadLikes call returns at once.
                        hasMore = likes != null && !likes.isEmpty();
                        if (hasMore) {
                            for (PostLike like : likes) {
                                // Only the user of each like is kept; the like itself is used just
                                // once more below, to read its id.
                                users.add(like.getUser());
                            }
                            // The next page starts after the last like shown.
                            lastLikeId = likes.get(likes.size() - 1).getLikeId();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, RequestError requestError) {
                        loading = false;
                        showRequestError(requestError);
                    }
                });
    }
}
