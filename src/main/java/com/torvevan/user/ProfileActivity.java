/*
 * Shows the profile of the user described by the launching intent, sliding in from the right and
 * sagging out again when it leaves. The intent extras become the fragment's arguments unchanged.
 * After a restore, the fragment is found again in the content frame rather than rebuilt. Results
 * are passed on to the fragment by hand, and a profile opened as the first screen of a task
 * returns to the home feed on back.
 */
package com.torvevan.user;

import android.content.Intent;
import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.HomeActivity;
import com.torvevan.user.fragments.ProfileFragment;

/**
 * Activity that opens passed user's profile.
 */
public class ProfileActivity extends RealmActivity {
    private ProfileFragment profileFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_sag_out);
        setContentView(R.layout.activity_single_fragment);
        if (savedInstanceState == null) {
            profileFragment = new ProfileFragment();
            // Whatever extras the caller put on the intent pass straight through as the fragment's
            // arguments.
            profileFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, profileFragment).commit();
        } else {
            // The fragment manager has already re-added the fragment by now, so looking it up by
            // container id gets the live instance for result forwarding.
            profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the exit animation as the screen leaves, pairing with the entry animation set in
        // onCreate.
        overridePendingTransition(R.anim.activity_sag_in, R.anim.activity_slide_out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (profileFragment != null) {
            profileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Redirect back to home if we didn't have another activity in our stack.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP brings back a home screen already in the stack, removing anything above
            // it, and finish keeps this profile from staying behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
