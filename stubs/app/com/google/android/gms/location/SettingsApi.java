// Stand-in for Play services' location SettingsApi: checks the request's providers against Android's LocationManager.
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest request) {
        LocationManager manager = FusedLocationProviderApi.locationManager(client);
        for (LocationRequest locationRequest : request.mRequests) {
            String needed = locationRequest.getProviders()[0];
            if (!manager.isProviderEnabled(needed)) {
                // The user can switch it on in the device's location settings.
                return new PendingResult<>(new LocationSettingsResult(new Status(
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location provider " + needed + " is off")));
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS, null)));
    }
}
