/*
 * Searches places as the user types, lets the user pick one, then saves it as the current user's
 * city and location in Realm and returns to HomeActivity. Results come in pages from a Retrofit
 * call whose callback appends PlaceItem rows to the places list behind PlaceAdapter. A trailing
 * row of type 1 marks that more may load, and the endless scroll listener then asks for the next
 * page. A changed query clears the list and starts again at offset zero, and every new search
 * first cancels the previous call, so one call at a time is in flight.
 */
package com.torvevan.locations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.locations.LocationResponse;
import com.torvevan.feed.HomeActivity;
import com.torvevan.locations.model.PlaceItem;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.FeedPreferences;
import unnamed.OnItemClickListener;
import unnamed.PlaceAdapter;
import unnamed.LocationTracker;
import unnamed.PlaceConverter;
import unnamed.RealmModels;
import unnamed.DividerDecoration;
import io.realm.Realm;
import io.realm.RealmList;
import timber.log.Timber;

public class SearchLocationsActivity extends YLActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * True while a call is in flight; it stops scroll-triggered paging from asking for the same
     * page twice.
     */
    private boolean isSearching = false;
    /**
     * Position of the checked row in places, or -1 when nothing is selected; it is kept in step
     * with selectedPlace.
     */
    private int selectedIndex = -1;
    /**
     * Query of the rows now in the list; comparing a new query with it decides whether
     * searchPlaces appends a page or starts over.
     */
    private String lastQuery = "";
    private Call<LocationResponse> searchCall;
    private PlaceAdapter placesAdapter;
    private CurrentUser currentUser;
    private Place selectedPlace;
    private EditText searchField;
    private TextView emptyTextView;
    private ProgressBar progressBar;
    /**
     * Backing list shared with placesAdapter. Rows of type 0 hold a Place, and a type 1 row with
     * no place is the loading indicator, added only at the end.
     */
    private final ArrayList<PlaceItem> places = new ArrayList<>();

    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int current_page) {
            if (!isSearching) {
                // Reuses the current text, so the query equals lastQuery and the call appends the
                // next page instead of resetting.
                searchPlaces(searchField.getText().toString());
            }
        }
    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (searchCall != null) {
                // searchPlaces cancels the call as well; the new text then resets the list if it
                // differs from lastQuery.
                searchCall.cancel();
            }
            searchPlaces(searchField.getText().toString());
        }
    };

    private final WrappedCallback<LocationResponse> searchCallback = new WrappedCallback<LocationResponse>() {
        @Override
        public void onResponse(Response<LocationResponse> response) {
            LocationResponse result = response.body();
            if (result != null) {
                // The flag is cleared here only when the response has a body.
                isSearching = false;

                int newItemsCount = result.getCount();
                Timber.d("count: %s", newItemsCount);

                // A positive count appends the page; a count of zero ends paging by removing the
                // loading row.
                if (newItemsCount > 0) {
                    List<Place> nplaces = result.getPlaces();
                    if (nplaces != null) {
                        //Remove progress item
                        removeLoadingItem();

                        //Append new places to the list
                        for (Place place : nplaces) {
                            if (place != null) {
                                places.add(new PlaceItem(place, 0, false));
                            }
                        }

                        // A full page means more results may follow
                        if (newItemsCount == 20) {
                            // Example: 20 earlier places plus a full page of 20 give 41 rows, the
                            // last one being the loading row that searchPlaces skips when it works
                            // out the next offset.
                            places.add(new PlaceItem(null, 1, false));
                        }

                        progressBar.setVisibility(View.GONE);
                        emptyTextView.setVisibility(View.GONE);

                        placesAdapter.notifyDataSetChanged();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    removeLoadingItem();

                    //Show no items view
                    if (places.size() == 0) {
                        emptyTextView.setVisibility(View.VISIBLE);
                        emptyTextView.setText(getString(R.string.no_locations_found));
                    }

                    placesAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            isSearching = false;
            handleRequestError(error);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);

        setupToolbar(this);
        toolbar.setNavigationIcon(null);

        currentUser = getCurrentUser();
        placesAdapter = new PlaceAdapter(this, places);

        Button approveBtn = (Button) findViewById(R.id.btn_approve);
        approveBtn.setOnClickListener(this);

        //Search input
        searchField = (EditText) findViewById(R.id.search_locations);
        searchField.addTextChangedListener(searchTextWatcher);

        emptyTextView = (TextView) findViewById(R.id.empty_text_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        WrapperLinearLayoutManager mLayoutManager = new WrapperLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        scrollListener.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(placesAdapter);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(this).build();
        recyclerView.addItemDecoration(itemDecoration);

        // Passing lastQuery itself keeps the reset branch in searchPlaces from running; with an
        // empty list the call asks for offset 0 and no last id.
        searchPlaces(lastQuery);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause stops a late response from being applied to the list while the
        // screen is paused.
        if (searchCall != null) {
            searchCall.cancel();
        }
    }

    /**
     * Removes the trailing loading row, if there is one, so a new page or the empty state can
     * replace it; rows of type 0 are never removed here.
     */
    private void removeLoadingItem() {
        if (places.size() > 0) {
            int pos = places.size() - 1;
            if (pos >= 0) {
                PlaceItem p = places.get(pos);
                if (p != null && p.getType() == 1) {
                    places.remove(pos);
                }
            }
        }
    }

    private void searchPlaces(String query) {
        // Without a signed-in user nothing is requested and the list stays as it is.
        if (currentUser != null) {
            if (searchCall != null) {
                searchCall.cancel();
            }
            String token = currentUser.getToken();
            // offset and lastId tell the server where the next page starts: by default the row
            // count and the id of the last place.
            int offset = places.size();

            String lastId = null;
            if (places.size() > 0) {
                int lastIdx = places.size() - 1;
                PlaceItem last = places.get(lastIdx);
                if (last != null) {
                    // A trailing loading row is not counted: 20 places plus the loading row give
                    // offset 20 and the id of the 20th place.
                    if (last.getType() == 1) {
                        int previousElementIdx = places.size() - 2;
                        if (previousElementIdx >= 0) {
                            PlaceItem previousElement = places.get(previousElementIdx);
                            if (previousElement != null && previousElement.getType() == 0) {
                                Place place = previousElement.getPlace();
                                lastId = place != null ? place.getId() : null;
                                offset = (places.size() - 1);
                            }
                        }
                    } else {
                        Place place = last.getPlace();
                        lastId = place != null ? place.getId() : null;
                    }
                }
            }

            // A different query drops all rows, the selection and the paging values, and asks for
            // a first page.
            if (!lastQuery.equals(query)) {
                lastId = null;
                // The old row count, loading row included, is taken before clearing, so the adapter
                // is told how many rows were removed.
                int removedCount = places.size();
                places.clear();
                placesAdapter.notifyItemRangeRemoved(0, removedCount);
                selectedIndex = -1;
                selectedPlace = null;
                offset = 0;
                progressBar.setVisibility(View.VISIBLE);
                lastQuery = query;
            }

            isSearching = true;

            // The call is kept so the next search, a text change or onPause can cancel it;
            // searchCallback handles the response.
            searchCall = ServiceClient.getInstance().getSearchService().searchPlace(token, query, null, lastId, offset);
            searchCall.enqueue(searchCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approve:
                // Without a selection the approve button only shows a toast.
                if (selectedPlace != null) {
                    if (currentUser != null) {
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            // executeTransaction runs the block synchronously, so the data is
                            // written before HomeActivity is started below.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    CurrentLocations currentLocations = realm.where(CurrentLocations.class)
                                            .equalTo("primaryKey", currentUser.getUserId()).findFirst();
                                    if (currentLocations == null) {
                                        currentLocations = realm.createObject(CurrentLocations.class, currentUser.getUserId());
                                    }

                                    if (selectedPlace != null) {
                                        UserPlace place = PlaceConverter.toUserPlace(selectedPlace);
                                        if (place != null) {

                                            // The converted place is inserted or updated in Realm,
                                            // and the managed copy becomes the user's city.
                                            currentLocations.setCity(realm.copyToRealmOrUpdate(place));
                                            FeedPreferences.getInstance().saveCityIds(place, null);
                                        }

                                        // Location is stored as [latitude, longitude]
                                        RealmList<RealmFloat> locationArray = selectedPlace.getLocation();
                                        if (locationArray != null && locationArray.size() == 2) {
                                            // Index 0 is saved as latitude and index 1 as
                                            // longitude; any other size leaves the tracked
                                            // location unchanged.
                                            LocationTracker.getInstance(getApplicationContext())
                                                    .saveLocation(locationArray.get(0).getValue(), locationArray.get(1).getValue());
                                        }

                                        realm.insertOrUpdate(currentLocations);
                                    }

                                    RealmModels.registerRealmClasses(realm);
                                }
                            });
                        } finally {
                            // Closing in finally releases the instance even when the transaction
                            // throws.
                            if (realm != null) {
                                if (!realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        }
                    }

                    // Navigation happens whenever a place is selected, even when there was no user
                    // and nothing was saved.
                    Intent intent = new Intent(this, HomeActivity.class);
                    // CLEAR_TOP brings back a HomeActivity that is already in the stack instead of
                    // stacking a new one, and hide_locations_dialog is passed as true.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("hide_locations_dialog", true);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.search_locations_no_selected), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, Bundle data) {
        Timber.i("ON ITEM CLICK");
        // The adapter passes the row's position in the bundle under position; values outside the
        // list are ignored.
        int clickedIndex = data.getInt("position");
        if (clickedIndex >= 0 && clickedIndex < places.size()) {
            PlaceItem item = places.get(clickedIndex);
            if (item != null) {
                // Only one row can be selected: the clicked row's check is flipped, and the row
                // selected before is unchecked.
                item.setChecked(!item.isChecked());

                if (selectedIndex != -1 && selectedIndex >= 0 && selectedIndex < places.size()) {
                    PlaceItem nitem = places.get(selectedIndex);
                    if (nitem != null) {
                        nitem.setChecked(false);
                        placesAdapter.notifyItemChanged(selectedIndex);

                        // Clicking the selected row again deselects it: with selectedIndex 3,
                        // clicking row 3 flips it off, nitem and item are the same row, so the
                        // selection is cleared and the method returns.
                        if (nitem.equals(item)) {
                            selectedIndex = -1;
                            selectedPlace = null;
                            return;
                        }
                    }
                }

                // Otherwise, with row 3 selected and row 5 clicked, row 3 is unchecked, row 5
                // becomes selected and its place is kept for approval.
                selectedIndex = clickedIndex;
                placesAdapter.notifyItemChanged(clickedIndex);

                selectedPlace = item.getPlace();
            }
        }
    }
}
