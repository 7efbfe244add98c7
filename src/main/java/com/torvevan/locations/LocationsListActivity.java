/*
 * Shows AllLocationsFragment in the single-fragment layout, gives it the launch intent's extras as
 * arguments, and forwards permission results to it.
 */
package com.torvevan.locations;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.locations.fragments.AllLocationsFragment;

public class LocationsListActivity extends YLActivity {

    private AllLocationsFragment allLocationsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on a fresh start when content_frame exists; after recreation
        // the fragment manager restores it and this field stays null.
        if (findViewById(R.id.content_frame) != null) {
            if (savedInstanceState == null) {
                allLocationsFragment = new AllLocationsFragment();
                allLocationsFragment.setArguments(getIntent().getExtras());
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.content_frame, allLocationsFragment);
                ft.commit();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only to a fragment that this instance created.
        if (allLocationsFragment != null) {
            allLocationsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
