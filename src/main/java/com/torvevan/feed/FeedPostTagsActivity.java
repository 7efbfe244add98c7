/*
 * Hosts one tags fragment under a toolbar. The launching intent's extras are passed straight
 * through as the fragment's arguments.
 */
package com.torvevan.feed;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.FeedPostTagsFragment;

/**
 * The tags of a post ("postId") or of a user ("user_id_intent_extra").
 */
public class FeedPostTagsActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar(getString(R.string.title_activity_tags), this);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // old one, and adding it again would stack a second copy in content_frame.
        if (savedInstanceState == null) {
            FeedPostTagsFragment fragment = new FeedPostTagsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }
}
