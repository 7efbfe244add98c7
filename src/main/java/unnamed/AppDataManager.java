package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvevan.TorveVanApp;
import com.torvevan.user.model.realm.CurrentUser;

/**
 * Flags the app keeps per install in its own preferences file; cleared on logout.
 */
public class AppDataManager {

    private static AppDataManager instance;

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return TorveVanApp.getAppContext().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public void clearAll() {
        clearData();
    }

    public void clearData() {
        prefs().edit().clear().apply();
    }

    /** The notifications were fetched, so only a new push count asks for another sync. */
    public void clearCache() {
        prefs().edit().putBoolean("sync_pending", false).apply();
    }

    public boolean shouldSync() {
        return prefs().getBoolean("sync_pending", true);
    }

    public boolean isFacebookUser() {
        CurrentUser user = AccountManager2.getInstance().getCurrentUser();
        return user != null && "Facebook".equalsIgnoreCase(user.getSocialNetwork());
    }

    public void onFacebookTokenRefreshed() {
        prefs().edit().putLong("facebook_token_refreshed", System.currentTimeMillis()).apply();
    }

    /** The hot feed ranks posts around the user, so it needs a known location. */
    public boolean isHotFeedAvailable() {
        return LocationTracker.getInstance(TorveVanApp.getAppContext()).getLastLocation() != null;
    }

    public boolean shouldFetchSuperTags() {
        return !prefs().getBoolean("super_tags_fetched", false);
    }

    public void setSuperTagsFetched() {
        prefs().edit().putBoolean("super_tags_fetched", true).apply();
    }

    public boolean shouldShowLocationDialog() {
        return !prefs().getBoolean("location_dialog_shown", false);
    }

    public void setLocationDialogShown() {
        prefs().edit().putBoolean("location_dialog_shown", true).apply();
    }

    public boolean shouldShowContactsDialog() {
        return !prefs().getBoolean("contacts_dialog_shown", false);
    }

    public void setContactsDialogShown() {
        prefs().edit().putBoolean("contacts_dialog_shown", true).apply();
    }
}
