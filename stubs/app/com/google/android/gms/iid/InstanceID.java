// Stand-in for Play services' InstanceID: the app instance's id and registration tokens are made on the device and kept in its preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public final class InstanceID {

    private final SharedPreferences mPrefs;

    private InstanceID(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public synchronized String getId() {
        return kept("id", UUID.randomUUID().toString().replace("-", ""));
    }

    /** One token per sender and scope, made the first time it is asked for. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) {
        String id = getId();
        return kept("token|" + authorizedEntity + "|" + scope, id + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    private synchronized String kept(String key, String fresh) {
        String value = mPrefs.getString(key, null);
        if (value == null) {
            value = fresh;
            mPrefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
