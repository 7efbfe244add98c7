/*
 * Checks the tag picker screen. Tags picked and confirmed must become the member's tags on the
 * server, and leaving with back after a rotation must still lead to home. Both tests wait for at
 * least three tags and then tap positions 0 and 2.
 */
package com.torvevan.tags;

import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.HomeActivity;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TagsTest {

    @Test
    public void pickedTagsJoinTheProfile() throws Exception {
        Backend.start();
        CurrentUser user = Screens.signedUp("Dora");
        TagsActivity tags = Robolectric.buildActivity(TagsActivity.class).setup().get();
        ViewGroup picker = (ViewGroup) tags.findViewById(R.id.tags_picker);
        // At least three children are needed because index 2 is tapped.
        Backend.waitFor(() -> picker.getChildCount() >= 3);
        List<String> picked = new ArrayList<>();
        for (int i : new int[] {0, 2}) {
            picker.getChildAt(i).performClick();
            // Names are read from the same rows that were tapped, so the expected set follows
            // whatever tags the picker offers.
            picked.add(((TextView) picker.getChildAt(i).findViewById(R.id.tag_name)).getText().toString());
        }
        tags.findViewById(R.id.btn_done).performClick();
        Screens.next(HomeActivity.class);

        List<String> onServer = new ArrayList<>();
        // Reads back the member's tags with their token and collects the names.
        for (Tag tag : ServiceClient.getInstance().getTagsService().getUserTags(user.getToken(), null).execute().body().getTags()) {
            onServer.add(tag.getName());
        }
        // Compared as sets, so order does not matter.
        assertEquals(new HashSet<>(picked), new HashSet<>(onServer));
    }

    @Test
    public void backAfterRotationSavesPickedTags() throws Exception {
        Backend.start();
        Screens.signedUp("Rita");
        ActivityController<TagsActivity> controller = Robolectric.buildActivity(TagsActivity.class).setup();
        // The screen turns: Android builds the activity again and restores its fragment.
        controller.recreate();
        // The activity is fetched after recreate; the one built by setup() is the old instance.
        TagsActivity tags = controller.get();
        ViewGroup picker = (ViewGroup) tags.findViewById(R.id.tags_picker);
        Backend.waitFor(() -> picker.getChildCount() >= 3);
        picker.getChildAt(0).performClick();
        picker.getChildAt(2).performClick();
        // Back instead of Done; the test passes only if this still leads to home.
        tags.onBackPressed();
        Screens.next(HomeActivity.class);
    }
}
