/*
 * Handles push registration by checking Google Play services, keeping the GCM registration ID with
 * the app version code in private SharedPreferences, and registering or unregistering that ID with
 * the backend. registerInBackground starts RegistrationIntentService, which fetches a token,
 * passes it to sendRegistrationIdToBackend and then to storeRegistrationId. getRegistrationId
 * returns a stored ID only while the saved version code equals the installed one. An app update
 * therefore makes it report no ID until a new one is stored.
 */
package com.torvevan.pushNotifications;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.torvevan.api.APIs;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;
import unnamed.NetworkUtils;
import timber.log.Timber;

public class PushNotificationsHelper {

    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * This is the request code for the error dialog, and the resolution result comes back to the
     * activity with this code.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static boolean checkPlayServices(Activity activity) {
        boolean result = true;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int googlePlayServicesStatusCode = googleAPI.isGooglePlayServicesAvailable(activity);
        // Any status other than success yields false, and the dialog is shown only when the user
        // can resolve the error.
        if (googlePlayServicesStatusCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(googlePlayServicesStatusCode)) {
                Dialog dialog = googleAPI.getErrorDialog(activity, googlePlayServicesStatusCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST);

                dialog.show();
            }
            result = false;
        }

        return result;
    }

    /**
     * Gets the current registration ID for application on GCM service.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);

        // A missing key reads as the empty string, which gives the same result as an empty stored
        // ID.
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }

        // Check if app was updated; if so, ignore the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = PushNotificationsHelper.getAppVersion(context);
        // For example, an ID stored under version code 12 is ignored once the app reports 13, even
        // though it stays in the preferences.
        if (registeredVersion != currentVersion) {
            return "";
        }

        return registrationId;
    }

    public static void removeRegistrationId(Context context) {
        SharedPreferences preferences = getGCMPreferences(context);
        // Only the ID is removed; the stored version code stays.
        preferences.edit().remove(PROPERTY_REG_ID).apply();
    }

    /**
     * @param context application's context.
     * @return Application's {@code SharedPreferences}.
     */
    private static SharedPreferences getGCMPreferences(Context context) {
        // One preferences file, named after this class, holds both keys for every method here.
        return context.getSharedPreferences(PushNotificationsHelper.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // This versionCode is the integer that a stored registration ID is checked against.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static void registerInBackground(Context context) {
        context.startService(new Intent(context, RegistrationIntentService.class));
    }

    /**
     * The version code is saved alongside the ID, so getRegistrationId accepts the ID until the
     * next app update.
     */
    static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    public static void sendRegistrationIdToBackend(final Context context, final String userToken, final String regId) {
        // The call is enqueued and this method returns at once, with the result arriving in the
        // callback below.
        ServiceClient.getInstance()
                .getNotificationsService()
                .registerForPushNotifications(userToken, regId, "Android")
                .enqueue(new WrappedCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        ResponseBody apiResponse = response.body();
                        if (apiResponse != null) {
                            try {
                                String jsonStringResponse = apiResponse.string();
                                // Success is only logged, and a body without the word success is
                                // ignored with no retry.
                                if (!TextUtils.isEmpty(jsonStringResponse) && jsonStringResponse.contains("success")) {
                                    Timber.d("SUCCESS REGISTERING PUSH TOKEN");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Each failure schedules one new attempt 10 seconds later. Retries therefore
                    // repeat without limit while requests keep failing, and the chain stops once a
                    // check finds the device offline.
                    @Override
                    public void onFailure(Throwable t, RequestError error) {
                        // Retry after a delay while the device is online
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkUtils.isOnline() && context != null) {
                                    sendRegistrationIdToBackend(context, userToken, regId);
                                }
                            }
                        }, 10000);
                    }
                });
    }

    public static void unregisterForNotifications(String userToken, String deviceId, Callback<ResponseBody> deletePushTokenCallback) {
        APIs.NotificationsService notificationsService = ServiceClient.getInstance().getNotificationsService();
        // With no notifications service or no user token, the request is skipped and the callback
        // is never invoked.
        if (notificationsService != null && userToken != null) {
            notificationsService.unregisterForPushNotifications(userToken, deviceId).enqueue(deletePushTokenCallback);
        }
    }
}
