/*
 * Shows the notification settings fragment in a single-fragment layout, under a toolbar whose
 * title comes from a string resource.
 */
package com.torvevan.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.settings.fragments.NotificationSettingsFragment;

public class NotificationSettingsActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);

        final String title = getString(R.string.settings_notifications);
        setupToolbar(title, this);

        // Both checks must pass: the container must exist in the inflated layout, and there must
        // be no saved state, since on recreation the fragment manager restores the earlier
        // instance and adding again would duplicate it.
        if (findViewById(R.id.content_frame) != null && savedInstanceState == null) {
            NotificationSettingsFragment fragment = new NotificationSettingsFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
    }

}
