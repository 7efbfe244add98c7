/*
 * Hosts a preview feed fragment in the content frame and hands it the launching intent's extras as
 * its arguments. Activity results that reach this activity are passed on to that fragment.
 */
package com.torvevan.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.PreviewFeedFragment;

public class PreviewFeedActivity extends RealmActivity {
    /**
     * Assigned only when this activity adds the fragment itself. It stays null when the fragment
     * is restored from saved state, and then no results are forwarded.
     */
    private PreviewFeedFragment feedFragment;

    /**
     * Exposes the toolbar held by the superclass.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_location);
        setToolbarTitle("", this);
        if (findViewById(R.id.content_frame) != null) {
            // A fragment is added only on first creation. After recreation the fragment manager
            // restores the existing one, so adding here too would stack a second copy.
            if (savedInstanceState == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                feedFragment = new PreviewFeedFragment();
                feedFragment.setArguments(getIntent().getExtras());
                // The tag lets the restored fragment be found later with findFragmentByTag.
                transaction.add(R.id.content_frame, feedFragment, "mPreviewFeedFragment");
                transaction.commit();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees the result first, then the fragment gets it.
        super.onActivityResult(requestCode, resultCode, data);
        if (feedFragment != null) {
            feedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
