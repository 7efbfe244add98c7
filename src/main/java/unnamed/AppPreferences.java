package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private settings file for credentials and keys, apart from the default preferences
 * that logout clears.
 */
public class AppPreferences {

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("torveVan_secure", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public SharedPreferences.Editor editor() {
        return prefs.edit();
    }
}
