/*
 * Hosts FullscreenPhotoFragment, built from the intent extras, under an empty toolbar title with a
 * centre-appear transition.
 */
package com.torvevan.photo;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.photo.fragments.FullscreenPhotoFragment;

public class FullscreenPhotoActivity extends UpNavigationActionBarActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    overridePendingTransition(R.anim.appear_from_center, R.anim.activity_sag_out);
    setContentView(R.layout.activity_single_photo);
    setupToolbarWithTitle("", this);

    // This runs only on first creation; after recreation the fragment manager restores the
    // existing fragment, and adding another would duplicate it.
    if (savedInstanceState == null) {
      FullscreenPhotoFragment fragment = FullscreenPhotoFragment.newInstance(
              getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
              .commit();

    }
  }

}
