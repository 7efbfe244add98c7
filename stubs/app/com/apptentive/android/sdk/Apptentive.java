// Stand-in for the Apptentive SDK: keeps the key and the person data it is given; its message center shows nothing, it only logs who would see it.
package com.apptentive.android.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Apptentive {

    private static String sApiKey;
    private static String sPersonEmail;
    private static String sPersonName;
    private static final Map<String, String> sPersonData = new HashMap<>();

    private Apptentive() {
    }

    public static synchronized void register(Application application, String apiKey) {
        sApiKey = apiKey;
    }

    public static synchronized void setPersonEmail(String email) {
        sPersonEmail = email;
    }

    public static synchronized void setPersonName(String name) {
        sPersonName = name;
    }

    public static synchronized void addCustomPersonData(String key, String value) {
        sPersonData.put(key, value);
    }

    public static synchronized boolean showMessageCenter(Context context) {
        Log.i("Apptentive", "message center (key " + sApiKey + ") for " + sPersonName + " <" + sPersonEmail + "> "
                + sPersonData);
        return sApiKey != null;
    }
}
