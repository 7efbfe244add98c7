/*
 * Hosts an AddAvatarFragment in a single content frame and passes the launching intent's extras to
 * it as arguments. It keeps a reference to the fragment across recreation by saving and restoring
 * it under one bundle key. Activity results and the storage permission result are delivered to the
 * activity, so both are forwarded to that fragment.
 */
package com.torvevan.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.torvevan.R;
import com.torvevan.login.fragments.AddAvatarFragment;

import timber.log.Timber;

public class AddAvatarActivity extends AppCompatActivity {

  /**
   * Stays null when the layout has no content_frame, which is why both forwarding methods check it
   * first.
   */
  private AddAvatarFragment avatarFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_single_fragment);

    if (findViewById(R.id.content_frame) != null) {
      if (savedInstanceState != null) {
        // On recreation the fragment manager has already re-added the fragment, so only the
        // reference is restored. The key must match the one onSaveInstanceState writes.
        avatarFragment =
            (AddAvatarFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                "state_fragment");
      } else {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        avatarFragment = new AddAvatarFragment();
        avatarFragment.setArguments(getIntent().getExtras());
        ft.add(R.id.content_frame, avatarFragment, "mAddAvatarFragment");
        ft.commit();
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {

    getSupportFragmentManager().putFragment(outState, "state_fragment", avatarFragment);

    ///Important : to save your fragment state
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (avatarFragment == null) {
      Timber.e("AddAvatarActivity onActivityResult mAddAvatarFragment == null & "
          + "requestCode: " + requestCode + " resultCode: " + resultCode + " is data null: " + (data == null));
    }

    if (avatarFragment != null) {
      avatarFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Only code 3 is forwarded. That is the code the fragment uses when it asks the activity for
    // storage permission.
    switch (requestCode) {
      case 3:
        if (avatarFragment != null) {
          avatarFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The caller gets RESULT_OK however this screen closes.
    setResult(RESULT_OK);
  }
}
