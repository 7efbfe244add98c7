/*
 * Shows a map above a list of nearby venues that come from the search service, and lets the user
 * either open a venue's preview feed or, when the "select_location" argument is set, pick one and
 * hand it back to the calling activity as a Place result. At startup a GoogleApiClient is
 * connected when the device is online and location is on. The first fused location fix centres the
 * map, draws the user's marker and circle, queries venues around it, and then stops updates. The
 * venueItems list is shared with VenueAdapter and is always mutated here and followed by
 * notifyDataSetChanged. The loadingVenues flag blocks list touches from each query until its
 * callback runs.
 */
package com.torvevan.locations.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.locations.TrendingLocationsResponse;
import com.torvevan.feed.PreviewFeedActivity;
import com.torvevan.locations.model.VenueItem;
import com.torvevan.locations.model.VenueLocation;
import com.torvevan.locations.model.VenueObject;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.utils.realm.RealmFloat;
import com.torvevan.views.CustomMapView;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import unnamed.OnItemClickListener;
import unnamed.VenueAdapter;
import unnamed.PermissionRationaleDialog;
import unnamed.AndroidUtils;
import unnamed.NetworkUtils;
import unnamed.DisplayMetricsHelper;
import unnamed.DividerDecoration;
import io.realm.RealmList;
import org.parceler.Parcels;
import timber.log.Timber;

public class AllLocationsFragment extends TorveVanFragment implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        OnItemClickListener {
    /**
     * The same list instance is handed to VenueAdapter in onViewCreated, so every clear or add
     * here must be followed by notifyDataSetChanged for the list view to match.
     */
    private List<VenueItem> venueItems;
    private CustomMapView mapView;
    private GoogleMap googleMap;
    private CurrentUser currentUser;
    /**
     * Height in pixels given to the map view, worked out once in onCreate from the screen size.
     */
    private int mapHeight;
    private View progressContainer;
    /**
     * Text from the search box, sent with every venue query; null or empty means a query with no
     * search term.
     */
    private String searchQuery;
    /**
     * Centre of the visible map, updated on each camera idle and by moveToMyLocation; queries made
     * before either has run do nothing, because queryVenues needs a non-null position.
     */
    private LatLng cameraCenter;
    private VenueAdapter venueAdapter;
    private EditText searchEditText;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    /**
     * Most recent fix from the fused location provider; null until the first onLocationChanged
     * call.
     */
    private Location lastLocation;
    /**
     * Where the my-location marker and circle go; redrawVenueMarkers and resetMarkers draw them
     * again after each googleMap.clear().
     */
    private LatLng myLatLng;
    /**
     * Synthetic list entry for the user's own position with id "my_location_id"; only inserted
     * into the list when selectLocation is true.
     */
    private VenueItem myLocationItem;
    /**
     * The one accuracy circle on the map, kept so that drawAccuracyCircle can remove it before
     * drawing a new one.
     */
    private Circle accuracyCircle;
    /**
     * Set while the "not really local" dialog is up, so that further camera idles do not stack
     * more dialogs.
     */
    private boolean dialogShown = false;
    /**
     * Lets the first camera idle pass without the distance check, since the map starts at an
     * arbitrary position.
     */
    private boolean firstCameraIdle = true;
    /**
     * Set when a venue query starts and cleared by the callback; while true the list's touch
     * listener consumes every touch.
     */
    private boolean loadingVenues = false;
    /**
     * Set by the marker click listener so that the camera move onto a tapped marker does not
     * trigger the distance warning.
     */
    private boolean markerClicked = false;

    /**
     * Read from the "select_location" argument; switches item clicks from opening a preview feed
     * to returning a Place, and puts myLocationItem at the top of results.
     */
    private boolean selectLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        venueItems = new ArrayList<>();

        currentUser = getCurrentUser();

        final DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        // The map height is the screen height less two 68 dp bars and the status bar. For example,
        // with a 1920 px screen, dpToPx(68) giving 204 and a 72 px status bar, this gives 1920 -
        // 408 - 72 = 1440 px.
        mapHeight = displayMetricsHelper.getScreenHeight();
        mapHeight = mapHeight - (int) (displayMetricsHelper.dpToPx(68.0F) * 2.0F) - AndroidUtils
                .getStatusBarHeight(getContext());

        final Bundle args = getArguments();

