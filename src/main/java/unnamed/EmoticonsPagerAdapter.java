package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.torvevan.microfragments.EmoticonsFragment;
import com.torvevan.microfragments.UserInputFragment;

/**
 * One page per emoji group (one per tab icon); picks go to the listener.
 */
public class EmoticonsPagerAdapter extends FragmentPagerAdapter {

    private OnItemClickListener listener;

    public EmoticonsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        EmoticonsFragment fragment = new EmoticonsFragment();
        Bundle args = new Bundle();
        args.putInt("smiles_mode", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages the fragment manager restores are not built by getItem, so each one gets the
        // listener here.
        EmoticonsFragment fragment = (EmoticonsFragment) super.instantiateItem(container, position);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public int getCount() {
        return UserInputFragment.emoticonIcons.length;
    }
}
