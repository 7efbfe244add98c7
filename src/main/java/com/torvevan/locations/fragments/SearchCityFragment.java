/*
 * Searches places on the server as the user types in the activity's search field and shows the
 * results in a paged list where one row is checked at a time. Text changes are debounced by 450 ms
 * and cancel any request in flight, while scrolling to the end requests the next page for the same
 * query. Each page request sends the id of the last place row and the number of place rows so far,
 * and a trailing loader row marks that a full page of 20 came back. Responses whose query
 * parameter no longer matches the current query are dropped.
 */
package com.torvevan.locations.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.locations.LocationResponse;
import com.torvevan.locations.SearchLocationsActivity;
import com.torvevan.locations.model.PlaceItem;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.OnButtonClickListener;
import unnamed.OnItemClickListener;
import unnamed.PlaceAdapter;
import unnamed.DividerDecoration;
import timber.log.Timber;

public class SearchCityFragment extends TorveVanFragment implements OnButtonClickListener, OnItemClickListener {

    private final ArrayList<PlaceItem> items = new ArrayList<>();
    private final Handler handler = new Handler();
    /**
     * Runs after the debounce delay and searches with whatever text the field holds at that
     * moment.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            search(searchInput.getText().toString());
        }
    };
    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            // Skipped while a request is running; with unchanged text, search continues after the
            // last place row instead of starting over.
            if (!isLoading) search(searchInput.getText().toString());
        }
    };
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cancelling and posting again means only the last edit within 450 ms triggers a
            // search, so typing "rome" quickly sends one request.
            if (searchCall != null) searchCall.cancel();
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 450);
        }
    };
    private final WrappedCallback<LocationResponse> searchCallback = new WrappedCallback<LocationResponse>() {
        @Override
        public void onResponse(Response<LocationResponse> response) {
            if (SearchCityFragment.this.isAdded()) {
                final LocationResponse locationResponse = response.body();
                if (locationResponse != null) {
                    isLoading = false;
                    try {
                        String url = response.raw().request().url().toString();
                        // Reads the query parameter back from the request URL to drop stale pages:
                        // for "...?query=new%20york&offset=0" the value decodes to "new york" and
                        // is compared with the current query. The check runs only when another
                        // parameter follows "query="; a parsing error is printed and the response
                        // is kept.
                        if (!TextUtils.isEmpty(url) && url.contains("query=")) {
                            String result = url.substring(url.indexOf("query="), url.length());
                            if (result.contains("&")) {
                                result = result.substring("query=".length(), result.indexOf("&"));
                                if (!URLDecoder.decode(result, "UTF-8").equals(query)) return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int count = locationResponse.getCount();
                    Timber.d("count: %s", count);
                    if (count > 0) {

                        List<Place> places = locationResponse.getPlaces();
                        if (places != null) {
                            // The old loader row is removed before appending, so the loader row
                            // always ends up last.
                            removeLoadingItem();
                            for (Place p : places) {
                                if (p != null) items.add(new PlaceItem(p, 0, false));
                            }

                            // Exactly 20 results adds a loader row (type 1, null place) that
                            // search treats as the end of a page; fewer than 20 means this was the
                            // last page.
                            if (count == 20) {
                                items.add(new PlaceItem(null, 1, false));
                            }
                            progressBar.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        removeLoadingItem();
                        // The empty message appears only when nothing is listed at all, so an
                        // empty later page keeps the earlier results.
                        if (items.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setText(getString(R.string.no_locations_found));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

        @Override
        public void onFailure(Throwable t, RequestError requestError) {
            if (SearchCityFragment.this.isAdded()) {
                // Clearing isLoading lets scrolling try again after an error.
                isLoading = false;
                showRequestError(requestError);
            }
        }
    };
    private boolean isLoading = false;
    private TextView emptyView;
    private ProgressBar progressBar;
    private EditText searchInput;
    private PlaceAdapter adapter;
    /**
     * The query the current items belong to; search compares new text with it to decide between
     * starting over and paging.
     */
    private String query = "";
    private CurrentUser currentUser;
    /**
     * Kept so that a text change can cancel it.
     */
    private Call<LocationResponse> searchCall;
    /**
     * The last tapped row, used to uncheck it when a row with a different name is tapped.
     */
    private PlaceItem checkedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyView = (TextView) view.findViewById(R.id.empty_text_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The items list outlives the view, so a recreated view reuses loaded results and shows
        // the spinner only when the list is empty.
        if (items.isEmpty()) progressBar.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        WrapperLinearLayoutManager manager = new WrapperLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        scrollListener.setLayoutManager(manager);
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new PlaceAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());
        searchInput = (EditText) getActivity().findViewById(R.id.search_locations);
        // Removing the watcher first keeps only one registered when the view is recreated.
        searchInput.removeTextChangedListener(textWatcher);
        searchInput.addTextChangedListener(textWatcher);
        if (items.isEmpty()) {
            if (query == null) query = "";
            Timber.d("QUERY: %s", query);
            // Runs the last query again, which is empty the first time.
            search(query);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The watcher is removed because the field belongs to the activity, which may outlive this
        // fragment.
        if (searchInput != null) searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onStart() {
        super.onStart();
        Button button = (Button) getActivity().findViewById(R.id.btn_approve);
        if (button != null) button.setVisibility(View.GONE);
        // The host must be a SearchLocationsActivity, or this cast throws ClassCastException.
        Toolbar toolbar = ((SearchLocationsActivity) getActivity()).getToolbar();
        if (toolbar != null) toolbar.setNavigationIcon(null);
    }

    /**
     * Drops the trailing loader row, if there is one; place rows are never removed here.
     */
    private void removeLoadingItem() {
        if (items.size() > 0) {
            int index = items.size() - 1;
            if (index >= 0) {
                PlaceItem item = items.get(index);
                if (item != null && item.getType() == 1) {
                    items.remove(index);
                }
            }
        }
    }

    /**
     * Works out paging from the end of the list: with a loader row last, the place before it
     * supplies afterId and the loader is left out of the count; otherwise the last place supplies
     * it. Example: 20 places plus a loader give 21 items, so afterId is the 20th place's id and
     * offset is 20. A changed query clears the list and starts at offset 0 with no afterId.
     * Without a current user nothing is sent.
     */
    private void search(String newQuery) {
        Call<LocationResponse> call;
        int offset = 0;
        if (currentUser != null) {
            String authToken = currentUser.getToken();
            int currentSize = items.size();
            String afterId = null;
            if (items.size() > 0) {
                int lastItem = items.size() - 1;
                PlaceItem item = items.get(lastItem);
                if (item != null) {
                    if (item.getType() == 1) {
                        int secondLastItem = items.size() - 2;
                        if (secondLastItem >= 0) {
                            item = items.get(secondLastItem);
                            if (item != null && item.getType() == 0) {
                                Place place = item.getPlace();
                                afterId = place != null ? place.getId() : null;
                                currentSize = items.size() - 1;
                            }
                        }
                    } else {
                        Place place = item.getPlace();
                        afterId = place != null ? place.getId() : null;
                    }
                }
            }
            if (!query.equals(newQuery)) {
                int removedCount = items.size();
                items.clear();
                // The removal is reported before the request is sent, so the list empties at once.
                adapter.notifyItemRangeRemoved(0, removedCount);
                query = newQuery;
                afterId = null;
            } else {
                offset = currentSize;
            }
            // isLoading stays true until a response with a body or a failure arrives, which blocks
            // further paging.
            isLoading = true;
            call = ServiceClient.getInstance().getSearchService().searchPlace(authToken, query, null, afterId, offset);
            searchCall = call;
            call.enqueue(searchCallback);
        }
    }

    @Override
    public void onButtonClick(View v, Bundle args) {
        int position = args.getInt("position");
        toggleItem(position);
    }

    @Override
    public void onItemClick(View v, Bundle args) {
        int position = args.getInt("position");
        toggleItem(position);
    }

    /**
     * Flips the tapped row and unchecks the previous one when both places have names and the names
     * differ, so rows are told apart by name rather than identity. Example: tapping "Paris" then
     * "Rome" leaves only Rome checked, and tapping Rome again unchecks it. If either name is
     * empty, the earlier row keeps its state.
     */
    private void toggleItem(int position) {
        if (position >= 0 && position < items.size()) {
            PlaceItem item = items.get(position);
            if (item != null) {
                item.setChecked(!item.isChecked());
                if (checkedItem != null) {
                    Place place = checkedItem.getPlace();
                    Place pItem = item.getPlace();
                    if (pItem != null && place != null) {
                        String old = place.getName();
                        String current = pItem.getName();
                        if (!TextUtils.isEmpty(current) && !TextUtils.isEmpty(old) && !old.equals(current)) {
                            checkedItem.setChecked(false);
                            int oldPosition = items.indexOf(checkedItem);
                            if (oldPosition >= 0) adapter.notifyItemChanged(oldPosition);
                        }
                    }
                }
                checkedItem = item;
                adapter.notifyItemChanged(position);
            }
        }
    }
}
