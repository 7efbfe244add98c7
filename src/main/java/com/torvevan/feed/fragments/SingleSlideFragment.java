/*
 * Shows one slide: an image loaded with Picasso, plus a text typed out by a TypeWriter view, then
 * tells an OnSlideEndListener that the slide is done. The slide at position 0 starts typing 300 ms
 * after its view is created, and other slides start typing when setUserVisibleHint reports them
 * visible. hasAnimated lets typing start at most once per instance; after that, becoming visible
 * again reports the slide end at once instead of typing again.
 */
package com.torvevan.feed.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.feed.model.Slide;
import com.torvevan.views.TypeWriter;

import com.squareup.picasso.Picasso;
import timber.log.Timber;

public class SingleSlideFragment extends TorveVanFragment implements TypeWriter.TypingEndListener {
    private Slide slide;
    private int placeholderId;
    private TypeWriter typeWriter;
    private int position;
    private OnSlideEndListener slideEndListener;
    private boolean hasAnimated = false;

    /**
     * The slide and position are held only in fields, not in the arguments bundle.
     */
    public static SingleSlideFragment newInstance(Slide slide, int position) {
        final SingleSlideFragment fragment = new SingleSlideFragment();
        fragment.setup(slide, position);
        return fragment;
    }

    /**
     * This setter and setPlaceholderId return this so they can be chained after newInstance.
     */
    public SingleSlideFragment setSlideEndListener(OnSlideEndListener listener) {
        slideEndListener = listener;
        return this;
    }

    /**
     * Used below as the target width in pixels for the image; the height of 0 makes Picasso keep
     * the aspect ratio.
     */
    public SingleSlideFragment setPlaceholderId(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final ImageView image = (ImageView) view.findViewById(R.id.image_view);
        typeWriter = (TypeWriter) view.findViewById(R.id.type_writer);
        typeWriter.setOnTextAnimationEndListener(this);

        if (slide != null) {
            Picasso.with(getSafeContext())
                    .load(slide.getDrawableId())
                    .resize(placeholderId, 0)
                    .into(image);

            if (position == 0) {
                // The delayed task checks isAdded because the fragment may be gone after 300 ms.
                typeWriter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            typeWriter.startTyping(getString(slide.getStringId()));
                        }
                    }
                }, 300);
                // Set at once, before typing actually starts, so a visibility hint arriving within
                // the delay does not start a second typing run.
                hasAnimated = true;
            }
        } else {
            image.setImageBitmap(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (!hasAnimated) {
                // typeWriter is null before onViewCreated, so a hint arriving earlier does nothing
                // and hasAnimated stays false, leaving the slide to start typing on a later hint.
                if (slide != null && typeWriter != null && isAdded()) {
                    typeWriter.startTyping(getString(slide.getStringId()));
                    hasAnimated = true;
                }
            } else if (slideEndListener != null) {
                slideEndListener.onSlideEnd(position);
            }
        }
    }

    private void setup(Slide slide, int position) {
        this.slide = slide;
        this.position = position;
    }

    @Override
    public void onTypingEnd() {
        if (slideEndListener != null) {
            Timber.d("onAnimationEnd: %s", position);
            slideEndListener.onSlideEnd(position);
        }
    }

    public interface OnSlideEndListener {
        void onSlideEnd(int position);
    }
}
