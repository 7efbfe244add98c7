/*
 * Searches places, tags and users as the user types and shows the merged results in one list. Each
 * edit cancels the last request. For non-empty text it reposts searchRunnable on the handler 450
 * ms later, so only the text present after a pause is sent. The runnable starts a request with the
 * current user's token, and responseCallback rebuilds the shared items list that the adapter
 * renders. Clearing the text empties the list without any request, and onDestroy drops a pending
 * run and cancels the last call.
 */
package com.torvevan.search;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.SearchResponse;
import com.torvevan.feed.model.ExtraItem;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.SearchResultsAdapter;

public class SearchActivity extends UpNavigationActionBarActivity {

    private EditText searchInput;
    private RecyclerView resultsList;
    private ProgressBar progressBar;
    private TextView noResultView;
    private SearchResultsAdapter adapter;

    /**
     * Backing list handed to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged so the rows match.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    private CurrentUser currentUser;
    /**
     * Most recent request, kept so the next edit or onDestroy can cancel it.
     */
    private Call<SearchResponse> searchCall;

    /**
     * Handler on the thread that creates the activity; used only to delay and collapse searches.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // May be null; searchRunnable then sends nothing.
        currentUser = getCurrentUser();

        // The toolbar field comes from the base class and is also read in onResume.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noResultView = (TextView) findViewById(R.id.no_result_field);

        adapter = new SearchResultsAdapter(items);
        resultsList = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new WrapperLinearLayoutManager(this);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setAdapter(adapter);

        searchInput = (EditText) findViewById(R.id.search_input);

        final ImageButton clearButton = (ImageButton) findViewById(R.id.btn_clear);
        clearButton.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.text_gray), PorterDuff.Mode.SRC_IN);
        // Hidden at start because the field is empty; afterTextChanged shows or hides it from then
        // on.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text leaves the field empty and fires afterTextChanged, which runs
                // the clearing branch below.
                searchInput.setText(null);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Runs on every edit, including deleting all text, before a new search is
                    // scheduled or the list is cleared.
                    if (searchCall != null) {
                        searchCall.cancel();
                    }
                    if (s.length() > 0) {
                        clearButton.setVisibility(View.VISIBLE);
                        // Debounce typing: only search once input pauses
                        handler.removeCallbacks(searchRunnable);
                        // Example: typing three letters quickly posts three times, each removing
                        // the previous post, so one search runs 450 ms after the last key.
                        handler.postDelayed(searchRunnable, 450);
                    } else {
                        clearButton.setVisibility(View.GONE);
                        noResultView.setVisibility(View.GONE);

                        // A runnable already posted is not removed here, but it rechecks the
                        // length when it runs and does nothing for empty text.
                        items.clear();
                        adapter.notifyDataSetChanged();

                        resultsList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tints the back arrow dark gray on every resume; skipped if there is no toolbar or the
        // drawable cannot be built.
        if (toolbar != null) {
            VectorDrawableCompat backIcon = VectorDrawableCompat.create(
                    getResources(),
                    R.drawable.ic_action_bar_back,
                    null);
            if (backIcon != null) {
                backIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.text_dark_gray), PorterDuff.Mode.SRC_ATOP);
                toolbar.setNavigationIcon(backIcon);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The pending run is removed first so it cannot start a new request after the cancel
        // below.
        handler.removeCallbacks(searchRunnable);
        if (searchCall != null) {
            searchCall.cancel();
        }
        super.onDestroy();
    }

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Text is read when the run fires, not when it was posted, so it reflects the latest
            // edit.
            final String searchQuery = searchInput.getText().toString();
            if (searchQuery.length() > 0 && currentUser != null) {

                searchCall = ServiceClient.getInstance()
                    .getSearchService()
                    .search(currentUser.getToken(), searchQuery);
                searchCall.enqueue(responseCallback);

                noResultView.setVisibility(View.GONE);
                // The spinner shows only when nothing is listed yet; earlier results stay visible
                // until the response replaces them.
                if (items.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private final WrappedCallback<SearchResponse> responseCallback
            = new WrappedCallback<SearchResponse>() {
        @Override
        public void onResponse(Response<SearchResponse> response) {
            final SearchResponse searchResponse = response.body();
            if (searchResponse != null) {
                // A successful body replaces the previous results instead of adding to them.
                items.clear();
                adapter.notifyDataSetChanged();

                if (searchResponse.hasData()) {
                    // Each non-empty section is followed by an ExtraItem
                    final ArrayList<Place> places = searchResponse.getPlaces();
                    if (places != null) {
                        items.addAll(places);
                        if (!places.isEmpty()) {
                            items.add(new ExtraItem());
                        }
                    }

                    final ArrayList<Tag> tags = searchResponse.getTags();
                    if (tags != null) {
                        items.addAll(tags);
                        if (!tags.isEmpty()) {
                            items.add(new ExtraItem());
                        }
                    }

                    final ArrayList<User> users = searchResponse.getUsers();
                    if (users != null) {
                        items.addAll(users);
                        if (!users.isEmpty()) {
                            items.add(new ExtraItem());
                        }
                    }

                    // Example: 2 places, no tags and 1 user give [place, place, ExtraItem, user,
                    // ExtraItem], five entries, so the list is shown.
                    resultsList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                }

                // Also runs when hasData() is false; the list was just cleared, so the no-result
                // text appears.
                noResultView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(Throwable t, RequestError requestError) {
            // Only the spinner is hidden; the list and messages stay as they were.
            progressBar.setVisibility(View.GONE);
        }
    };

}
