package com.torvevan.tags;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.torvevan.R;
import com.torvevan.UpNavigationActionBarActivity;
import com.torvevan.tags.fragments.TagsFragment;

/**
 * Hosts TagsFragment with the action bar hidden, and saves tags when back is pressed.
 */
public class TagsActivity extends UpNavigationActionBarActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // hide ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }

        // check that the activity is using the layout version with the content_frame container
        if (findViewById(R.id.content_frame) != null)
        {
            // However, if we're being restored from a previous state,then we only look up the existing fragment
            // or else we could end up with overlapping fragments
            if (savedInstanceState == null){
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                tagsFragment = new TagsFragment();
                tagsFragment.setArguments(getIntent().getExtras());
                transaction.add(R.id.content_frame, tagsFragment);
                transaction.commit();
            } else {
                tagsFragment = (TagsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // tagsFragment is set when this activity created the fragment, and looked up again after
        // a restore.
        if(tagsFragment != null)
        {
            // Back press is handed to saveTags in place of the default back behaviour.
            tagsFragment.saveTags();
        }
    }

    // private variables
    private TagsFragment tagsFragment;
}
