/*
 * Hosts a post-details fragment under an untitled toolbar, giving it the launching intent's extras
 * as arguments. It forwards to the fragment the results and permission answers of requests started
 * on this activity.
 */
package com.torvevan.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.PostDetailsFragment;

/**
 * One post with its comments; the extras name the post ("key_feed_post_id" or "key_message_id").
 */
public class PostDetailsActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar("", this);
        // On recreation the fragment manager restores the fragment, so it is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            PostDetailsFragment fragment = new PostDetailsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment input's pickers (1, 456, 678), the profile (500) and the full-screen media
        // (77) are started on this activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Codes started here, such as 77, shift down to 0 and are forwarded. A code started by the
        // fragment carries an index above bit 16, was already delivered by super, and is skipped.
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Same rule for permission answers.
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
