/*
 * Shows the privacy settings fragment in a single-fragment layout, under a toolbar whose title
 * comes from a string resource.
 */
package com.torvevan.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.settings.fragments.PrivacyFragment;

public class PrivacyActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);

        final String title = getString(R.string.title_activity_privacy);
        setupToolbar(title, this);

        // The fragment is added only when the container view exists and the activity starts fresh;
        // after recreation the fragment manager restores the old one, and another add would place
        // two in the frame.
        if (findViewById(R.id.content_frame) != null && savedInstanceState == null) {
            PrivacyFragment fragment = new PrivacyFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
    }

}
