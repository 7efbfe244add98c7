/*
 * Shows the change-password fragment under a toolbar titled from resources.
 */
package com.torvevan.settings;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.settings.fragments.ChangePasswordFragment;

public class ChangePasswordActivity extends YLActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_with_toolbar);

        final String title = getResources().getString(R.string.title_activity_change_password);
        setupToolbar(title, this);

        // Skipped when state is restored, because the fragment manager brings back the first
        // instance; a second add would put two forms in the container.
        if (savedInstanceState == null) {
            ChangePasswordFragment fragment = new ChangePasswordFragment();
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.content_frame, fragment).
                    commit();
        }
    }

}
