// Stand-in for the Facebook SDK's AccessToken: the current token is kept in the app's preferences, as the SDK keeps it.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class AccessToken {

    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken accessToken);

        void OnTokenRefreshFailed(FacebookException exception);
    }

    private static final String KEY_CURRENT = "current_token";

    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public static AccessToken getCurrentAccessToken() {
        String token = prefs().getString(KEY_CURRENT, null);
        return token == null ? null : new AccessToken(token);
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        prefs().edit().putString(KEY_CURRENT, accessToken == null ? null : accessToken.mToken).apply();
    }

    /** Tokens made on the device don't expire, so a refresh hands back the current one. */
    public static void refreshCurrentAccessTokenAsync(final AccessTokenRefreshCallback callback) {
        final AccessToken current = getCurrentAccessToken();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                callback.OnTokenRefreshed(current);
            } else {
                callback.OnTokenRefreshFailed(new FacebookException("No current access token to refresh"));
            }
        });
    }

    private static SharedPreferences prefs() {
        return FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager", Context.MODE_PRIVATE);
    }
}
