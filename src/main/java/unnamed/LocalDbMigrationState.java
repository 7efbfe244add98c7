package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers that the old local database was moved into Realm, so the upgrade runs once per install.
 */
public final class LocalDbMigrationState {

    private static final String KEY_UPGRADED = "torveVan_local_db_upgraded";

    private LocalDbMigrationState() {}

    public static boolean isUpgraded(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_UPGRADED, false);
    }

    public static void markUpgraded(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_UPGRADED, true).apply();
    }
}
