/*
 * Loads and shows the tags of one feed post or of one user in a TagsPicker, and opens a tag
 * preview when one is tapped. onCreate reads the post id and user id from the arguments. onStart
 * uses them to choose a single tags request, made only when the device is online and a current
 * user exists. The shared tagsCallback stores the returned list in tags, hides the progress bar
 * and hands the list and post id to the picker. Picker clicks map a position back into that same
 * list.
 */
package com.torvevan.feed.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.TagsPicker;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.NetworkUtils;
import unnamed.OnItemClickListener;
import org.parceler.Parcels;
import timber.log.Timber;

public class FeedPostTagsFragment extends TorveVanFragment {

    private ProgressBar progressBar;
    private TagsPicker tagsPicker;

    /**
     * Stays null until the tags callback receives a non-null body, and is replaced on each such
     * response; click positions from the picker index into this list.
     */
    @Nullable
    private List<Tag> tags;

    private String postId;
    private String userId;

    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = getCurrentUser();

        final Bundle args = getArguments();

        if (args != null) {
            // A missing key or a missing arguments bundle leaves the id null; with both ids null,
            // onStart builds no call.
            postId = args.getString("postId", null);
            userId = args.getString("user_id_intent_extra", null);


            Timber.i("POST ID: %s / USER ID: %s",postId,userId);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_post_tags, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tagsPicker  = (TagsPicker) view.findViewById(R.id.tags_picker);

        tagsPicker.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, @Nullable Bundle bundle) {

                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without
                    // "position" selects the first tag.
                    int position = bundle.getInt("position");

                    if (position >= 0 && position < tags.size()) {

                        final Tag tag = tags.get(position);

                        if (tag != null) {
                            final Intent intent = new Intent(view.getContext(), PreviewFeedTagActivity.class);
                            // The tag is wrapped with Parcels so it can travel as an Intent
                            // extra.
                            intent.putExtra("tag", Parcels.wrap(tag));

                            view.getContext().startActivity(intent);
                        }
                    }
                }
            }
        });

        tagsPicker.setGravity(Gravity.CENTER);

    }






    @Override
    public void onStart() {
        super.onStart();

        // Offline, no request is made and only the spinner is hidden; online without a user or
        // without either id, nothing is sent and the spinner stays as it is.
        if (NetworkUtils.isOnline()) {
            if (currentUser != null) {
                Call<TagsResponse> call = null;

                // The post id wins when both ids are set, so user tags are loaded only for a
                // fragment created without a post id.
                if (postId != null) {
                    call = ServiceClient.getInstance().getTagsService().getTagsForFeedPost(currentUser.getToken(), postId);
                }
                else if (userId != null) {
                    call = ServiceClient.getInstance().getTagsService().getUserTags(currentUser.getToken(), userId);
                }

                if (call != null) {
                    call.enqueue(tagsCallback);
                }
            }
        }
        else {
            progressBar.setVisibility(View.GONE);
        }
    }




    // CALLBACKS

    // TAGS CALLBACK
    private final WrappedCallback<TagsResponse> tagsCallback = new WrappedCallback<TagsResponse>() {

        @Override
        public void onResponse(Response<TagsResponse> response) {

            // The response can arrive after the fragment has been detached, when its views and
            // host are gone, so nothing is touched unless isAdded() is true.
            if (isAdded()) {
                final TagsResponse tagsResponse = response.body();

                // With Retrofit a null body means an unsuccessful or empty response, and then the
                // list, the picker and the spinner are all left unchanged.
                if (tagsResponse != null) {
                    tags = tagsResponse.getTags();

                    progressBar.setVisibility(View.GONE);
                    tagsPicker.setTags(tags);
                    // When tags were loaded by user id, postId is null and the picker receives
                    // null.
                    tagsPicker.setPostId(postId);
                }
            }
        }

        @Override
        public void onFailure(Throwable error, RequestError parsedError) {
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
                showRequestError(parsedError);
            }
        }
    };
}
