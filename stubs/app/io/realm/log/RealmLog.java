// Stand-in for Realm's io.realm.log.RealmLog: writes to android.util.Log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    public static void debug(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }

    // The names the obfuscated callers use.

}
