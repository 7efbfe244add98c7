/*
 * Routes an app launch to either the home feed or the welcome screen, then finishes so it never
 * stays on the back stack. Before routing, it stores the app version code in the default
 * preferences and starts conversion tracking on a separate thread. The user comes from
 * AccountManager2, or else from UserCredentialStore. In the second case that user becomes the
 * current user and cached app data is cleared.
 */
package com.torvevan.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.torvevan.feed.HomeActivity;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.welcome.WelcomeActivity;

import unnamed.AccountManager2;
import unnamed.AndroidUtils;
import unnamed.AppDataManager;
import unnamed.ConversionTracker;
import unnamed.UserCredentialStore;
import timber.log.Timber;

public class StartActivity extends AppCompatActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Context context = this;

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();

    int versionCode = AndroidUtils.getVersionCode(this);
    // A version code of 0 is not stored.
    if (versionCode != 0) {
      editor.putInt("torveVan_last_app_version_code", versionCode).apply();
    }

    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // Runs off the main thread. Catching Throwable keeps any failure inside this thread.
          ConversionTracker.trackConversion(
              context.getApplicationContext(),
              "YOUR_CONVERSION_ID",
              "remarketing-all-users",
              "0",
              true);
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }).start();

    CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
    Timber.d("USER NOT NUL: %s", currentUser != null);

    if (currentUser == null) {
      User user = new UserCredentialStore(getApplicationContext()).loadUser();
      if (user != null) {
        currentUser = User.getCurrentUser(user);
        AccountManager2.getInstance().saveCurrentUser(currentUser);
        AppDataManager.getInstance().clearAll();
      }
    }

    if (currentUser != null) {
      Timber.d("USER ANONYMOUS: %s", currentUser.isUserAnonymous());
      // Anonymous users are signed out. Clearing the editor also removes the version code written
      // above.
      if (currentUser.isUserAnonymous()) {
        AccountManager2.getInstance().clearSession();
        editor.clear().apply();
        openWelcome();
      } else {
        String userToken = currentUser.getToken();
        String userId = currentUser.getUserId();

        // The home feed needs both a token and a user id; if either is empty the user goes to
        // welcome.
        if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(userId)) {
          openHome();
        } else {
          openWelcome();
        }
      }
    } else {
      openWelcome();
    }

    finish();
  }

  private void openHome() {
    Intent intent = new Intent(this, HomeActivity.class);
    // Clears any activities above an existing home instance and skips the transition animation.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    this.startActivity(intent);
  }

  private void openWelcome() {
    this.startActivity(new Intent(this, WelcomeActivity.class));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps getIntent returning the most recent launch intent.
    setIntent(intent);
  }

}
