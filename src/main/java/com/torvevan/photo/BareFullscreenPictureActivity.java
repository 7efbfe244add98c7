package com.torvevan.photo;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.photo.fragments.BareFullscreenPictureFragment;

/**
 * Shows one picture or video, a URL or a local path in "com.torveVan.extra.PICTURE", with no
 * post actions.
 */
public class BareFullscreenPictureActivity extends UpNavigationActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo);
        setupToolbar("", this);
        if (savedInstanceState == null) {
            BareFullscreenPictureFragment fragment = new BareFullscreenPictureFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }
}
