/*
 * Hosts the fragment that edits the signed-in user's profile, inside a single-fragment layout with
 * a toolbar. On first launch onCreate adds a new fragment; after a restore it gets the same
 * fragment back from the bundle key that onSaveInstanceState wrote, so both methods must use one
 * key. Activity results are passed to that fragment by hand.
 */
package com.torvevan.user;

import android.content.Intent;
import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.user.fragments.EditProfileFragment;

import timber.log.Timber;

/**
 * Current user profile.
 */
public class EditProfileActivity extends YLActivity {
    /**
     * Kept so activity results can be forwarded; after a restore it comes from the saved bundle
     * rather than being recreated.
     */
    private EditProfileFragment profileFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar(getResources().getString(R.string.title_activity_profile_edit)
                , this);
        if (savedInstanceState == null) {
            profileFragment = EditProfileFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, profileFragment)
                    .commit();
        } else {
            profileFragment = (EditProfileFragment) getSupportFragmentManager().getFragment(savedInstanceState
                    , "state_fragment");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores a reference to the fragment that onCreate added; onCreate reads it back with
        // getFragment under the same key.
        getSupportFragmentManager().putFragment(outState, "state_fragment", profileFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the fragment is missing, the result is logged and the forward below is skipped, so
        // the result is lost.
        if (profileFragment == null) {
            Timber.e("EditProfileActivity onActivityResult mEditProfileFragment == null & requestCode: %s / resultCode: %s / is data null: %s"
                    , requestCode, resultCode, data == null);
        }

        if (profileFragment != null) {
            profileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
