/*
 * Hosts the filter screen. It inflates the settings layout and, on first creation only, adds a
 * FilterFragment to content_frame with the launching intent's extras as its arguments.
 */
package com.torvevan.filter;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.filter.fragment.FilterFragment;

public class FilterActivity extends YLActivity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // add FilterFragment to the container
        setContentView(R.layout.activity_filter_settings);
        if(findViewById(R.id.content_frame) != null) {
            // After recreation the fragment manager restores the fragment it already holds, so
            // adding another here would stack a second copy.
            if(savedInstance != null) {
                return;
            }
            FilterFragment fragment = new FilterFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment)
                    .commit();
        }


    }
}
