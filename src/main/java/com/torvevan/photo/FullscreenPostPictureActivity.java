/*
 * Uses the same layout, transition and empty title as FullscreenPhotoActivity, but passes the
 * intent extras straight to FullscreenPostPictureFragment as arguments and treats the toolbar home
 * button as back.
 */
package com.torvevan.photo;

import android.os.Bundle;
import android.view.MenuItem;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.photo.fragments.FullscreenPostPictureFragment;

/**
 * Activity for displaying photo in fullscreen mode with ActionBar visible.
 */
public class FullscreenPostPictureActivity extends UpNavigationActionBarActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.appear_from_center, R.anim.activity_sag_out);
    setContentView(R.layout.activity_single_photo);
    setupToolbarWithTitle("", this);

    // On recreation the restored fragment is kept, so a second copy is not stacked on top of it.
    if (savedInstanceState == null) {
      FullscreenPostPictureFragment fragment = new FullscreenPostPictureFragment();
      fragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
              .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow calls onBackPressed, so it behaves exactly like the system back button rather
      // than opening a parent screen.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
