/*
 * Single-fragment screen that picks a toolbar title from the events_mode extra and hands all
 * extras to an EventFragment.
 */
package com.torvevan.feed;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.EventFragment;

/**
 * The events of one period, the extra "events_mode": today, tomorrow, weekend or
 * following_mode.
 */
public class EventsActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        String mode = getIntent().getStringExtra("events_mode");
        // Only today, tomorrow and weekend get their own title; any other value, including
        // following_mode or a missing extra, shows upcoming events.
        int title = "today".equals(mode) ? R.string.events_today
                : "tomorrow".equals(mode) ? R.string.events_tomorrow
                : "weekend".equals(mode) ? R.string.events_this_weekend : R.string.upcoming_events;
        setupToolbar(getString(title), this);
        // On recreation the FragmentManager restores the fragment, so adding it only on first
        // creation avoids a duplicate.
        if (savedInstanceState == null) {
            EventFragment fragment = new EventFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }
}
