/*
 * Hosts the tutorial pager in a single content frame and closes with a result once the user
 * confirms. The position extra it was started with is kept in a field and handed back unchanged as
 * the "position" extra of the RESULT_OK intent, so the caller can tell which request the tutorial
 * answered.
 */
package com.torvevan.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.tutorial.fragments.TutorialFragment;

import unnamed.OnButtonClickListener;

public class TutorialActivity extends YLActivity implements OnButtonClickListener {

    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_transluent);

        // Without a content_frame view in the layout, no fragment is added and nothing else in
        // onCreate runs.
        if (findViewById(R.id.content_frame) != null) {

            Bundle args = getIntent().getExtras();
            if (args != null) {
                // With no extras the position stays at its default of 0, and that is the value the
                // result carries.
                position = args.getInt("position");
            }

            // When restored, the fragment is back already and only needs its listener again.
            if (savedInstanceState != null) {
                ((TutorialFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame)).setListener(this);
                return;
            }

            // Begin the transaction
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // Create the fragment and listen for its button click
            TutorialFragment tutorialFragment = new TutorialFragment();
            // A confirm click from a tutorial page reaches onButtonClick below through
            // TutorialFragment, which forwards it here.
            tutorialFragment.setListener(this);
            //add it
            ft.add(R.id.content_frame, tutorialFragment);
            ft.commit();
        }
    }

    @Override
    public void onButtonClick(View view, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
