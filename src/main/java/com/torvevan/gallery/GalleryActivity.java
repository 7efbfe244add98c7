/*
 * Hosts a single GalleryFragment inside a toolbar layout. On first creation it builds the fragment
 * from a Parceler-wrapped User taken from the launching intent and places it in content_frame. On
 * recreation it only fetches back the fragment reference saved in onSaveInstanceState, and it
 * forwards activity results to that fragment.
 */
package com.torvevan.gallery;

import android.content.Intent;
import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.YLActivity;
import com.torvevan.gallery.fragments.GalleryFragment;
import com.torvevan.user.model.realm.User;

import org.parceler.Parcels;

public class GalleryActivity extends YLActivity {

	private static final String STATE_USER_ID = "GalleryActivity.STATE_USER_ID";

	private GalleryFragment fragment;
	private String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_with_toolbar);
		setupToolbar(getResources().getString(R.string.title_activity_gallery), this);

		if (savedInstanceState != null) {
			userId = savedInstanceState.getString(STATE_USER_ID);
			// The fragment manager re-adds the fragment by itself, so only the reference is
			// retrieved, under the same "state_fragment" key that onSaveInstanceState writes; no
			// new transaction is committed.
			fragment = (GalleryFragment) getSupportFragmentManager().getFragment(savedInstanceState, "state_fragment");
		}
		else {
			// The User is unwrapped here and passed on into the fragment's arguments.
			User user = Parcels.unwrap(getIntent().getParcelableExtra(" com.torvevan.gallery.GalleryFragment#GalleryFragment.KEY_USER"));
			fragment = GalleryFragment.newInstance(user);

			getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment)
				.commit();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded explicitly so picture-picking results reach the fragment.
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			// Any exception while storing the fragment reference is logged and swallowed, so the
			// user id and the superclass state are still saved.
			getSupportFragmentManager().putFragment(outState, "state_fragment", fragment);
		}
		catch (Exception ex) { ex.printStackTrace(); }
		outState.putString(STATE_USER_ID , userId);

		super.onSaveInstanceState(outState);
	}

}