        // getBoolean gives false when the key is absent, so the fragment defaults to browse mode.
        if (args != null) selectLocation = args.getBoolean("select_location");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_locations, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = (
                (AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // The title is cleared so the toolbar only shows the back icon and the search field
            // from the layout.
            actionBar.setTitle(null);
        }
        toolbar.setNavigationIcon(R.drawable.ic_action_bar_back);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(getActivity()));
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity()).build();
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setHasFixedSize(true);

        // block touches on the list while venues are loading
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return loadingVenues;
            }
        });

        progressContainer = view.findViewById(R.id.progress_container);
        // Shown from the start and hidden only by a successful search response.
        progressContainer.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mapHeight);
        mapView = (CustomMapView) view.findViewById(R.id.map_view);
        // The map view gets the list, presumably so it can coordinate with it; its behaviour lives
        // in CustomMapView.
        mapView.setRecyclerView(recyclerView);
        mapView.setLayoutParams(layoutParams);
        // MapView needs every lifecycle event forwarded by hand; onCreate here is matched by the
        // onResume, onPause, onStop, onDestroy and onLowMemory overrides below.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gMap) {
                // googleMap stays null until this callback runs; the menu handlers check for that,
                // but drawAccuracyCircle and the marker methods use it directly.
                googleMap = gMap;
                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        // The distance check only runs when online; the log line below runs on
                        // every idle.
                        if (NetworkUtils.isOnline()) {
                            LatLngBounds latLngBounds = googleMap.getProjection()
                                    .getVisibleRegion().latLngBounds;
                            if (latLngBounds != null) {
                                cameraCenter = latLngBounds.getCenter();

                                // The warning is skipped when there is no fix yet, on the first
                                // idle, or right after a marker tap. Each of those cases also
                                // clears both one-shot flags, so the next ordinary pan is checked
                                // again.
                                if (lastLocation == null || firstCameraIdle || markerClicked) {
                                    firstCameraIdle = false;
                                    markerClicked = false;
                                } else {
                                    Location googleMapLocation = new Location("gps");
                                    googleMapLocation.setLatitude(cameraCenter.latitude);
                                    googleMapLocation.setLongitude(cameraCenter.longitude);
                                    // The distance from the last fix to the visible centre is in
                                    // metres, as Location.distanceTo returns.
                                    final float distance = lastLocation
                                            .distanceTo(googleMapLocation);

                                    // warn when the camera moved more than 10 km away from the user
                                    if (distance > 10000 && !dialogShown) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                getActivity());
                                        builder.setMessage(getString(
                                                R.string.not_really_local_dialog_msg,
                                                Integer.toString((int) distance / 1000)));
                                        builder.setNegativeButton(android.R.string.cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                            int which) {
                                                        dialog.dismiss();
                                                        // Cancel flies the camera back to the last fix. Only
                                                        // this button clears dialogShown, so no further
                                                        // warning appears until it is pressed.
                                                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                                                .bearing(0).tilt(0).target(
                                                                        new LatLng(lastLocation
                                                                                .getLatitude(),
                                                                                lastLocation
                                                                                        .getLongitude()))
                                                                .zoom(AndroidUtils
                                                                        .getMapZoom(100)).build();
                                                        googleMap.stopAnimation();
                                                        googleMap
                                                                .animateCamera(CameraUpdateFactory
                                                                        .newCameraPosition(
                                                                                cameraPosition));
                                                        dialogShown = false;
                                                    }
                                                });
                                        builder.create().show();
                                        dialogShown = true;
                                    }
                                }
                            }
                        }
                        Timber.d("ON CAMERA IDLE");
                    }
                });
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        markerClicked = true;
                        // Returning false keeps the default marker behaviour, which moves the
                        // camera to the marker; markerClicked makes the next idle skip the
                        // distance check.
                        return false;
                    }
                });
                // Initialises the Maps SDK so that factories such as BitmapDescriptorFactory can
                // be used by the marker code.
                MapsInitializer.initialize(getActivity());
            }
        });

        searchEditText = (EditText) view.findViewById(R.id.search_places);
        searchEditText.clearFocus();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action runs a search; other editor actions are returned unhandled
                // so the default behaviour applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AndroidUtils.hideKeyboard(getActivity());

                    searchQuery = searchEditText.getText().toString();
                    // The search uses the current map centre, not the user's fix, so results
                    // follow wherever the map was panned. An empty query still sends a request,
                    // but queryVenues does not clear the list first.
                    queryVenues(cameraCenter);

                    handled = true;
                }
                return handled;
            }
        });

        venueAdapter = new VenueAdapter(this, venueItems);
        recyclerView.setAdapter(venueAdapter);

        FloatingActionButton fabMyLocation = (FloatingActionButton) view
                .findViewById(R.id.floating_action_btn_my_location);
        fabMyLocation.setOnClickListener(this);

        // Despite its name, isGpsEnabled only checks network connectivity. When offline no
        // GoogleApiClient is built, so the my-location button and startLocationUpdates then do
        // nothing.
        if (isGpsEnabled()) {
            // With location services off, the user is only offered the settings screen. No client
            // is created on this path either, so returning from settings does not start updates by
            // itself.
            if (!AndroidUtils.isLocationEnabled(getActivity().getApplicationContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.turn_on_gps));
                builder.setPositiveButton(getString(R.string.settings),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                // Asks for high-accuracy fixes every 10 s, and no more often than every 5 s.
                // Updates are stopped after the first fix anyway, so these mainly govern how soon
                // that fix arrives.
                locationRequest = new LocationRequest();
                locationRequest.setInterval(10000);
                locationRequest.setFastestInterval(5000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                googleApiClient = new GoogleApiClient.Builder(getAppContext())
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API).build();
                // Connecting leads to onConnected, which calls startLocationUpdates; this is how
                // the first fix is requested without a button press.
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Hides the keyboard each time the fragment returns, since the search field would
        // otherwise keep it open. Location updates are not restarted here after onStop stopped
        // them.
        AndroidUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
        // Stops updates and disconnects the client so no location callbacks reach a stopped
        // fragment.
        stopLocationUpdates();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.check_in_map_type, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the superclass call, so the return value always comes from
        // super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back icon closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.action_map_normal:
                // Map type changes are ignored until onMapReady has stored googleMap.
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                break;
            case R.id.action_map_hybrid:
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
                break;
            case R.id.action_map_terrain:
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is the single entry point for getting a fix. Without permission it asks for it or
     * explains it. With permission and a connected client it requests updates. With permission and
     * a disconnected client it registers the callbacks again and connects, and onConnected then
     * calls this method again, now on the connected path.
     */
    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user
                PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(
                        getActivity());
                // Permission type 1 and request code 1 below both stand for fine location;
                // onRequestPermissionsResult matches case 1.
                rationaleDialog.setPermissionType(1);
                rationaleDialog.show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        } else if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi
                        .requestLocationUpdates(
                                googleApiClient, locationRequest, this);
            } else {
                // The callbacks are registered again because stopLocationUpdates unregistered them
                // before disconnecting; without this, onConnected would never fire after a
                // reconnect.
                googleApiClient.registerConnectionCallbacks(this);
                googleApiClient.registerConnectionFailedListener(this);
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
            int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a one-second delay, permission and connection are checked again before
                    // requesting updates. If the client is not connected by then, no request is
                    // made and the user must press the button again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED && googleApiClient != null
                                    && googleApiClient.isConnected()) {
                                LocationServices.FusedLocationApi
                                        .requestLocationUpdates(
                                                googleApiClient, locationRequest,
                                                AllLocationsFragment.this);
                            }
                        }
                    }, 1000);
                } else {
                    PermissionRationaleDialog rationaleDialog = new PermissionRationaleDialog(
                            getActivity());
                    rationaleDialog.setPermissionType(1);
                    rationaleDialog.show();
                }
                return;
            }
        }
    }

    private void stopLocationUpdates() {
        if (googleApiClient != null) {
            Timber.d("GOOGLE API CLIENT: %s", googleApiClient.isConnected());
            // The callbacks are unregistered before disconnecting, so onConnected and
            // onConnectionFailed are not delivered until startLocationUpdates registers them again.
            if (googleApiClient.isConnected()) {
                try {
                    googleApiClient.unregisterConnectionCallbacks(this);
                    googleApiClient.unregisterConnectionFailedListener(
                            this);
                    // removeLocationUpdates can throw when the client is in an odd state; the
                    // exception is logged so that disconnect still runs.
                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e);
                }

                googleApiClient.disconnect();
            }
        }
    }

    /**
     * Returns the network state only, and shows a request error with a null error when offline.
     */
    private boolean isGpsEnabled() {
        // check network
        boolean isOnline = true;
        if (!NetworkUtils.isOnline()) {
            isOnline = false;
            showRequestError(null);
        }

        return isOnline;
    }

    private void drawAccuracyCircle(LatLng latLng) {
        int colorBlue = Color.parseColor("#660065ff");
        // The radius is a fixed 500 m rather than the fix's reported accuracy. The fill colour
        // comes from the hex string and the stroke is fully transparent, so only the fill shows.
        CircleOptions options = new CircleOptions().center(latLng)
                .radius(500)
                .strokeColor(0x0).fillColor(colorBlue);

        if (accuracyCircle != null) {
            // The old circle is removed so that at most one circle exists; googleMap.clear() also
            // removes it, in which case this remove is on an already-cleared circle.
            accuracyCircle.remove();
        }

        accuracyCircle = googleMap.addCircle(options);
    }

    private void queryVenues(LatLng latLng) {
        // Queries need a logged-in user for the token and a position; otherwise the call does
        // nothing and loadingVenues is left unchanged.
        if (currentUser != null && latLng != null) {
            Timber.d("QUERY FOURSQUARE: %s", searchQuery);
            // Only a search with text clears the list and shows the progress view right away.
            // Plain location queries keep the old results visible until the response replaces
            // them.
            if (!TextUtils.isEmpty(searchQuery)) {
                venueItems.clear();
                venueAdapter.notifyDataSetChanged();
                progressContainer.setVisibility(View.VISIBLE);
            }
            // The touch listener on the list reads this and consumes touches until searchCallback
            // sets it back to false.
            loadingVenues = true;
            ServiceClient.getInstance().getSearchService()
                    .findPlace(currentUser.getToken(), latLng.latitude, latLng.longitude, searchQuery)
                    .enqueue(searchCallback);
        }
    }

    /**
     * Runs after every new fix and does nothing without one. The order matters: myLocationItem is
     * built before the query is sent, so it exists when the asynchronous callback inserts it at
     * the top of the list.
     */
    private void moveToMyLocation() {
        if (lastLocation != null) {
            cameraCenter = new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude());

            // This runs the geocoder synchronously inside this call, via lookupAddress.
            createMyLocationItem(cameraCenter);

            queryVenues(cameraCenter);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .bearing(0).tilt(0).target(cameraCenter)
                    .zoom(AndroidUtils.getMapZoom(100)).build();
            drawAccuracyCircle(cameraCenter);
            myLatLng = cameraCenter;
            // This marker is added directly, and every googleMap.clear() in the marker methods
            // removes it; those methods redraw it from myLatLng.
            googleMap.addMarker(new MarkerOptions()
                    .position(myLatLng)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_my_location)));
            googleMap.stopAnimation();
            googleMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition));
        }
    }

    private void createMyLocationItem(LatLng latLng) {
        // getString needs an attached fragment; if it is not attached, myLocationItem keeps its
        // previous value, which may be null.
        if (isAdded()) {
            VenueObject venueObject = new VenueObject();
            // onItemClick looks for this id to return only coordinates instead of full venue
            // details.
            venueObject.setId("my_location_id");
            venueObject.setName(getString(R.string.share_location));
            VenueLocation venueLocation = new VenueLocation();
            String address = lookupAddress(latLng);
            venueLocation.setAddress(address);
            venueLocation.setLatitude(latLng.latitude);
            venueLocation.setLongitude(latLng.longitude);
            venueObject.setLocation(venueLocation);
            myLocationItem = new VenueItem(venueObject, 0);
        }
    }

    /**
     * The result is "" when offline, when geocoding fails or when there are no results. It is null
     * when the first result has no address lines, since getMaxAddressLineIndex is then -1.
     * Otherwise the lines are joined with single spaces: "1 Main St" and "Springfield" give "1
     * Main St Springfield".
     */
    private String lookupAddress(LatLng latLng) {
        String locationStr = "";
        if (NetworkUtils.isOnline()) {
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // The null here marks "no line yet", so the first line is used as is and each
                // later one is appended after a space.
                locationStr = null;
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    String addrLine = address.getAddressLine(i);
                    if (locationStr != null) {
                        addrLine = locationStr.concat(" " + addrLine);
                    }
                    locationStr = addrLine;
                }
            }
        }
        return locationStr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floating_action_btn_my_location:
                startLocationUpdates();
                break;
        }
    }

    /**
     * Clears all markers and circles, then adds a flat pin for each item that has an object and a
     * location, and redraws the user's circle and marker last. Null entries, such as a null
     * myLocationItem inserted in select mode before any fix, are skipped.
     */
    private void redrawVenueMarkers() {
        googleMap.clear();
        for (VenueItem venueItem : venueItems) {
            if (venueItem == null) {
                continue;
            }
            VenueObject venueObject = venueItem.getVenueObject();
            if (venueObject == null) {
                continue;
            }
            VenueLocation venueLocation = venueObject.getLocation();
            if (venueLocation == null) {
                continue;
            }

            MarkerOptions markerOptions = new MarkerOptions()
                    .title(venueObject.getName())
                    .snippet(formatLocationAddress(venueLocation))
                    .draggable(false).position(new LatLng(venueLocation.getLatitude(),
                            venueLocation.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_foursquare))
                    .flat(true);
            googleMap.addMarker(markerOptions);
        }
        if (myLatLng != null) {
            drawAccuracyCircle(myLatLng);
            googleMap.addMarker(new MarkerOptions()
                    .position(myLatLng)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_my_location)));
        }
    }

    /**
     * Like redrawVenueMarkers, but leaves out the venue pins; used before the list is refilled, so
     * stale pins vanish even if the redraw is not reached.
     */
    private void resetMarkers() {
        googleMap.clear();
        if (myLatLng != null) {
            drawAccuracyCircle(myLatLng);
            googleMap.addMarker(new MarkerOptions()
                    .position(myLatLng)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_my_location)));
        }
    }

    /**
     * Joins the non-null address, city and country with ", ". For example, address "5 Elm St",
     * city null and country "France" give "5 Elm St, France". It returns null when all three are
     * null.
     */
    private String formatLocationAddress(VenueLocation location) {
        String address = null;
        if (location.getAddress() != null) {
            address = location.getAddress();
        }
        if (location.getCity() != null) {
            if (address == null) {
                address = location.getCity();
            } else {
                address += ", " + location.getCity();
            }
        }
        if (location.getCountry() != null) {
            if (address == null) {
                address = location.getCountry();
            } else {
                address += ", " + location.getCountry();
            }
        }
        return address;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Also reached after each reconnect made by startLocationUpdates, which is what requests
        // the next fix.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each press of the my-location button gives one fix: the map moves there and venues are
        // queried, then updates stop and the client disconnects until the next press.
        this.lastLocation = location;
        moveToMyLocation();
        stopLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Handles every venue query. The count decides between showing results and showing only the
     * banner entry. Nothing runs when the fragment is detached or the body is null, and in that
     * case loadingVenues and the progress view keep their current state.
     */
    private final WrappedCallback<TrendingLocationsResponse> searchCallback = new WrappedCallback<TrendingLocationsResponse>() {
        @Override
        public void onResponse(Response<TrendingLocationsResponse> response) {
            if (isAdded()) {
                TrendingLocationsResponse trendingLocationsResponse = response.body();
                if (trendingLocationsResponse != null) {

                    if (trendingLocationsResponse.getCount() > 0) {

                        List<VenueObject> objects = trendingLocationsResponse.getPlaces();
                        // Old pins are cleared only when places actually arrived; the later
                        // redrawVenueMarkers call clears the map again in any case.
                        if (!objects.isEmpty()) {
                            resetMarkers();
                        }
                        // Both branches clear the list the same way, so the search text has no
                        // effect here.
                        if (TextUtils.isEmpty(searchQuery)) {
                            venueItems.clear();
                            venueAdapter.notifyDataSetChanged();
                        } else {
                            venueItems.clear();
                            venueAdapter.notifyDataSetChanged();
                        }

                        for (VenueObject resultData : objects) {
                            venueItems.add(new VenueItem(resultData, 0));
                        }
                        // A result with a positive count but an empty places list still leaves one
                        // banner entry, so the list is never empty.
                        if (venueItems.size() == 0) {
                            venueItems.add(new VenueItem(
                                    new VenueObject("ViralManager#FAKE_USER_ID_BANNER"),
                                    0));
                        }

                        // In select mode the user's own position is always the first row; it is
                        // null if no fix has arrived yet.
                        if (selectLocation)
                            venueItems.add(0, myLocationItem);

                        progressContainer.setVisibility(View.GONE);
                        venueAdapter.notifyDataSetChanged();
                        loadingVenues = false;

                        // Pins are redrawn from the final list, so in select mode myLocationItem
                        // also gets a venue pin.
                        redrawVenueMarkers();
                    } else {
                        // With a count of zero the list holds only the optional my-location row
                        // and the banner; the map markers are left as they were.
                        progressContainer.setVisibility(View.GONE);
                        venueItems.clear();

                        if (selectLocation)
                            venueItems.add(0, myLocationItem);

                        venueItems.add(new VenueItem(
                                new VenueObject("ViralManager#FAKE_USER_ID_BANNER"),
                                0));
                        venueAdapter.notifyDataSetChanged();
                        loadingVenues = false;
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            if (isAdded()) {
                // The list is unlocked, but the progress view keeps whatever visibility it had.
                loadingVenues = false;

                showRequestError(error);
            }
        }
    };

    @Override
    public void onItemClick(View view, Bundle data) {
        if (data == null)
            return;
        // The position comes from the adapter's bundle and is checked against the current list
        // size, because the list can be replaced between the tap and this call.
        int position = data.getInt("position");
        if (position < 0 || position >= venueItems.size())
            return;

        VenueItem venueItem = venueItems.get(position);
        if (venueItem == null) {
            return;
        }
        VenueObject venueObject = venueItem.getVenueObject();
        if (venueObject == null) {
            return;
        }

        if (!selectLocation) {
            VenueLocation location = venueObject.getLocation();
            // A venue counts as local when its reported distance is at most 10000, the same
            // threshold as the camera warning. A missing location counts as not local.
            boolean local = location != null && location.getDistance() <= 10000;

            Intent nextActivityIntent = new Intent(view.getContext(), PreviewFeedActivity.class);
            nextActivityIntent.putExtra("venue_object", venueObject);
            nextActivityIntent.putExtra("is_location_local", local);
            startActivity(nextActivityIntent);
        } else {
            // Select mode needs coordinates; a venue without a location is ignored, and the
            // activity stays open.
            VenueLocation venueLocation = venueObject.getLocation();
            if (venueLocation == null)
                return;
            Place item = new Place();
            Intent data1 = new Intent();
            String venueId = venueObject.getId();
            // Full details are copied only for real venues. The my-location row, or a venue with
            // an empty id, yields a Place that holds only coordinates.
            if (!TextUtils.isEmpty(venueId) && !venueId.equals("my_location_id")) {
                String venueAddress = venueLocation.getAddress();
                // With no plain address, the formatted address lines are joined with ", ", so ["1
                // Main St", "Springfield"] becomes "1 Main St, Springfield". Any failure leaves
                // the address empty.
                if (TextUtils.isEmpty(venueAddress)) {
                    String[] formattedAddress = venueLocation.getFormattedAddress();
                    if (formattedAddress != null && formattedAddress.length > 0) {
                        try {
                            venueAddress = TextUtils.join(", ", formattedAddress);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
                item.setAddress(venueAddress);
                item.setName(venueObject.getName());
                item.setId(venueObject.getId());
                Direction direction = new Direction();
                direction.setAddress(venueLocation.getAddress());
                direction.setCc(venueLocation.getCc());
                direction.setCity(venueLocation.getCity());
                direction.setCountry(venueLocation.getCountry());
                direction.setCrossStreet(venueLocation.getCrossStreet());
                direction.setPostalCode(venueLocation.getPostalCode());
                direction.setState(venueLocation.getState());
                item.setDirection(direction);

                // The Place's category list is reused if it exists, otherwise a new unmanaged
                // RealmList is made. It is cleared first, so only the venue's own categories end
                // up in it.
                RealmList<Category> categories = item.getCategories();
                if (categories == null)
                    categories = new RealmList<>();
                categories.clear();

                List<Category> categories2 = venueObject.getCategories();
                if (categories2 != null)
                    categories.addAll(categories2);
                item.setCategories(categories);
            }
            // Coordinates are stored as a two-element list, latitude then longitude, narrowed from
            // double to float.
            RealmList<RealmFloat> location = new RealmList<>();
            location.add(new RealmFloat((float) venueLocation.getLatitude()));
            location.add(new RealmFloat((float) venueLocation.getLongitude()));
            item.setLocation(location);

            // The caller reads the result from the "location_item" extra via Parcels. Finishing
            // right after setResult makes the calling activity receive it at once.
            data1.putExtra("location_item", Parcels.wrap(item));
            getActivity().setResult(Activity.RESULT_OK, data1);
            getActivity().finish();
        }
    }
}
