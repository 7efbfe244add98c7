/*
 * Shows the registration fragment and acts as its OnRegistrationListener. Once registration yields
 * a Registration, it opens the avatar screen and passes it as the "registration" extra that
 * AddAvatarFragment reads. As in the login screen, an anonymous current user's session is cleared
 * first.
 */
package com.torvevan.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.torvevan.R;
import com.torvevan.login.fragments.RegisterFragment;
import com.torvevan.login.model.Registration;
import com.torvevan.user.model.realm.CurrentUser;

import unnamed.AccountManager2;
import unnamed.OnRegistrationListener;

public class RegisterActivity extends AppCompatActivity implements OnRegistrationListener {

  private RegisterFragment registerFragment;
  /**
   * Holds -1 until registration completes and 0 afterwards. onBackPressed reads it to decide
   * whether to report RESULT_OK.
   */
  private int registrationStarted = -1;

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

    if (findViewById(R.id.content_frame) != null) {
      if (savedInstanceState == null) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        registerFragment = new RegisterFragment();
        registerFragment.setArguments(getIntent().getExtras());
        ft.add(R.id.content_frame, registerFragment);
        ft.commit();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 123 is the request code this activity uses to start the avatar screen. An OK result for it
    // closes this screen with OK, and any other result goes to the fragment.
    if (resultCode == RESULT_OK && requestCode == 123) {
      setResult(RESULT_OK);
      finish();
    } else if (registerFragment != null) {
      registerFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    if (registrationStarted >= 0) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public void onRegistrationComplete(CurrentUser userModel, Registration registration) {
    // A null registration leaves this screen open and the flag unchanged.
    if (registration != null) {

      registrationStarted = 0;

      Intent intentAddAvatar = new Intent(this, AddAvatarActivity.class);
      intentAddAvatar.putExtra("registration", registration);
      intentAddAvatar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivityForResult(intentAddAvatar, 123);
      // This screen closes itself right after launching the avatar screen and reports OK to its
      // own caller.
      setResult(RESULT_OK);
      finish();
    }
  }

}
