// Stand-in for the Facebook SDK's FacebookSdk: keeps the application context the other stand-ins store their state in.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context sContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        sContext = context.getApplicationContext();
    }

    static Context getApplicationContext() {
        if (sContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return sContext;
    }
}
