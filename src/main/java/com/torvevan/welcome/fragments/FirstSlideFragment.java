/*
 * Plays a four-step reveal on the first welcome slide, then reports to the activity's walkthrough
 * listener. onCreate measures the display and builds the animations. Each animation's listener,
 * when it ends, makes its view VISIBLE and starts the next one, in this order: first face scale,
 * first bubble, second face scale, second bubble, then onAction. onCreateView sizes a reference
 * line, looks up the four views, hides them and starts the chain. setUserVisibleHint starts the
 * chain only while isAnimationOpened is false for this position; otherwise it just signals the
 * listener after a delay.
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

public class FirstSlideFragment extends Fragment {

    /**
     * Pixel height for the horizontal reference line, computed once in onCreate and applied in
     * onCreateView.
     */
    private float referenceLineHeight;
    private ImageView faceAnyoneImage;
    private ImageView faceIveGotOneImage;
    private TextView bubbleAnyoneText;
    private TextView bubbleIveGotOneText;

    private Animation faceAnyoneScale;
    private Animation bubbleAnyoneReveal;
    private Animation faceIveGotOneScale;
    private Animation bubbleIveGotOneReveal;
    private View.OnClickListener clickListener;

    /**
     * Taken from the host activity in onActivityCreated and left null when the host is not a
     * WelcomeActivity; both places that call it check for null first.
     */
    private WelcomePagerAdapter.SlideActionListener finishedListener;
    /**
     * Index handed to isAnimationOpened and markAnimationOpened so the activity can tell this
     * slide apart; it stays 0 unless setPosition is called.
     */
    private int position;

    /**
     * Returns this so it can be chained with setPosition; it only takes effect if set before
     * onCreateView, which reads it once.
     */
    public FirstSlideFragment setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }

    public FirstSlideFragment setPosition(int position){
        this.position = position;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The instanceof check keeps a different host from throwing a ClassCastException here;
        // finishedListener then stays null.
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
        // Takes 40% of the screen height left over after subtracting 299dp in pixels; for a 1920
        // px tall display where dpToPx(299) gives 897, that is 0.4 * 1023 = 409.2, later truncated
        // to 409.
        referenceLineHeight =  (float) (0.4 * (size.y - displayMetricsHelper.dpToPx(299.0F)));

        // Grows from zero to full size around the view's centre; the overshoot interpolator makes
        // it pop slightly past full size before settling.
        faceAnyoneScale = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        faceAnyoneScale.setInterpolator(new OvershootInterpolator());
        faceAnyoneScale.setDuration(500);
        // At the set durations the whole chain takes 500 + 300 + 500 + 300 = 1600 ms before
        // onAction fires.
        faceAnyoneScale.setAnimationListener(new FaceOneRevealListener());

        bubbleAnyoneReveal = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bubble_reveal_r_l);
        // setDuration replaces whatever duration the animation resource declares.
        bubbleAnyoneReveal.setDuration(300);
        bubbleAnyoneReveal.setAnimationListener(new BubbleOneRevealListener());

        faceIveGotOneScale = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        faceIveGotOneScale.setInterpolator(new OvershootInterpolator());
        faceIveGotOneScale.setDuration(500);
        faceIveGotOneScale.setAnimationListener(new FaceTwoRevealListener());

        bubbleIveGotOneReveal = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bubble_reveal_l_r);
        bubbleIveGotOneReveal.setDuration(300);
        // Last link of the chain; its listener is the one that reports the slide as finished.
        bubbleIveGotOneReveal.setAnimationListener(new BubbleTwoFinishListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_first_slide, container, false);
        // With no listener set, the root keeps no click handler.
        if (clickListener!=null)
            root.setOnClickListener(clickListener);

        //set the height of the reference line
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, (int) referenceLineHeight);
        // The reference line gets zero width and referenceLineHeight as its height; the int cast
        // drops the fraction.
        View rl = root.findViewById(R.id.horizontal_reference_line);
        rl.setLayoutParams(lp);

        //grab the views
        faceAnyoneImage =  (ImageView) root.findViewById(R.id.face_anyone_has_a_charger);
        faceIveGotOneImage = (ImageView) root.findViewById(R.id.face_i_ve_got_one);
        bubbleAnyoneText = (TextView) root.findViewById(R.id.bubble_anyone_has_a_charger);
        bubbleIveGotOneText = (TextView) root.findViewById(R.id.bubble_i_ve_got_one);

        //set their visibility
        setViewsVisibility(View.INVISIBLE);

        // The views were just hidden, so the face is drawn only by this animation until
        // FaceOneRevealListener makes it VISIBLE; the null checks skip this if either is missing.
        if (faceAnyoneImage != null && faceAnyoneScale != null)
            faceAnyoneImage.startAnimation(faceAnyoneScale);

        return root;
    }

    /**
     * Needs all four views found by onCreateView; any of them null here would throw.
     */
    private void setViewsVisibility(int visibilityConstant) {
        faceAnyoneImage.setVisibility(visibilityConstant);
        faceIveGotOneImage.setVisibility(visibilityConstant);
        bubbleAnyoneText.setVisibility(visibilityConstant);
        bubbleIveGotOneText.setVisibility(visibilityConstant);
    }

    @Override
    public void onResume() {
        // onCreateView always starts with the views hidden, so this restores the finished state
        // without animating.
        super.onResume();

        //this should be called when we go on pause and comeback on the fragment so that you can return to a previously seen screen
        //however the animation won't re-render.
        if (((WelcomeActivity) getActivity()).isAnimationOpened(position))
            setViewsVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the fragment is attached, when getActivity() is null; the
        // call then does nothing.
        if (isVisibleToUser && getActivity() != null) {
            // First visit: run the chain and mark the position so later visits skip it.
            if (!((WelcomeActivity) getActivity()).isAnimationOpened(position)) {
                if (faceAnyoneImage != null && faceAnyoneScale != null)
                    faceAnyoneImage.startAnimation(faceAnyoneScale);
                ((WelcomeActivity) getActivity()).markAnimationOpened(position);
            } else {
                //wait a little since the user can already see this, rather than swiping from another fragment.
                android.os.Handler handler = new android.os.Handler();
                // Later visits play nothing, yet onAction still fires once, 400 ms after the slide
                // becomes visible.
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
     * Ends the chain by keeping the second bubble shown and telling the walkthrough listener the
     * slide is done.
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
            bubbleIveGotOneText.setVisibility(View.VISIBLE);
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
            // Second face stays shown after its scale ends, then the second bubble's reveal
            // begins.
            faceIveGotOneImage.setVisibility(View.VISIBLE);
            bubbleIveGotOneText.startAnimation(bubbleIveGotOneReveal);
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
            // First bubble stays shown and the second face starts scaling in.
            bubbleAnyoneText.setVisibility(View.VISIBLE);
            faceIveGotOneImage.startAnimation(faceIveGotOneScale);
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
            // First link: keep the first face shown, then slide in its bubble.
            faceAnyoneImage.setVisibility(View.VISIBLE);
            bubbleAnyoneText.startAnimation(bubbleAnyoneReveal);
        }
    }
}
