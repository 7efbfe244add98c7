/*
 * Shows the preview feed for one tag. The Parceler-wrapped Tag in the "tag" extra supplies the
 * toolbar title. On first creation a PreviewFeedTagFragment is added with the same extras as its
 * arguments, so it can read the tag itself.
 */
package com.torvevan.feed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.feed.fragments.PreviewFeedTagFragment;
import com.torvevan.tags.model.realm.Tag;
import org.parceler.Parcels;

public class PreviewFeedTagActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_preview);
        Bundle extras = getIntent().getExtras();
        // With no extras, or no usable tag, the toolbar title is never set here.
        if (extras != null) {
            Parcelable parcelTag = extras.getParcelable("tag");
            Tag tag = (Tag) Parcels.unwrap(parcelTag);
            if (tag != null) {
                setToolbarTitle(tag.getName(), this);
            }
        }
        if (findViewById(R.id.content_frame) != null) {
            // The fragment is added only when there is no saved state, because a recreated
            // activity gets its fragment back from the fragment manager. No tag is given, so it
            // can only be found by container id.
            if (savedInstanceState == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                PreviewFeedTagFragment fragment = new PreviewFeedTagFragment();
                fragment.setArguments(getIntent().getExtras());
                transaction.add(R.id.content_frame, fragment);
                transaction.commit();
            }
        }
    }
}
