package com.torvevan.tags;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.tags.fragments.SearchTagsFragment;

/**
 * Hosts SearchTagsFragment and passes it the launching intent's extras.
 */
public class SearchTagsActivity extends RealmActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tags);

        setupToolbarWithTitle(getString(R.string.title_activity_tags), this);

        Bundle extras = getIntent().getExtras();
        // A true "change_title" extra swaps the default tags title for the add-tags title.
        if (extras != null && extras.containsKey("change_title") && extras.getBoolean("change_title") == true) {
            navigationToolbar.setTitle(getString(R.string.title_activity_add_tags));
        }

        // check that the activity is using the layout version with the content_frame container
        if (findViewById(R.id.content_frame) != null)
        {
            // However, if we're being restored from a previous state,then we don't need to do anything and should return
            // or else we could end up with overlapping fragments
            if (savedInstanceState == null)
            {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                SearchTagsFragment searchTagsFragment = new SearchTagsFragment();
                searchTagsFragment.setArguments(getIntent().getExtras());

                transaction.add(R.id.content_frame, searchTagsFragment);
                transaction.commit();
            }
        }
    }
}
