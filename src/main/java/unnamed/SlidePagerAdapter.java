/*
 * Pages through a fixed set of eleven new-post slides in a ViewPager, shuffled once when the
 * adapter is built so that each instance shows a random order that then stays the same. Each page
 * is a SingleSlideFragment created on demand; the style and end listener are copied into it at
 * creation time.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvevan.R;
import com.torvevan.feed.fragments.SingleSlideFragment;
import com.torvevan.feed.model.Slide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SlidePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Slide> slides = new ArrayList<>();

    private int slideStyle;
    private SingleSlideFragment.OnSlideEndListener slideListener;

    public SlidePagerAdapter(FragmentManager fm) {
        super(fm);
        slides.add(new Slide(R.drawable.img_new_post_second_slide, R.string.new_post_second_slide));
        slides.add(new Slide(R.drawable.img_new_post_third_slide, R.string.new_post_third_slide));
        slides.add(new Slide(R.drawable.img_new_post_fourth_slide, R.string.new_post_fourth_slide));
        slides.add(new Slide(R.drawable.img_new_post_fifth_slide, R.string.new_post_fifth_slide));
        slides.add(new Slide(R.drawable.img_new_post_sixth_slide, R.string.new_post_sixth_slide));
        slides.add(new Slide(R.drawable.img_new_post_seventh_slide, R.string.new_post_seventh_slide));
        slides.add(new Slide(R.drawable.img_new_post_eighth_slide, R.string.new_post_eighth_slide));
        slides.add(new Slide(R.drawable.img_new_post_ninth_slide, R.string.new_post_ninth_slide));
        slides.add(new Slide(R.drawable.img_new_post_tenth_slide, R.string.new_post_tenth_slide));
        slides.add(new Slide(R.drawable.img_new_post_eleventh_slide, R.string.new_post_eleventh_slide));
        slides.add(new Slide(R.drawable.img_new_post_twelfth_slide, R.string.new_post_twelfth_slide));

        // Shuffling here, not in getItem, keeps the position-to-slide mapping stable while pages
        // are recreated.
        Collections.shuffle(slides);
    }

    public void setSlideListener(SingleSlideFragment.OnSlideEndListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Returns this so it can be chained after the constructor; like setSlideListener, it only
     * affects fragments created afterwards.
     */
    public SlidePagerAdapter setStyle(int style) {
        this.slideStyle = style;
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        // The style is passed as the fragment's placeholder id.
        return SingleSlideFragment.newInstance(slides.get(position), position)
                .setPlaceholderId(slideStyle)
                .setSlideEndListener(slideListener);
    }

    @Override
    public int getCount() {
        return slides.size();
    }
}
