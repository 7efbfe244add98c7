/*
 * Hosts a TaggedUsersFragment in fragment_container, with an empty toolbar title, and passes it
 * the launching intent's extras as arguments.
 */
package com.torvevan.feed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.feed.fragments.TaggedUsersFragment;

public class TaggedUsersActivity extends YLActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        setToolbarTitle("", this);

        // The fragment is added only if the layout has the container and this is a first creation.
        // A restored activity already has its fragment back.
        if (findViewById(R.id.fragment_container) != null) {
            if (savedInstanceState == null) {
                TaggedUsersFragment taggedUsersFragment = new TaggedUsersFragment();
                taggedUsersFragment.setArguments(getIntent().getExtras());
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag allows a later lookup with findFragmentByTag.
                transaction.add(R.id.fragment_container, taggedUsersFragment, "taggedUsersFragment");
                transaction.commit();
            }
        }
    }
}
