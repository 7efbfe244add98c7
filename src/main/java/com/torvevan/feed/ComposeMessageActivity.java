package com.torvevan.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.ComposeMessageFragment;

/**
 * Writes a new post, or edits the one whose key is the extra "messageId". The fragment finishes
 * this screen with the preview's result itself.
 */
public class ComposeMessageActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar(getString(R.string.title_activity_compose), this);
        if (savedInstanceState == null) {
            ComposeMessageFragment fragment = new ComposeMessageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    private ComposeMessageFragment getComposeFragment() {
        return (ComposeMessageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers, tags, people, place and preview screens are started on this activity.
        if (getComposeFragment() != null && (requestCode >> 16) == 0) {
            getComposeFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getComposeFragment() != null && (requestCode >> 16) == 0) {
            getComposeFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment first closes its emoticon panel or asks before dropping a draft.
        if (getComposeFragment() == null || getComposeFragment().canLeave()) {
            super.onBackPressed();
        }
    }
}
