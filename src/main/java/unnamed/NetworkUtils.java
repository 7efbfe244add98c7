/*
 * Reports whether the device's active network is connected, and whether that network is Wi-Fi,
 * from the system ConnectivityManager. isOnline uses the application context, and isOnWifi uses
 * the context it is given.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvevan.TorveVanApp;

/**
 * Connectivity of the device, read from the ConnectivityManager.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, so both checks then return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isOnline() {
        NetworkInfo info = activeNetwork(TorveVanApp.getAppContext());
        return info != null && info.isConnected();
    }

    /** The same as isOnline. */
    public static boolean a() {
        return isOnline();
    }

    public static boolean isOnWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network is checked: if mobile data is the connected active network, this
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
