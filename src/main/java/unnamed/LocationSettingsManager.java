/*
 * Checks whether the device's location settings can serve a high-accuracy location request through
 * Google Play services, and reports the outcome to a listener. setContext builds and connects a
 * fresh client and settings builder. checkSettings then sends the request, and its result callback
 * calls the listener and tears the client down. Because teardown nulls the client, builder and
 * context, each check needs a new setContext call first. A suspended or failed connection also
 * tears everything down, after which checkSettings does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import timber.log.Timber;

public final class LocationSettingsManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Receives the check outcome; it is called only for the three status codes handled in
     * checkSettings, and only when a listener is set.
     */
    public interface LocationSettingsListener {
        void onSettingsUnavailable();
        void onSettingsSatisfied();
    }

    private GoogleApiClient apiClient;
    private LocationSettingsRequest.Builder settingsBuilder;
    private Context context;
    private LocationSettingsListener listener;

    /**
     * Returns this so it can be chained with setContext; the result callback reads the field when
     * it fires, so the listener must be set before then.
     */
    public LocationSettingsManager setListener(LocationSettingsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passing null keeps any earlier client and builder, since connectClient does nothing without
     * a context.
     */
    public LocationSettingsManager setContext(Context context) {
        this.context = context;
        connectClient();
        return this;
    }

    private void connectClient() {
        if (context != null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            // connect is asynchronous, so checkSettings may be called before onConnected has
            // fired.
            apiClient.connect();

            // Create the LocationRequest object
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Intervals are in milliseconds: 30 * 1000 gives a 30 s preferred interval, and 5 *
            // 1000 gives a 5 s fastest interval.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);

            settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        }
    }

    public void checkSettings() {
        // Does nothing unless setContext has run since the last teardown.
        if (context != null && apiClient != null && settingsBuilder != null) {
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsBuilder.build());
            result.setResultCallback(new ResultCallback() {

                @Override
                public void onResult(Result result) {
                    onSettingsResult((LocationSettingsResult) result);
                }

                public void onSettingsResult(LocationSettingsResult result) {

                    final Status status = result.getStatus();

                    Timber.i("status result: %s /  message: %s", status.getStatusCode(), status.getStatusMessage());

                    // Status codes other than these three call no listener method, but the client
                    // is still torn down below.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            Timber.i("success");
                            if (listener != null) {
                                listener.onSettingsSatisfied();
                            }
                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            if (listener != null) {
                                Timber.i("resolution required");
                                listener.onSettingsUnavailable();
                            }
                            break;


                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Timber.i("onError");
                            if (listener != null) {
                                listener.onSettingsUnavailable();
                            }
                            break;
                    }

                    // Runs after every result, so the manager is single-use until setContext is
                    // called again.
                    disconnectClient();

                }
            });
        }
    }

    private void disconnectClient() {

        if (apiClient != null && apiClient.isConnected()) {
            // check the connectivity before disconnecting, avoid a NullPointer Exception
            apiClient.disconnect();
        }

        // Nulling these fields makes checkSettings a no-op until the next setContext.
        apiClient = null;
        settingsBuilder = null;
        context = null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Timber.i("ON CONNECTED");
    }

    @Override
    public void onConnectionSuspended(int i) {
        disconnectClient();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        disconnectClient();
    }
}
