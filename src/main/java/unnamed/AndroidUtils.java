/*
 * Static Android helpers for text, time, display units, keyboard, location settings, device and
 * version info, error reporting and feed-mode selection. The class holds no mutable state; its
 * only field is a URL pattern compiled once and reused by every extractUrls call. Most methods are
 * independent and read only their arguments, Build constants or system services. reportError,
 * getDeviceId and getFeedMode also read app-wide singletons (TorveVanApp, AccountManager2,
 * AppDataManager) and the default shared preferences. reportError reuses getVersionName and
 * getVersionCode, and isSamsungLollipop uses the private isSdkVersionInRange check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.android.gms.iid.InstanceID;
import com.torvevan.R;
import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import timber.log.Timber;

public final class AndroidUtils {

    private static final Pattern URL_PATTERN = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Both checks are needed: a null or empty string is rejected before the platform email pattern
     * is applied to the whole string.
     */
    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email)
                && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns the body text, or null when the body is null or reading it throws IOException.
     * OkHttp's string() consumes the body, so a given ResponseBody can be read this way only once.
     */
    public static String readBody(ResponseBody response) {
        if (response != null) {
            try {
                return response.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String ensureHttpPrefix(String url) {
        String freshUrl = url.trim();
        if (!freshUrl.startsWith("http")) {
            freshUrl = "http://" + freshUrl;
        }
        return freshUrl.trim();
    }

    /**
     * This is a plain substring test, so any non-empty body containing "success" anywhere counts,
     * for example {"status":"success"}.
     */
    public static boolean isSuccessResponse(String body) {
        return !TextUtils.isEmpty(body) && body.contains("success");
    }

    /**
     * Scans from the end, so with several LoadMoreItem entries the highest index wins. For [a,
     * LoadMoreItem, b] the result is 1. A null or empty list, or one with no LoadMoreItem, gives
     * -1.
     */
    public static int findLastMarkerIndex(List<Object> items) {
        if (items != null && !items.isEmpty()) {
            Object curObject;
            for (int i = items.size() - 1; i >= 0; i--) {
                curObject = items.get(i);
                if (curObject != null
                        && curObject instanceof LoadMoreItem) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean alwaysTrue() {
        return true;
    }

    /**
     * Only whether getPackageInfo finds the package matters; the returned info is discarded. An
     * empty or null name counts as not installed and never reaches the package manager.
     */
    public static boolean isPackageInstalled(Context context,
                                             String packageName) {
        boolean installed;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        } else {
            installed = false;
        }
        return installed;
    }

    /**
     * The result holds the same epoch milliseconds as the input. Setting the calendar's time zone
     * changes only its field view, not the value getTime() returns.
     */
    public static Date toUtc(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(date.getTime());
        return cal.getTime();
    }

    /**
     * Scales x by densityDpi over the 160 dpi baseline. At 480 dpi the factor is 3.0, so x = 10
     * gives 30.0.
     */
    public static float scaleForDensity(float x,
                                        Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (metrics.densityDpi / 160f) * x;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. With density
     * 2.625 and dp 10, 26.25 + 0.5 = 26.75 truncates to 26.
     */
    public static int dpToPx(Context context,
                             int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }

    /**
     * The age is measured against the current clock. Each branch picks a plural-free string
     * resource and passes the whole number of units, rounded down, as its format argument. A null
     * date or context yields "".
     */
    public static String getRelativeTime(Context context,
                                         Date date) {
        String result;
        Calendar c = Calendar.getInstance();
        if (date == null || context == null) {
            result = "";
        } else {
            long diffTime = c.getTimeInMillis() - date.getTime();

            Resources res = context.getResources();
            // The thresholds are 28 days, 7 days, 1 day, 1 hour and 1 minute in milliseconds,
            // tested from largest to smallest. A 10-day age (864000000 ms) fails the 28-day test
            // and gives weeks = 1. A date in the future makes the difference negative, which falls
            // through to "just now".
            if (diffTime >= 2419200000L) {
                result = res.getString(R.string.time_three_weeks_plus);
            } else if (diffTime >= 604800000L) {
                result = res.getString(R.string.time_weeks,
                        diffTime / 604800000L);
            } else if (diffTime >= 86400000L) {
                result = res.getString(R.string.time_days,
                        diffTime / 86400000L);
            } else if (diffTime >= 3600000L) {
                result = res.getString(R.string.time_hours,
                        diffTime / 3600000L);
            } else if (diffTime >= 60000L) {
                result = res.getString(R.string.time_minutes,
                        diffTime / 60000L);
            } else {
                result = res.getString(R.string.time_just_now);
            }
        }
        return result;
    }

    /**
     * Looks up this app's own package. If the lookup fails, the stack trace is printed and 0 is
     * returned instead of throwing.
     */
    public static int getVersionCode(Context context) {
        String packageName = context.getPackageName();
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo != null ? pInfo.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // On lookup failure callers receive this fixed text rather than null.
        return pInfo != null ? pInfo.versionName : "Error getting versionName";
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view,
                                           Drawable drawable) {
        // setBackground exists only from API 16 (Jelly Bean); older devices use the deprecated
        // equivalent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void tintImage(Context context,
                                 ImageView target,
                                 @ColorRes int tintRes) {
        // SRC_IN keeps each pixel's alpha and replaces its color with the resolved tint, so the
        // image shape is kept in a single color.
        target.setColorFilter(ContextCompat.getColor(context, tintRes), PorterDuff.Mode.SRC_IN);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the platform's own "status_bar_height" dimen. An identifier of 0 means it was not
        // found, and then 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds a comma-separated list of double-quoted items with no surrounding brackets. For ["a",
     * "b"] the result is "a","b" with each item in quotes; an empty list gives "". Items are not
     * escaped, so quotes inside an item pass through unchanged.
     */
    public static String joinQuoted(List<String> items) {
        int lastIndex = items.size();

        String s = "";
        int counter = 0;
        for (String item : items) {
            // The comma is omitted only after the element whose counter equals size - 1, so there
            // is no trailing separator.
            s += "\"" + item + "\"" + (counter < lastIndex - 1
                    ? ","
                    : "");
            counter++;
        }

        return s;
    }

    public static int getThemeDimension(Context context,
                                        @AttrRes int resId) {
        int width = 0;
        TypedArray ta = null;
        try {
            // Resolves the attribute against the current theme. A missing or non-dimension value
            // falls back to the default 0.
            ta = context.getTheme().obtainStyledAttributes(new int[]{resId});
            width = ta.getDimensionPixelSize(0, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is returned to the pool even if reading
            // the dimension throws.
            if (ta != null) {
                ta.recycle();
            }
        }
        return width;
    }

    public static String[] extractUrls(String input) {
        List<String> result = new ArrayList<>();

        Matcher matcher = URL_PATTERN.matcher(input);
        while (matcher.find()) {
            result.add(matcher.group());
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Recognises youtube.com and youtube-nocookie.com URLs in /v/, /e/, /embed/, ?v= or &v= form,
     * plus other two-segment paths and youtu.be short links. It returns the 11-character id from
     * capture group 1. Null, blank or unmatched input gives null. The pattern is compiled again on
     * every call.
     */
    public static String extractYoutubeId(String youTubeUrl) {
        String videoId = null;
        if (youTubeUrl != null && youTubeUrl.trim().length() > 0) {
            String pattern = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";

            Pattern compiledPattern = Pattern.compile(pattern,
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = compiledPattern.matcher(youTubeUrl);

            if (matcher.find()) {
                videoId = matcher.group(1);
            }
        }
        return videoId;
    }

    /**
     * Both bounds are inclusive: min 1 and max 6 gives 1 to 6. max must be at least min, otherwise
     * nextInt gets a bound of zero or less and throws IllegalArgumentException.
     */
    public static int randomInRange(int min,
                                    int max) {
        final Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Hiding needs a window token, which comes from the focused view. With no focused view, or a
     * null activity, nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * This toggles rather than shows, so calling it while the keyboard is visible hides it.
     */
    public static void toggleKeyboard(Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Deletes only the direct entries of the directory and logs each delete() result. A path that
     * is not a directory is left alone.
     */
    public static void deleteRecursively(File directory) {
        if (directory.isDirectory())
            for (String child : directory.list())
                Timber.d("file deleted: %s", new File(directory, child).delete());
    }

    public static void openLocationSettings(Fragment fragment,
                                            int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request is started from the host activity. The result therefore arrives in the
        // activity's onActivityResult with this requestCode, and the fragment must be attached for
        // getActivity to be non-null.
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    public static boolean isUserAuthenticated(CurrentUser currentUser) {
        return currentUser != null && !TextUtils.isEmpty(currentUser.getToken());
    }

    public static boolean isLocationEnabled(Context context) {
        // From API 19 the single LOCATION_MODE setting is read. Older versions instead test
        // whether the comma-separated list of allowed providers is non-empty.
        if (Build.VERSION.SDK_INT >= 19) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as 0, which equals LOCATION_MODE_OFF, so location
                // then reports as disabled.
                locationMode = 0;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Maps a level to a map zoom value that falls as the level rises, from 18.5 at level 0 to 10.6
     * at level 13. Any level without a case, including 3, negative numbers and values above 13,
     * returns 15.
     */
    public static float getMapZoom(int level) {
        switch (level) {
            case 0:
                return 18.5f;
            case 1:
                return 17.5f;
            case 2:
                return 16.5f;
            case 4:
                return 14f;
            case 5:
                return 13f;
            case 6:
                return 12.4f;
            case 7:
                return 12f;
            case 8:
                return 11.65f;
            case 9:
                return 11.45f;
            case 10:
                return 11.20f;
            case 11:
                return 11.00f;
            case 12:
                return 10.80f;
            case 13:
                return 10.60f;
        }
        return 15f;
    }

    public static boolean isSamsungLollipop() {
        // True only on Samsung devices running API 21 or 22. The manufacturer name is compared
        // without regard to case.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isSdkVersionInRange(Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private static boolean isSdkVersionInRange(int from,
                                               int to) {
        return Build.VERSION.SDK_INT >= from && Build.VERSION.SDK_INT <= to;
    }

    /**
     * Null items and items without a tag are always skipped. When filterNull is true, a tag is
     * also dropped if its id is empty or equals the fixed banner id. When it is false, every
     * non-null tag is kept as is.
     */
    public static ArrayList<Tag> filterTags(List<TagItem> list,
                                            boolean filterNull) {
        ArrayList<Tag> result = new ArrayList<>();
        for (TagItem ti : list) {
            if (ti != null) {
                Tag tag = ti.getTag();
                if (tag != null) {
                    if (filterNull) {
                        String id = tag.getId();
                        if (!TextUtils.isEmpty(id) && !id.equals("ViralManager#FAKE_USER_ID_BANNER")) {
                            result.add(tag);
                        }
                    } else {
                        result.add(tag);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns -1, 0 or 1 by comparing x and y directly, so it cannot overflow the way subtracting
     * two longs could.
     */
    public static int compareLongs(long x,
                                   long y) {
        int result;
        if (x < y) {
            result = -1;
        } else if (x == y) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Builds one line with the time, user id and name, app version and build, device model and
     * name, and the message, then hands it to ErrorReporter. The time uses the first pattern in
     * ServiceClient.DATE_FORMATS.
     */
    public static void reportError(String msg) {
        try {
            TorveVanApp app = TorveVanApp.getInstance();
            String dateStr = new SimpleDateFormat(ServiceClient.DATE_FORMATS[0],
                    Locale.getDefault()).format(new Date());
            String id = "";
            String fullName = "";
            String appVersionName = "";
            String appVersionCode = "";
            String model = Build.MODEL;
            String device = Build.DEVICE;

            // Without an application instance, the user and version fields stay as empty strings;
            // the model and device are still filled from Build.
            if (app != null) {
                CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
                if (currentUser != null) {
                    id = currentUser.getUserId();
                    fullName = currentUser.getFullname();
                }

                appVersionName = getVersionName(app);
                appVersionCode = String.valueOf(getVersionCode(app));
            }

            ErrorReporter.create(app, true, false,
                    false, null , 0,
                    "YOUR_APP_ID",
                    true).report("time: " + dateStr + " key: request "
                    + " user: " + id + " name: " + fullName + " appVersion: " +
                    appVersionName + " appBuild: " + appVersionCode + " deviceModel: " +
                    model + " deviceName: " + device + " " + "message: " + msg);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Prefers the Google Play services InstanceID. It falls back to the Build-derived string when
     * there is no application instance or the returned id is empty.
     */
    public static String getDeviceId() {
        String result;
        TorveVanApp context = TorveVanApp.getInstance();
        if (context != null) {
            String token = InstanceID.getInstance(context).getId();
            if (!TextUtils.isEmpty(token)) {
                result = token;
            } else {
                result = buildFallbackDeviceId();
            }
        } else {
            result = buildFallbackDeviceId();
        }
        return result;
    }

    private static String buildFallbackDeviceId() {

        // The value is "35" followed by the last digit of the length of each of 13 Build fields,
        // 15 characters in all. It depends only on Build constants, so every call on the same
        // device build returns the same string.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13 digits

        return m_szDevIDShort;
    }

    public static int getDefaultAvatar(int gender) {
        // Only gender 2 selects the female avatar; every other value, including 0 and unknown
        // codes, gets the male one.
        return gender == 2
                ? R.drawable.ic_avatar_default_female
                : R.drawable.ic_avatar_default_male;
    }

    /**
     * The hot feed is chosen only if the hot feed is available and the user either has just
     * registered (per the preference flag) or is anonymous. Otherwise the saved tab position is
     * returned as a string, "0" when none is stored.
     */
    public static String getFeedMode(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isAfterRegistration = prefs.getBoolean("is_after_registration", false);
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        String mode;
        if ((isAfterRegistration || (currentUser != null && currentUser.isUserAnonymous()))
                && AppDataManager.getInstance().isHotFeedAvailable()) {
            mode = FeedMessage.FEED_TYPE_HOT;
        } else {
            int tabPosition = prefs.getInt("main_feed_mode", 0);
            mode = String.valueOf(tabPosition);
        }
        return mode;
    }

    /**
     * Uses reflection to reach the static sCached array in android.text.TextLine and set every
     * slot to null, dropping references held by that cache. If the class, field or value cannot be
     * reached, the stack trace is printed and the array is left untouched.
     */
    public static void clearTextLineCache() {
        Field textLineCachedField = null;
        try {
            Class<?> textLineClass = Class.forName("android.text.TextLine");
            textLineCachedField = textLineClass.getDeclaredField("sCached");
            textLineCachedField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null field means the reflective lookup failed; reading it would throw, so the clearing
        // step is skipped.
        if (textLineCachedField != null) {
            Object textLineCachedArray = null;
            try {
                textLineCachedArray = textLineCachedField.get(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (textLineCachedArray != null) {
                int length = Array.getLength(textLineCachedArray);

                for (int i = 0; i < length; i++) {
                    Array.set(textLineCachedArray, i, null);
                }
            }
        }
    }
}
