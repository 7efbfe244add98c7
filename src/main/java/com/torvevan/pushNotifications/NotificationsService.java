/*
 * A started, unbound service that logs its creation and destruction and broadcasts the
 * com.torvevan.start action when it is destroyed.
 */
package com.torvevan.pushNotifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import timber.log.Timber;

public class NotificationsService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("NOTIFICATIONS SERVICE ON START");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed; the
        // intent is not read here.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("NOTIFICATIONS SERVICE ON DESTROY");
        // Sends the com.torvevan.start action whenever the service is destroyed.
        sendBroadcast(new Intent("com.torvevan.start"));
    }
}
