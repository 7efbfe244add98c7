/*
 * Plays a four-step reveal on the second welcome slide, then tells the activity's walkthrough
 * listener the slide is done. onCreate measures the display and builds four animations. Each one's
 * listener makes its view VISIBLE when it ends and starts the next: first face scale, first
 * bubble, second face scale, second bubble, then onAction. onCreateView only sizes the reference
 * line and hides the views. The chain starts from setUserVisibleHint, and only while the activity
 * reports this position as not yet opened; otherwise the listener is just notified after 400 ms.
 */
package com.torvevan.welcome.fragments;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.welcome.WelcomeActivity;

import unnamed.DisplayMetricsHelper;
import unnamed.WelcomePagerAdapter;

public class SecondSlideFragment extends Fragment {

    /**
     * Height in pixels for the reference line, set in onCreate before onCreateView reads it.
     */
    private float referenceLineHeight;

    private ImageView faceThereImage;
    private ImageView faceIBeThereImage;

    private TextView bubbleThereText;
    private TextView bubbleIBeThereText;

    private Animation bubbleThereReveal;
    private Animation bubbleIBeThereReveal;

    private Animation faceThereScale;
    private Animation faceIBeThereScale;
    private View.OnClickListener clickListener;

    /**
     * Null unless the host is a WelcomeActivity; the calls to it are guarded.
     */
    private WelcomePagerAdapter.SlideActionListener finishedListener;
    /**
     * Slide index passed to the activity's opened-state checks; 0 unless setPosition is called
     * before the fragment is shown.
     */
    private int position;

    public SecondSlideFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Chainable like setPosition; the listener is attached to the root only in onCreateView, so
     * set it first.
     */
    public SecondSlideFragment setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // A host of any other type leaves finishedListener null, so finishing is never reported.
        if (getActivity() instanceof WelcomeActivity) {
            finishedListener = ((WelcomeActivity) getActivity()).getWalkthroughListener();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(getActivity());
        // Same formula as the other slides: 40% of the display height minus 299dp converted to
        // pixels, e.g. 0.4 * (1920 - 897) = 409.2 when dpToPx(299) returns 897.
        referenceLineHeight =  (float) (0.4 * (size.y - displayMetricsHelper.dpToPx(299.0F)));

        // Scales both axes from 0 to 1 about the centre, overshooting a little before coming to
        // rest.
        faceThereScale = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        faceThereScale.setInterpolator(new OvershootInterpolator());
        faceThereScale.setDuration(500);
        // When this 500 ms scale ends, the first bubble's 300 ms reveal starts.
        faceThereScale.setAnimationListener(new FaceOneRevealListener());

        bubbleThereReveal = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bubble_reveal_r_l);
        // Overrides the duration given in the animation resource.
        bubbleThereReveal.setDuration(300);
        bubbleThereReveal.setAnimationListener(new BubbleOneRevealListener());

        faceIBeThereScale = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        faceIBeThereScale.setInterpolator(new OvershootInterpolator());
        faceIBeThereScale.setDuration(500);
        faceIBeThereScale.setAnimationListener(new FaceTwoRevealListener());

        bubbleIBeThereReveal = AnimationUtils.loadAnimation(getActivity(),
               R.anim.bubble_reveal_l_r);
        bubbleIBeThereReveal.setDuration(300);
        // Its listener is the only place the full chain reports completion.
        bubbleIBeThereReveal.setAnimationListener(new BubbleTwoFinishListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second_slide, container, false);
        // The root is clickable only when a listener was supplied.
        if (clickListener!=null)
            root.setOnClickListener(clickListener);

        //set the height of the reference line
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, (int) referenceLineHeight);
        // Zero width, computed height; the float is truncated when cast to int.
        View rl = root.findViewById(R.id.horizontal_reference_line);
        rl.setLayoutParams(lp);

        //grab the views
        faceThereImage =  (ImageView) root.findViewById(R.id.face_there_outdoor_cinema);
        faceIBeThereImage = (ImageView) root.findViewById(R.id.face_i_be_there);
        bubbleThereText = (TextView) root.findViewById(R.id.bubble_there_outdoor_cinema);
        bubbleIBeThereText = (TextView) root.findViewById(R.id.bubble_i_be_there);

        //set their visibility
        setViewsVisibility(View.INVISIBLE);

        // Unlike the first slide, nothing starts animating here; setUserVisibleHint does that.
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a pause and return, shows all four views at once if this position was already
        // opened, since they start hidden.
        if (((WelcomeActivity) getActivity()).isAnimationOpened(position)) {
            setViewsVisibility(View.VISIBLE);
        }
    }

    /**
     * Assumes onCreateView has already found every view.
     */
    private void setViewsVisibility(int visibilityConstant) {
        faceThereImage.setVisibility(visibilityConstant);
        faceIBeThereImage.setVisibility(visibilityConstant);
        bubbleThereText.setVisibility(visibilityConstant);
        bubbleIBeThereText.setVisibility(visibilityConstant);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is null when the hint comes before attachment, so nothing happens then.
        if (isVisibleToUser && getActivity() != null) {
            // Marking right after starting means a second visit takes the delayed-notify branch
            // instead.
            if (!((WelcomeActivity) getActivity()).isAnimationOpened(position)) {
                faceThereImage.startAnimation(faceThereScale);
                ((WelcomeActivity) getActivity()).markAnimationOpened(position);
            } else {
                //wait a little since the user can already see this, rather than swiping from another fragment.
                android.os.Handler handler = new android.os.Handler();
                // No animation on a return visit; onAction fires 400 ms later instead.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //notify that we're done
                        if (finishedListener != null)
                            finishedListener.onAction();
                    }
                }, 400);
            }
        }
    }

    /**
     * Final step: show the second bubble and notify the walkthrough listener.
     */
    final class BubbleTwoFinishListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Guarded so a missing view does not stop the listener from being notified.
            if (bubbleIBeThereText != null)
                bubbleIBeThereText.setVisibility(View.VISIBLE);
            if (finishedListener != null)
                finishedListener.onAction();
        }
    }

    final class FaceTwoRevealListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Keep the second face shown, then slide in its bubble.
            faceIBeThereImage.setVisibility(View.VISIBLE);
            bubbleIBeThereText.startAnimation(bubbleIBeThereReveal);
        }
    }

    final class BubbleOneRevealListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // First bubble stays shown; the second face begins its scale.
            bubbleThereText.setVisibility(View.VISIBLE);
            faceIBeThereImage.startAnimation(faceIBeThereScale);
        }
    }

    final class FaceOneRevealListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Start of the chain: first face stays shown and its bubble reveals.
            faceThereImage.setVisibility(View.VISIBLE);
            bubbleThereText.startAnimation(bubbleThereReveal);
        }
    }
}
