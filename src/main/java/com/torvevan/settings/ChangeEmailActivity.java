/*
 * Shows the change-email fragment under a toolbar titled from resources.
 */
package com.torvevan.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.settings.fragments.ChangeEmailFragment;

public class ChangeEmailActivity extends YLActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);

        final String title = getString(R.string.title_activity_change_email);
        setupToolbar(title, this);

        // Adds the fragment only on a fresh start and only if the layout has the container; after
        // recreation the fragment manager restores the earlier one, so adding again would stack a
        // second copy.
        if (savedInstanceState == null && findViewById(R.id.content_frame) != null) {
            ChangeEmailFragment fragment = new ChangeEmailFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, fragment);
            transaction.commit();
        }
    }

}
