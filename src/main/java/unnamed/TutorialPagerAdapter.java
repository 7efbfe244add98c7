/*
 * Provides four tutorial pages, each an InnerFragment built for its index and given the listener
 * held at that moment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvevan.tutorial.fragments.InnerFragment;

public final class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    private OnButtonClickListener listener;

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Only pages built after this call get the new listener; pages already created keep the one
     * they received.
     */
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        InnerFragment fragment = InnerFragment.newInstance(position);
        fragment.setListener(listener);
        return fragment;
    }
}
