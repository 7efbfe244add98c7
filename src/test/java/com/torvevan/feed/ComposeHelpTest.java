/*
 * Tests ComposeMessageActivity's rotating idea slides and the tutorial that precedes the photo
 * picker. setUp signs up and opens the compose screen with a plain intent, as Home does. The slide
 * test advances the main looper's clock. The tutorial tests choose the second attach-menu entry,
 * follow to TutorialActivity, move to its last page, tap the button that page shows, then pass the
 * tutorial's result back to the compose screen by hand and check that it starts a chooser for
 * content.
 */
package com.torvevan.feed;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.tutorial.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The compose screen's idea slides and the tutorial shown before the first attachments. */
@RunWith(RobolectricTestRunner.class)
public class ComposeHelpTest {

    private ActivityController<ComposeMessageActivity> mCompose;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.signedUp("Ann");
        // As Home's new post button opens it.
        mCompose = Robolectric.buildActivity(ComposeMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposeMessageActivity.class)).setup();
    }

    @After
    public void tearDown() {
        mCompose.pause().stop().destroy();
    }

    @Test
    public void firstIdeaIsTypedOutThenTheNextSlideFollows() {
        ViewPager slides = (ViewPager) mCompose.get().findViewById(R.id.view_pager);
        assertTrue(mCompose.get().findViewById(R.id.view_pager_layout).isShown());

        // An idea is typed out in under two seconds; five seconds after it ends the next one shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        TextView typed = (TextView) slides.getChildAt(0).findViewById(R.id.type_writer);
        // At least ten characters ending in ? or !, so a whole idea was typed, not a partial one.
        assertTrue(typed.getText().toString().matches(".{10,}[?!]"));
        assertEquals(1, slides.getCurrentItem());
    }

    @Test
    public void tutorialOkOpensThePhotoPicker() throws Exception {
        okOpensThePhotoPicker(openTutorial().get());
    }

    @Test
    public void tutorialTurnedBeforeOkStillOpensThePhotoPicker() throws Exception {
        // recreate() destroys and rebuilds the tutorial as a rotation would, so its OK handling
        // must survive a new instance.
        okOpensThePhotoPicker(openTutorial().recreate().get());
    }

    /** "Pick a photo" from the attach menu, which shows the tutorial first. */
    private ActivityController<TutorialActivity> openTutorial() throws Exception {
        // Granted first, so choosing the photo entry leads to the tutorial without a permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mCompose.get().findViewById(R.id.icon_attach).performClick();
        AlertDialog attach = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the attach dialog's list is the photo entry.
        shadowOf(attach.getListView()).performItemClick(1);
        return Screens.nextScreen(TutorialActivity.class);
    }

    private void okOpensThePhotoPicker(TutorialActivity tutorial) {
        ViewPager pages = (ViewPager) tutorial.findViewById(R.id.view_pager);
        // Moves to page index 3, the tutorial's last page.
        pages.setCurrentItem(3);
        // Only the last page shows the button.
        View ok = null;
        // The pager keeps neighbouring pages as children, so each child is checked and the one
        // with a visible button is kept.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.btn_ok_got_it);
            ok = button.getVisibility() == View.VISIBLE ? button : ok;
        }
        ok.performClick();
        assertTrue(tutorial.isFinishing());

        // Robolectric does not pass results between separately built activities, so the tutorial's
        // result code and data go to the compose screen by hand, with the tutorial's intent
        // identifying the request that started it.
        shadowOf(mCompose.get()).receiveResult(tutorial.getIntent(), shadowOf(tutorial).getResultCode(), shadowOf(tutorial).getResultIntent());
        Intent picker = shadowOf(mCompose.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The chooser wraps the real request, which asks for content to be picked.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
