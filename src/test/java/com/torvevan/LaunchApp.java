/*
 * Launches StartActivity and then builds each activity the current one started, passing it the
 * recorded intent, until an activity starts none. After idling the main looper once, it walks the
 * last activity's window depth-first and prints that activity's class name and the texts of its
 * visible, non-empty TextViews.
 */
package com.torvevan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in servers, launches the manifest's launcher activity as
 * Android would, follows the activities it starts, and prints the screen it lands on. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Backend.start();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each recorded start is followed
        // only once.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        // The condition holds at once, so this only idles the main looper a single time to run
        // work that is already posted.
        Backend.waitFor(() -> true);
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        System.out.println("SCREEN: " + activity.getClass().getName() + "\nTEXT:" + text);
    }

    private static void collectText(View view, StringBuilder out) {
        // Returning here also skips every child, so text inside a hidden container is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so prefilled input fields are printed as well; empty views add
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
