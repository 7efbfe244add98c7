/*
 * Hosts the blocked-users fragment in a single-fragment layout with a titled toolbar, and exposes
 * that toolbar so the fragment can start its selection action mode on it.
 */
package com.torvevan.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.settings.fragments.BlockedUsersFragment;

public class BlockedUsersActivity extends RealmActivity {

    /**
     * BlockedUsersFragment casts its host to this class to reach the toolbar.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_with_toolbar);

        String title = getResources().getString(R.string.title_activity_blocked_users);
        setupToolbar(title, this);

        // On recreation the fragment manager restores the earlier fragment, so it is only created
        // on a fresh start.
        if (savedInstanceState == null) {
            BlockedUsersFragment fragment = new BlockedUsersFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }

}
