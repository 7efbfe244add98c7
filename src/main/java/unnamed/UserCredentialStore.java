/*
 * Saves a password string and reads a stored user back through app preferences, using a Gson set
 * up here. That Gson handles only fields marked with Expose. It writes GregorianCalendar values as
 * UTC dates and uses the service client's serializer for Calendar.
 */
package unnamed;

import android.content.Context;

import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.User;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class UserCredentialStore {

    private static final String PASSWORD_KEY = "secure_pass";
    private static final String USER_KEY = "secure_user";

    private final AppPreferences mPrefs;
    private final Gson mGson;

    public UserCredentialStore(Context context) {
        mPrefs = new AppPreferences(context);
        mGson = new GsonBuilder()
                .registerTypeAdapter(GregorianCalendar.class, new GregorianCalendarSerializer())
                .registerTypeAdapter(Calendar.class, new ServiceClient.DateSerializer())
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    /**
     * Stores the given password.
     */
    public void savePassword(String password) {
        // apply writes in the background, so the value may not be on disk yet when this returns.
        mPrefs.edit().putString(PASSWORD_KEY, password).apply();
    }

    /**
     * With no stored user the default empty string is parsed, and Gson returns null for it.
     */
    public User loadUser() {
        String userJson = mPrefs.getString(USER_KEY, "");
        return mGson.fromJson(userJson, User.class);
    }

    static final class GregorianCalendarSerializer implements JsonSerializer<GregorianCalendar> {
        private GregorianCalendarSerializer() {

        }

        @Override
        public JsonElement serialize(GregorianCalendar src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes yyyy-MM-dd with no time part. The day is taken in UTC, so 01:00 local time in
            // UTC+2 falls on the previous UTC day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = simpleDateFormat.format(src.getTime());
            return new JsonPrimitive(date);
        }
    }
}
