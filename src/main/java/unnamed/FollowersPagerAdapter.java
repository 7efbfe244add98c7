/*
 * Supplies a two-page pager whose pages are FollowersFragment instances built from their page
 * index; the state-saving base class may drop off-screen pages and rebuild them through getItem.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvevan.user.fragments.FollowersFragment;

public final class FollowersPagerAdapter extends FragmentStatePagerAdapter {
    public FollowersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) FollowersFragment.Companion.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
