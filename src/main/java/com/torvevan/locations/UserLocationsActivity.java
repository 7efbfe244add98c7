/*
 * Hosts LocationsListFragment and sets up the toolbar from the launch extras. A new post gets a
 * post-to title and a close icon, and the filter case gets the locations title; both show the
 * search box and a toolbar that scrolls with the list. Every other launch gets the locations
 * toolbar, which snaps. Activity results and permission results are forwarded to the fragment, and
 * the activity finishes with a close_activity result when a child activity asks for it.
 */
package com.torvevan.locations;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.locations.fragments.LocationsListFragment;

import timber.log.Timber;

public class UserLocationsActivity extends RealmActivity {

    private LocationsListFragment locationsListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_locations);

        View searchView = findViewById(R.id.search_container);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean openLocationsFromHomeActivity = bundle.getBoolean("open_locations_list_for_new_post");
            // When both flags are true the filter branch runs, because the first branch needs this
            // flag to be false.
            boolean openLocationsList = bundle.getBoolean("open_locations_list_from_filter", false);

            if (openLocationsFromHomeActivity && !openLocationsList) {
                setupToolbarWithTitle(getString(R.string.title_activity_locations_post_to), UserLocationsActivity.this);
                toolbar.setNavigationIcon(R.drawable.ic_action_navigation_close_white);

                if (searchView != null) {
                    searchView.setVisibility(View.VISIBLE);
                }

                //Toolbar scrolls away and comes back as soon as the list scrolls back
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            } else if (openLocationsList) {
                // setupLocationsToolbar sets SNAP, and the flags set below then replace it.
                setupLocationsToolbar();

                if (searchView != null) {
                    searchView.setVisibility(View.VISIBLE);
                }

                //Toolbar scrolls away and comes back as soon as the list scrolls back
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            } else {
                setupLocationsToolbar();
            }
        } else {
            setupLocationsToolbar();
        }

        // On recreation the fragment manager restores the fragment, so the field is looked up
        // from it again.
        if (savedInstanceState == null) {
            locationsListFragment = new LocationsListFragment();
            locationsListFragment.setArguments(getIntent().getExtras());
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.content_frame, locationsListFragment).commit();
        } else {
            locationsListFragment = (LocationsListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }

    /**
     * Default toolbar: the locations title with SNAP as its only scroll flag, so without SCROLL it
     * stays in place while the list scrolls.
     */
    private void setupLocationsToolbar() {
        setupToolbarWithTitle(getString(R.string.title_activity_locations), UserLocationsActivity.this);
        AppBarLayout.LayoutParams toolbarScrollParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarScrollParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data != null) {
                // A child that returns RESULT_OK with close_locations_activity true also closes
                // this screen, passing the same intent back with close_activity set to true.
                boolean closeActivity = data.getBooleanExtra("close_locations_activity", false);
                Timber.d("is close activity: %s", closeActivity);

                if (closeActivity) {
                    data.putExtra("close_activity", true);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }

        // The fragment still gets the result, even when this activity has just called finish.
        if (locationsListFragment != null) {
            locationsListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The field is set on both onCreate paths, so forwarding also works after recreation, as
        // long as content_frame holds the fragment.
        if (locationsListFragment != null) {
            locationsListFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
