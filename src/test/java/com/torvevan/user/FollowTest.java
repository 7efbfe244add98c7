/*
 * Drives a follow from another user's profile and then checks that user's followers list. Bob and
 * Ann sign up, and Bob's profile is opened by intent. The test clicks the follow button and waits
 * until the follow label shows the unfollow text. The followers row then opens FollowersActivity,
 * whose list must hold exactly one row, for Ann. The test relies on Ann, signed up last, being the
 * user who follows.
 */
package com.torvevan.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvevan.Backend;
import com.torvevan.R;
import com.torvevan.Screens;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountManager2;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Starts with no signed-in session, so the follower can only be a user signed up in this
        // test.
        AccountManager2.getInstance().clearSession();
    }

    @Test
    public void followedUserListsTheFollower() throws Exception {
        CurrentUser bob = Screens.signedUp("Bob");
        Screens.signedUp("Ann");
        // Opened as a user list row opens it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", bob.getUserId())).setup().get();
        TextView name = (TextView) profile.findViewById(R.id.username);
        // Waits for Bob's name before clicking, so the follow button acts on a loaded profile.
        Backend.waitFor(() -> "Bob".contentEquals(name.getText()));
        profile.findViewById(R.id.btn_follow).performClick();
        TextView follow = (TextView) profile.findViewById(R.id.user_profile_follow_text);
        String unfollow = profile.getString(R.string.profile_unfollow);
        // The label turning to the unfollow text marks the follow as done before the followers
        // list is opened.
        Backend.waitFor(() -> unfollow.contentEquals(follow.getText()));

        profile.findViewById(R.id.followers_layout).performClick();
        FollowersActivity followers = Screens.next(FollowersActivity.class);
        RecyclerView list = (RecyclerView) followers.findViewById(R.id.recycler_view);
        // Requires exactly one row, so an extra or duplicate follower fails the check as surely as
        // a missing one.
        Backend.waitFor(() -> list.getChildCount() == 1
                && "Ann".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.username)).getText()));
    }
}
