/*
 * Feeds a three-page profile pager: page 0 is the about fragment, page 1 the user's feed fragment
 * and page 2 the user's comments feed fragment. A field holds each page's fragment. getItem fills
 * it when it builds the page, and instantiateItem fills it when the manager hands back an existing
 * page. These fields let setUser push a new User to the about page and let forwardActivityResult
 * pass results on to every page that exists.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.torvevan.feed.fragments.user.UserProfileCommentsFeedFragment;
import com.torvevan.feed.fragments.user.UserProfileFeedFragment;
import com.torvevan.user.fragments.AboutFragment;
import com.torvevan.user.model.realm.User;

public final class ProfilePagerAdapter extends FragmentPagerAdapter {

    private AboutFragment aboutFragment;
    private UserProfileFeedFragment feedFragment;
    private UserProfileCommentsFeedFragment commentsFragment;
    /**
     * Read when a page fragment is first built; the two feed pages take only its id and blocked
     * flag at that moment.
     */
    private User user;

    public ProfilePagerAdapter(FragmentManager fragmentManager, User user) {
        super(fragmentManager);
        this.user = user;
    }

    /**
     * Only the about page is rebound; the feed pages keep the id and blocked flag they were
     * created with.
     */
    public void setUser(User user) {
        this.user = user;
        if (aboutFragment != null) {
            aboutFragment.bindUser(user);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page fragment is built at most once per adapter and then reused; a position outside
        // 0 to 2 returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (aboutFragment == null) {
                    aboutFragment = AboutFragment.newInstance(user);
                }
                fragment = aboutFragment;
                break;

            case 1:
                if (feedFragment == null) {
                    Bundle params = new Bundle();
                    // Both feed pages read user here, so user must be non-null when page 1 or 2 is
                    // first requested.
                    params.putString("userId", user.getUserId());
                    params.putBoolean("isUserBlocked", user.isBlockedFromMe());
                    feedFragment = UserProfileFeedFragment.newInstance(params);
                }
                fragment = feedFragment;
                break;

            case 2:
                if (commentsFragment == null) {
                    Bundle params = new Bundle();
                    params.putString("userId", user.getUserId());
                    params.putBoolean("isUserBlocked", user.isBlockedFromMe());
                    commentsFragment = UserProfileCommentsFeedFragment.newInstance(params);
                }
                fragment = commentsFragment;
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keep the fields pointing at the fragment the manager actually shows, restored or new.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                aboutFragment = (AboutFragment) item;
                break;
            case 1:
                feedFragment = (UserProfileFeedFragment) item;
                break;
            case 2:
                commentsFragment = (UserProfileCommentsFeedFragment) item;
                break;
        }
        return item;
    }

    /**
     * A page whose fragment has not been created yet does not receive the result.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (aboutFragment != null) {
            aboutFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (feedFragment != null) {
            feedFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (commentsFragment != null) {
            commentsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
