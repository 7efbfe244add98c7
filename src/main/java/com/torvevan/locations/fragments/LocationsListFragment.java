/*
 * Shows the current user's stored places from a Realm record as a checkable list, filtered by the
 * activity's search field, and returns the chosen places to the calling activity as its result.
 * Each filter pass rebuilds the list from the CurrentLocations record keyed by the user id, then
 * checks the rows given in the launch arguments again. When the record holds no neighborhoods but
 * has a city, the first pass fetches that city's neighborhoods from the server, writes them into
 * the record and filters again. Only one row can be checked at a time unless the "no_limits"
 * argument is present, in which case any number of rows may be checked.
 */
package com.torvevan.locations.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.locations.model.LocationItem;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.UserPlace;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.OnButtonClickListener;
import unnamed.OnItemClickListener;
import unnamed.LocationAdapter;
import unnamed.DialogHelper;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.DividerDecoration;
import io.realm.Realm;
import org.parceler.Parcels;
import timber.log.Timber;

public class LocationsListFragment extends TorveVanFragment implements OnButtonClickListener, OnItemClickListener {

    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps reading the same instance.
     */
    private final List<LocationItem> locationItems = new ArrayList<>();

    private LocationAdapter adapter;
    private NestedScrollView nestedScrollView;
    private ProgressBar progressBar;
    /**
     * The single chosen row in single-choice mode, taken from the arguments or set by taps; null
     * means nothing is chosen.
     */
    private LocationItem selectedLocation;
    private List<UserPlace> initialLocations;
    private Realm realm;
    /**
     * Adapter position of the chosen row in single-choice mode, or -1 before any match; used to
     * uncheck that row when another one is picked.
     */
    private int selectedIndex = -1;
    /**
     * Limits the neighborhood fetch to one attempt per fragment instance; on later passes the city
     * itself is listed instead.
     */
    private boolean cityFetchStarted = false;
    /**
     * True when the "no_limits" key is present, whatever its value; switches both tapping and the
     * Done action to multi-select.
     */
    private boolean noLimits = false;
    private CurrentUser currentUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        // The host must be a RealmActivity, or this cast throws ClassCastException; the Realm it
        // returns serves every query and write in this fragment.
        RealmActivity activity = (RealmActivity) context;
        realm = activity.loadLikedUsers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable("locations");
            // Places listed here are checked again on every filter pass.
            initialLocations = (List<UserPlace>) Parcels.unwrap(parcelable);
            noLimits = arguments.containsKey("no_limits");
            parcelable = arguments.getParcelable("locations_to_post_list");
            UserPlace location = (UserPlace) Parcels.unwrap(parcelable);
            if (location != null) selectedLocation = new LocationItem(location, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_locations_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.locations_recycler_view);
        final WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity()).build());
        adapter = new LocationAdapter(this, locationItems);
        recyclerView.setAdapter(adapter);

        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        // Hidden until the first filter pass decides whether any row matches; it is the container
        // shown when the list is empty.
        nestedScrollView.setVisibility(View.GONE);
        //now configure no location state container layout
        final LinearLayout noLocationWrapper = (LinearLayout) view.findViewById(R.id.no_location_wrapper);
        final DisplayMetricsHelper metrics = new DisplayMetricsHelper(getActivity());
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) noLocationWrapper.getLayoutParams();
        // Each side margin is a quarter of the screen width, so the empty-state content spans the
        // middle half: on a 1080-pixel-wide screen that is 270 pixels per side and 540 in the
        // middle.
        final int margins = metrics.getScreenWidth() / 4;
        layoutParams.setMargins(margins, 0, margins, 0);

        // The search field lives in the activity's layout, not this fragment's, and the cast
        // assumes the view with that id is an EditText.
        final View activityView = getActivity().findViewById(R.id.search_places);
        final EditText editText = (EditText) activityView;
        editText.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs the filter again over the stored places with the full current
                // text.
                if (s != null) filterLocations(s.toString());
            }
        });
        // The first pass uses an empty query, so it lists every stored place and may start the
        // neighborhood fetch.
        filterLocations("");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case (R.id.action_done): {
                // Single-choice mode returns one place under "location_object"; with nothing
                // chosen the user sees a dialog and the screen stays open.
                if (!noLimits) {
                    if (selectedLocation != null) {
                        final Intent intent = new Intent();
                        UserPlace s = selectedLocation.getUserPlace();
                        Parcelable p = Parcels.wrap(s);
                        intent.putExtra("location_object", p);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        DialogHelper.showOkDialog(getActivity(), getString(R.string.select_at_least_one_location));
                    }
                } else {
                    // Multi-select mode returns every checked row that has a non-null place under
                    // "locations", possibly an empty list, so Done always finishes the activity in
                    // this mode.
                    List<UserPlace> list = new ArrayList<>();
                    for (LocationItem i : locationItems) {
                        if (i != null && i.getIsChecked() == 1) {
                            UserPlace place = i.getUserPlace();
                            if (place != null) {
                                Timber.d("IS CHECKED: %s", place.getName());
                                list.add(place);
                            }
                        }
                    }
                    Timber.d("SIZE: %s", list.size());
                    final Intent intent = new Intent();
                    Parcelable p = Parcels.wrap(list);
                    intent.putExtra("locations", p);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            }
        }
        // Returns false even after handling Done, so the event is not reported as consumed.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onItemClick(View v, Bundle args) {
        // Row taps and button taps both go through the same toggle, so they behave the same way.
        toggleSelection(args);
    }

    @Override
    public void onButtonClick(View v, Bundle args) {
        toggleSelection(args);
    }

    /**
     * Clears the list, collects matching places from the stored record, marks the preset ones,
     * then switches the empty state. A place matches when the query is empty or its name contains
     * the query, ignoring case: query "park" matches "Central Park", while a place with an empty
     * name matches only the empty query.
     */
    private void filterLocations(String query) {
        locationItems.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The record is looked up with the user id as its primary key; if none exists, the list
        // stays empty and the empty state is shown.
        CurrentLocations locations = realm.where(CurrentLocations.class).equalTo("primaryKey", currentUser.getUserId()).findFirst();
        if (locations != null) {
            UserPlace neighborhood = locations.getNeighborhood();
            if (neighborhood != null) {
                String name = neighborhood.getName();
                if (TextUtils.isEmpty(query) || (!TextUtils.isEmpty(name) && name.toLowerCase().contains(query.toLowerCase()))) {
                    LocationItem locationItem = new LocationItem(neighborhood, 0);
                    // contains relies on LocationItem.equals, so a place that is both the single
                    // neighborhood and a member of the neighborhoods list is added once.
                    if (!locationItems.contains(locationItem)) locationItems.add(locationItem);
                }
            }
            List<UserPlace> neighborhoods = locations.getNeighborhoods();
            if (neighborhoods != null && !neighborhoods.isEmpty()) {
                for (UserPlace place : neighborhoods) {
                    if (place != null) {
                        String placeName = place.getName();
                        if (TextUtils.isEmpty(query) || (!TextUtils.isEmpty(placeName) && placeName.toLowerCase().contains(query.toLowerCase()))) {
                            LocationItem locationItem = new LocationItem(place, 0);
                            if (!locationItems.contains(locationItem)) locationItems.add(locationItem);
                        }
                    }
                }
            } else {
                // The city is used only when the record has no neighborhoods.
                UserPlace city = locations.getCity();
                if (city != null) {
                    // On the first such pass the fetch starts and the method returns early,
                    // leaving the progress bar visible and the list empty until the callback
                    // filters again.
                    if (!cityFetchStarted) {
                        cityFetchStarted = true;
                        locationItems.clear();
                        progressBar.setVisibility(View.VISIBLE);
                        if (nestedScrollView != null) nestedScrollView.setVisibility(View.GONE);
                        loadNeighborhoods(city.getId());
                        return;
                    } else {
                        // Once the fetch has been tried, the city itself becomes a candidate row,
                        // next to the single neighborhood if one exists.
                        String cityName = city.getName();
                        if (TextUtils.isEmpty(query) || (!TextUtils.isEmpty(cityName) && cityName.toLowerCase().contains(query.toLowerCase()))) {
                            LocationItem locationItem = new LocationItem(city, 0);
                            if (!locationItems.contains(locationItem)) locationItems.add(locationItem);
                        }
                    }
                }
            }
        }
        // Only the first row whose place equals the preset choice is checked and recorded in
        // selectedIndex.
        if (selectedLocation != null) {
            for (int i = 0; i < locationItems.size(); i++) {
                LocationItem item = locationItems.get(i);
                if (item != null) {
                    UserPlace place = item.getUserPlace();
                    if (place != null && place.equals(selectedLocation.getUserPlace())) {
                        item.setIsChecked(1);
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
        // Rows are new objects on every pass, so the places passed in at launch are checked again
        // each time.
        if (initialLocations != null && !initialLocations.isEmpty()) {
            for (int i = 0; i < locationItems.size(); i++) {
                LocationItem item = locationItems.get(i);
                if (item != null) {
                    UserPlace place = item.getUserPlace();
                    if (place != null && initialLocations.contains(place)) {
                        item.setIsChecked(1);
                    }
                }
            }
        }

        if (nestedScrollView != null)
            nestedScrollView.setVisibility(locationItems.isEmpty() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);
        // Because the list was fully reset above, all rows from position 0 are reported to the
        // adapter as newly inserted.
        if (adapter != null) adapter.notifyItemRangeInserted(0, locationItems.size());
    }

    /**
     * In single-choice mode at most one row stays checked: tapping the chosen row unchecks it and
     * clears the choice, and tapping another row first unchecks the row at selectedIndex. Example:
     * rows A and B with A chosen at 0; tapping B at 1 unchecks A, checks B and sets selectedIndex
     * to 1. In multi-select mode the tapped row simply flips.
     */
    private void toggleSelection(Bundle args) {

        if (args != null) {
            // A missing "position" reads as 0; positions outside the list are ignored by the check
            // below.
            int position = args.getInt("position");

            if (position >= 0 && position < locationItems.size()) {
                LocationItem item = locationItems.get(position);
                if (item != null) {
                    int checked = item.getIsChecked();
                    if (!noLimits) {
                        UserPlace place = item.getUserPlace();
                        if (selectedLocation == null) {
                            if (place != null) {
                                selectedLocation = item;
                                selectedIndex = position;
                                item.setIsChecked(checked == 1 ? 0 : 1);
                                adapter.notifyItemChanged(position);
                            }
                        } else if (selectedLocation.equals(item)) {
                            // Tapping the chosen row clears the choice only if the row was
                            // checked; an unchecked chosen row becomes checked and stays chosen.
                            if (checked == 1) selectedLocation = null;
                            item.setIsChecked(checked == 1 ? 0 : 1);
                            adapter.notifyItemChanged(position);
                        } else {
                            // selectedIndex can point past the current list after a narrower
                            // filter; in that case only the new row is updated.
                            if (selectedIndex != -1 && selectedIndex >= 0 && selectedIndex < locationItems.size()) {
                                LocationItem i = locationItems.get(selectedIndex);
                                i.setIsChecked(0);
                                adapter.notifyItemChanged(selectedIndex);
                            }
                            selectedLocation = item;
                            item.setIsChecked(1);
                            adapter.notifyItemChanged(position);
                            selectedIndex = position;
                        }
                    } else {
                        item.setIsChecked(checked == 1 ? 0 : 1);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Fetches the city's neighborhoods and, when some arrive, stores them in the user's
     * CurrentLocations record, so the next filter pass takes the neighborhoods branch.
     */
    private void loadNeighborhoods(String cityId) {
        if (NetworkUtils.isOnline()) {
            Call<CurrentLocations> call = ServiceClient.getInstance().getLocationsService().getHoods(currentUser.getToken(), cityId);
            call.enqueue(new WrappedCallback<CurrentLocations>() {
                @Override
                public void onResponse(Response<CurrentLocations> response) {
                    // Skips the work if the fragment was removed while the request ran, because
                    // the views and the Realm belong to the attached fragment.
                    if (LocationsListFragment.this.isAdded()) {
                        CurrentLocations location = response.body();
                        if (location != null) {
                            final List<UserPlace> neighborhoods = location.getNeighborhoods();
                            if (neighborhoods != null && !neighborhoods.isEmpty()) {
                                final CurrentLocations cl = realm.where(CurrentLocations.class).equalTo("primaryKey", currentUser.getUserId()).findFirst();
                                if (cl != null) {
                                    // The write runs in a transaction on this fragment's Realm;
                                    // copyToRealmOrUpdate matches on the primary key, so the
                                    // existing record is updated.
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm database) {
                                            cl.setNeighborhoods(neighborhoods);
                                            database.copyToRealmOrUpdate(cl);
                                        }
                                    });
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            // Filters again with an empty query, so the list shows every stored
                            // place regardless of any text typed in the meantime.
                            filterLocations("");
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, RequestError error) {
                    // After a failure cityFetchStarted stays true, so the new pass lists the city
                    // instead of retrying the fetch.
                    if (LocationsListFragment.this.isAdded()) filterLocations("");
                }
            });
        } else {
            // When offline no request is made, and the city is listed at once.
            progressBar.setVisibility(View.GONE);
            filterLocations("");
        }
    }
}
