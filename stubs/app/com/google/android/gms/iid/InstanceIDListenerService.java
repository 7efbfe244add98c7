// Stand-in for Play services' InstanceIDListenerService: the service Play services would start when tokens must be renewed; the stand-in tokens never are.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
