// Stand-in for the Apptentive SDK: keeps the key and the person data it is given; its message center is a plain dialog
// where the user writes a message, and the sent messages are kept here, as the service would receive them.
package com.apptentive.android.sdk;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Apptentive {

    private static String sApiKey;
    private static String sPersonEmail;
    private static String sPersonName;
    private static final Map<String, String> sPersonData = new HashMap<>();
    private static final List<String> sMessages = new ArrayList<>();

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

    /** Shows the message center only once the app has registered, as the SDK does. */
    public static synchronized boolean showMessageCenter(Context context) {
        if (sApiKey == null) {
            return false;
        }
        final EditText message = new EditText(context);
        message.setHint("Write a message");
        new AlertDialog.Builder(context)
                .setTitle("Message Center")
                .setView(message)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = message.getText().toString().trim();
                        // An empty message is not sent.
                        if (!TextUtils.isEmpty(text)) {
                            synchronized (Apptentive.class) {
                                sMessages.add(text);
                            }
                            Log.i("Apptentive", "message from " + sPersonName + " <" + sPersonEmail + ">: " + text);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    /** The messages sent from the message center, oldest first: what the service has received. */
    public static synchronized List<String> getSentMessages() {
        return new ArrayList<>(sMessages);
    }
}
