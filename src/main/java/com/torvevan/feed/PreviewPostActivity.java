/*
 * Hosts a PreviewPostFragment in the single-fragment layout and passes the launching intent's
 * extras to it as arguments.
 */
package com.torvevan.feed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.feed.fragments.PreviewPostFragment;

public class PreviewPostActivity extends UpNavigationActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // Nothing is added if the layout lacks content_frame.
        if (findViewById(R.id.content_frame) != null) {
            // This skips the add after recreation, since the restored fragment already occupies
            // the frame.
            if (savedInstanceState == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                PreviewPostFragment fragment = new PreviewPostFragment();
                fragment.setArguments(getIntent().getExtras());
                transaction.add(R.id.content_frame, fragment);
                transaction.commit();
            }
        }
    }
}
