/*
 * Shows the email login screen in a single content frame. If the current user is anonymous, that
 * session is cleared first, so login starts with no account set.
 */
package com.torvevan.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvevan.R;
import com.torvevan.login.fragments.EmailLoginFragment;
import com.torvevan.user.model.realm.CurrentUser;

import unnamed.AccountManager2;

public class LoginActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_single_fragment);

    CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();

    if (currentUser != null && currentUser.isUserAnonymous()) {
      try {
        AccountManager2.getInstance().clearSession();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // After recreation the fragment manager restores the login fragment, so adding it again would
    // stack a second copy.
    if (savedInstanceState == null) {
      EmailLoginFragment emailLoginFragment = EmailLoginFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, emailLoginFragment).commit();
    }
  }
}
