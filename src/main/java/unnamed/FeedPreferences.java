/*
 * Keeps feed settings in the app's default shared preferences through one lazily created instance:
 * the selected and nearby city ids, the main feed mode as an int, and a default range that also
 * drives a display label. Getters reopen the preferences if the constructor found no application
 * instance. Setters write through the editor made in the constructor, so the application must
 * exist before the first getInstance call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.user.model.realm.UserPlace;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class FeedPreferences {

    private static FeedPreferences instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * Created on the first call and reused afterwards, so the constructor's preference lookup is
     * never retried.
     */
    public static FeedPreferences getInstance() {
        if (instance == null) {
            instance = new FeedPreferences();
        }
        return instance;
    }

    @SuppressLint("CommitPrefEdits")
    private FeedPreferences() {
        if (TorveVanApp.getInstance() != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(
                    TorveVanApp.getInstance());
            editor = preferences.edit();
        }
    }

    /**
     * Saving list of cities ids
     *
     * @param mCity selected city
     * @param mNearbyCities collection of near cities
     */
    public void saveCityIds(UserPlace mCity, List<UserPlace> mNearbyCities) {
        // A null city writes nothing and leaves the previous list in place; otherwise the selected
        // city's id comes first, then each non-null nearby city in list order.
        if (mCity != null) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(mCity.getId());
            if (mNearbyCities != null && !mNearbyCities.isEmpty()) {
                for (UserPlace item : mNearbyCities) {
                    if (item != null) {
                        ids.add(item.getId());
                    }
                }
            }
            String result = AndroidUtils.joinQuoted(ids);
            Timber.d("CITY IDS SET: %s", result);
            // SharedPreferences.apply saves asynchronously, so the value is visible to getters at
            // once but may reach disk later.
            editor.putString("city_ids", result).apply();
        }
    }

    public int getMainFeedMode() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(
                    TorveVanApp.getInstance());
        }
        return preferences.getInt("main_feed_mode", 0);
    }

    public void setDefaultRange(float range) {
        editor.putFloat("default_range", range).apply();
    }

    public float getDefaultRange() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(
                    TorveVanApp.getInstance());
        }
        // Falls back to 30 when no range has been saved.
        return preferences.getFloat("default_range", 30.0F);
    }

    /**
     * get range label built from the default range
     * @param context - context
     * @return range label in metres below 1 km, else in kilometres
     */
    public String getRangeLabel(Context context) {
        String label;
        float defaultRange = getDefaultRange();
        // Worked values: a stored 0.5 gives dr 5.0, and the int cast applies before the
        // multiplication, so 5 * 100 gives "500" metres; 0.25 gives 2.5, then 2, then "200"; 12.7
        // gives "12" kilometres.
        if (defaultRange < 1.0F) {
            float dr = defaultRange * 10;
            Timber.d("DR: %s", dr);
            label = context.getString(R.string.distance_in_metres,
                    String.valueOf((int) dr * 100));
        } else {
            label = context.getString(R.string.distance_in_kilometres,
                    String.valueOf((int) defaultRange));
        }
        return label;
    }

    public void setMainFeedMode(String feedMode) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so callers
        // must pass the mode as a numeric string.
        editor.putInt("main_feed_mode",
                Integer.parseInt(feedMode)).apply();
    }
}
