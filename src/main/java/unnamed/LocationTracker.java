/*
 * Process-wide singleton that gets a device location from Google Play services' fused location
 * provider, caches it in memory and in default SharedPreferences, and reports it to the server.
 * startLocationUpdates connects the GoogleApiClient, and onConnected either uses the provider's
 * last known fix or requests periodic updates that arrive in onLocationChanged. Each fix passes
 * through saveLocation and then sendLocationToServer. That method posts a UserLocationFetched
 * event, queries the user's current locations, stores a non-empty reply in Realm on a background
 * thread, and then calls stopLocationUpdates on a response, on a failure, or when no user is
 * signed in. The isRunning and canRequestUpdates flags block repeated starts and starts without
 * permission.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.locations.UserCurrentLocationsResponse;
import com.torvevan.eventbus.location.UserLocationFetched;
import com.torvevan.locations.model.realm.CurrentLocations;
import com.torvevan.user.model.realm.CurrentUser;

import io.realm.Realm;

import retrofit2.Response;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class LocationTracker
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile LocationTracker instance = null;

    private final SharedPreferences preferences;
    /**
     * A single editor is created once and reused by every saveLocation call, where apply writes
     * asynchronously.
     */
    private final SharedPreferences.Editor preferencesEditor;

    private final GoogleApiClient apiClient;
    private final LocationRequest locationRequest;

    /**
     * The in-memory fix. When it is null, getLastLocation falls back to the coordinates saved in
     * preferences.
     */
    private Location lastLocation;

    /**
     * Set when connect is called and cleared only by stopLocationUpdates, so repeated starts in
     * between do not reconnect.
     */
    private boolean isRunning = false;
    /**
     * Mirrors the fine-location permission as last checked by getInstance.
     */
    private boolean canRequestUpdates = true;

    /**
     * Lint's uncommitted-edit warning is suppressed because the editor is kept in a field and
     * applied later in saveLocation.
     */
    @SuppressLint("CommitPrefEdits")
    private LocationTracker(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();

        // Asks for an update every 10 s, never faster than every 5 s, at high accuracy. The
        // request is used only when the provider has no last known fix at connect time.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The tracker registers itself for connection and failure callbacks, and location work
        // begins in onConnected, not here.
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void setCanRequestUpdates(boolean canRequestUpdates) {
        this.canRequestUpdates = canRequestUpdates;
    }

    /**
     * Lazily builds the singleton, and only the first caller's Context creates the preferences and
     * the client. The permission flag is re-read on every call, so a granted or revoked
     * fine-location permission takes effect the next time any caller gets the instance.
     */
    public static LocationTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationTracker.class) {
                if (instance == null) {
                    instance = new LocationTracker(context);
                }
            }
        }
        boolean canRequestUpdates =
                (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
        instance.setCanRequestUpdates(canRequestUpdates);
        return instance;
    }

    /**
     * Connects only when not already running, when permission is granted and when the client
     * exists. isRunning is set immediately, so a second call before onConnected does nothing.
     */
    public synchronized void startLocationUpdates() {
        Timber.i("startLocationsUpdate isRunning: %s / canRequestLocationsUpdate: %s / isGoogleClientNull: %s", isRunning, canRequestUpdates, apiClient != null);
        if (!isRunning && canRequestUpdates && apiClient != null) {
            apiClient.connect();
            isRunning = true;
        }
    }

    /**
     * When nothing is held in memory, rebuilds a Location from the coordinates saved by
     * saveLocation and caches it. Zero is the default getFloat returns when no coordinate was
     * saved, so a stored 0 in either coordinate counts as absent and null is returned.
     */
    public Location getLastLocation() {
        Timber.d("LAST LOCATION NULL: %s", (lastLocation == null));
        if (lastLocation == null) {
            float lat = preferences.getFloat("last_location_latitude", 0f);
            float lng = preferences.getFloat("last_location_longitude", 0f);
            Timber.d("lat: %s / long: %s", lat, lng);
            if (lat != 0 && lng != 0) {
                lastLocation = new Location("torveVan");
                lastLocation.setLatitude(lat);
                lastLocation.setLongitude(lng);
            }
        }
        return lastLocation;
    }

    /**
     * Fills lastLocation only when it is empty, so an existing in-memory fix is not replaced here;
     * onLocationChanged assigns the new fix before calling this. The coordinates, already narrowed
     * to float by the callers, are written to preferences so getLastLocation can restore them
     * after a restart.
     */
    public void saveLocation(float latitude, float longitude) {
        if (lastLocation == null) {
            Timber.v("mLastLocation == null");
            lastLocation = new Location("torveVan");
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
        }
        if (preferencesEditor != null) {
            Timber.v("set latitude: %s /  longitude: %s", latitude, longitude);
            preferencesEditor.putFloat("last_location_latitude", latitude);
            preferencesEditor.putFloat("last_location_longitude", longitude);
            preferencesEditor.apply();
        }
    }

    /**
     * Clears only the in-memory copy. The saved preferences remain, so the next getLastLocation
     * call restores them.
     */
    public void clearLastLocation() {
        lastLocation = null;
    }

    /**
     * Posts the fix on the default EventBus before any network work. Only a signed-in user's token
     * triggers the server query; with no user, updates simply stop.
     */
    private void sendLocationToServer(final Location location) {
        EventBus.getDefault().post(new UserLocationFetched(location));
        final CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        if (currentUser != null) {
            ServiceClient.getInstance()
                    .getLocationsService()
                    .getUserCurrentLocation(currentUser.getToken(),
                            location.getLatitude(), location.getLongitude())
                    .enqueue(new WrappedCallback<UserCurrentLocationsResponse>() {
                        @Override
                        public void onResponse(final Response<UserCurrentLocationsResponse> response) {
                            // The response is handled on a new thread, which opens and closes its
                            // own Realm instance, because Realm instances are tied to the thread
                            // that opened them.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    UserCurrentLocationsResponse body = response.body();
                                    if (body != null) {
                                        final CurrentLocations currentLocations = body.getLocation();
                                        if (currentLocations != null) {
                                            if (!currentLocations.isEmpty()) {
                                                Realm realm = null;
                                                try {
                                                    realm = Realm.getDefaultInstance();
                                                    // In a single transaction, the row stored under this
                                                    // user's id is cleared through deleteAllFromRealm,
                                                    // and the reply is then keyed to the same id and
                                                    // copied in, so this user's locations are replaced,
                                                    // not appended.
                                                    realm.executeTransaction(new Realm.Transaction() {
                                                        @Override
                                                        public void execute(Realm realm) {
                                                            CurrentLocations locations = realm.where(CurrentLocations.class)
                                                                    .equalTo("primaryKey", currentUser.getUserId())
                                                                    .findFirst();
                                                            if (locations != null) {
                                                                locations.deleteAllFromRealm();
                                                            }
                                                            currentLocations.setPrimaryKey(currentUser.getUserId());
                                                            realm.copyToRealmOrUpdate(currentLocations);
                                                        }
                                                    });
                                                } finally {
                                                    // Closed in finally so that the thread's Realm
                                                    // instance is released even when the transaction
                                                    // throws.
                                                    if (realm != null && !realm.isClosed()) {
                                                        realm.close();
                                                    }
                                                }
                                            } else {
                                                // An empty reply is only logged, and whatever was
                                                // stored earlier is kept.
                                                Timber.e("CurrentUser: %s locations empty [latitude: %s. longitude: %s]",
                                                        currentUser.getFullname(), location.getLatitude(), location.getLongitude());
                                            }
                                        }
                                    }
                                    // Reached for a null body and for an empty list as well, so
                                    // every response that gets this far disconnects the client.
                                    stopLocationUpdates();
                                }
                            }).start();
                        }

                        @Override
                        public void onFailure(Throwable t, RequestError error) {
                            // A failed request also ends the updates, the same as a response does.
                            stopLocationUpdates();
                        }
                    });

        } else {
            stopLocationUpdates();
        }
    }

    /**
     * Removes the listener and disconnects only when the client is connected. isRunning is reset
     * in every case, so a start that never connected can be tried again. Exceptions from
     * removeLocationUpdates are swallowed so that disconnect still runs.
     */
    public synchronized void stopLocationUpdates() {
        if (apiClient != null && apiClient.isConnected()) {
            Timber.i("DISCONNECT LOCATION SERVICE");
            try {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            } catch (Exception e) {
            }
            apiClient.disconnect();
        }
        isRunning = false;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Timber.i("onConnected canRequestLocationUpdates: %s", canRequestUpdates);
        // Checks the flag again because getInstance may have changed it after the connect was
        // issued.
        if (canRequestUpdates && apiClient != null && apiClient.isConnected()) {
            // A cached fix from the provider is used at once. Periodic updates are requested only
            // when the provider has no fix.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                Timber.i("requestLocationUpdates");
            } else {
                Timber.v("LAST LOCATION IS NOT NULL");
                // Narrowed to float because preferences store floats, which keeps about seven
                // significant digits.
                saveLocation((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude());
                sendLocationToServer(lastLocation);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged. isRunning stays true, so startLocationUpdates will not reconnect until
        // stopLocationUpdates resets it.
        Timber.i("onConnectionSuspended: %s", i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logged. isRunning stays true after a failed connect, so later starts are ignored
        // until stopLocationUpdates runs.
        if (connectionResult != null) {
            Timber.i("onConnectionFailed: %s", connectionResult.getErrorMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Timber.i("onLocationChanged");
        // Assigned before saveLocation because saveLocation leaves an existing lastLocation
        // unchanged.
        lastLocation = location;
        saveLocation((float) location.getLatitude(), (float) location.getLongitude());
        sendLocationToServer(location);
    }
}
