package com.torvevan;

import android.os.Bundle;

public abstract class YLActivity extends UpNavigationActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate to set this screen's enter animation.
        overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_sag_out);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs on each pause to set the exit animation.
        overridePendingTransition(R.anim.activity_sag_in, R.anim.activity_slide_out_to_right);

    }
}
