/*
 * Supplies the three welcome slides to a pager: positions 0 and 1 get the stored click listener
 * and their position, and position 2 gets a plain third slide.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.torvevan.welcome.fragments.FirstSlideFragment;
import com.torvevan.welcome.fragments.SecondSlideFragment;
import com.torvevan.welcome.fragments.ThirdSlideFragment;

public final class WelcomePagerAdapter extends FragmentStatePagerAdapter {

    public interface SlideActionListener {
        void onAction();
    }

    private View.OnClickListener clickListener;

    /**
     * The listener is only read when getItem creates a fragment, so it must be set before slides
     * are built; pages created earlier are not updated.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public WelcomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FirstSlideFragment().setClickListener(clickListener).setPosition(position);
                break;
            case 1:
                fragment = new SecondSlideFragment().setClickListener(clickListener).setPosition(position);
                break;
            case 2:
                // The third slide gets neither listener nor position.
                fragment = new ThirdSlideFragment();
                break;
        }
        // Any position outside 0 to 2 returns null; a getCount of 3 keeps requests within that
        // range.
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
