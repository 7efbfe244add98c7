/*
 * Shows a screen that inflates the tag-people layout and places a TagPeopleFragment in its
 * fragment container. The Intent's extras are handed to the fragment as its arguments.
 */
package com.torvevan.tagPeople;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.tagPeople.fragments.TagPeopleFragment;

public class TagPeopleActivity extends YLActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_people);

        final FragmentManager fm = getSupportFragmentManager();

        // Adds the fragment only if the inflated layout actually contains the container view.
        if (findViewById(R.id.fragment_container) != null) {
            // On recreation the fragment manager restores the fragment that was already added, so
            // adding another here would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }

            FragmentTransaction ft = fm.beginTransaction();

            TagPeopleFragment tagPeopleFragment = new TagPeopleFragment();
            // Passes the extras through as given; if the Intent has none, the fragment's arguments
            // are null.
            tagPeopleFragment.setArguments(getIntent().getExtras());
            ft.add(R.id.fragment_container, tagPeopleFragment);
            ft.commit();
        }

    }
}
