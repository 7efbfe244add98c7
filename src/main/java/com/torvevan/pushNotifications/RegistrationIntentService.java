package com.torvevan.pushNotifications;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.torvevan.R;
import com.torvevan.user.model.realm.CurrentUser;

import unnamed.AccountManager2;

public class RegistrationIntentService extends IntentService {

    private String mToken;

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        // The user token is read once per service instance. With no user or an anonymous one it
        // stays null, and every intent is ignored.
        if (currentUser != null && !currentUser.isUserAnonymous()) {
            mToken = currentUser.getToken();
        }
    }

    /**
     * This method is invoked on the worker thread with a request to process.
     * Only one Intent is processed at a time, but the processing happens on a
     * worker thread that runs independently from other application logic.
     * So, if this code takes a long time, it will hold up other requests to
     * the same IntentService, but it will not hold up anything else.
     * When all requests have been handled, the IntentService stops itself,
     * so you should not call {@link #stopSelf}.
     *
     * @param intent The value passed to {@link
     *               Context#startService(Intent)}.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (mToken != null) {
                InstanceID instanceID = InstanceID.getInstance(this);
                // This is a blocking network call, which is why it runs in onHandleIntent on the
                // worker thread.
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                // The request is only enqueued, so the token is stored whether or not the backend
                // accepts it. The application context is passed because it outlives this service,
                // which stops after the intent is handled.
                PushNotificationsHelper.sendRegistrationIdToBackend(getApplicationContext(), mToken, token);
                PushNotificationsHelper.storeRegistrationId(getApplicationContext(), token);
            }
        } catch (Exception e) {
            // Any failure, including one from getToken, is only printed, and nothing is stored.
            e.printStackTrace();
        }
    }
}
