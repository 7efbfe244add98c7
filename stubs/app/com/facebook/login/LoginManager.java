// Stand-in for the Facebook SDK's LoginManager: sign-in succeeds at once with the device's own Facebook account, whose token is made on the device the first time and kept.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> mCallback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoginBehavior(LoginBehavior behavior) {
        // There is no Facebook app or web page to choose between.
    }

    /** The screen that registered last is the one signing in, so its callback gets the result. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    /** The same token every time, so the backend knows the account again after a log out. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences prefs = activity.getSharedPreferences("com.facebook.login.LoginManager", Context.MODE_PRIVATE);
        String token = prefs.getString("account_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("account_token", token).apply();
        }
        final AccessToken accessToken = new AccessToken(token);
        AccessToken.setCurrentAccessToken(accessToken);
        final FacebookCallback<LoginResult> callback = mCallback;
        if (callback != null) {
            // The SDK answers after the sign-in screen closes, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new LoginResult(accessToken)));
        }
    }
}
