package com.torvevan.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.feed.fragments.SingleEventFragment;

public class SingleEventActivity extends YLActivity {

    private SingleEventFragment eventFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setToolbarTitle(getString(R.string.title_activity_event), this);
        if (findViewById(R.id.content_frame) != null) {
            // Fresh start only; a recreated activity gets its fragment back from the fragment
            // manager, which would otherwise hold two.
            if (savedInstanceState == null) {
                eventFragment = new SingleEventFragment();
                eventFragment.setArguments(getIntent().getExtras());
                // In case this activity was started with special instructions from an Intent,
                // pass the Intent's extras to the fragment as arguments
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.content_frame, eventFragment);
                transaction.commit();
            } else {
                eventFragment = (SingleEventFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // eventFragment is taken back from the fragment manager after recreation, so results
        // are still forwarded; this override does not call super.
        if (eventFragment != null) {
            eventFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
