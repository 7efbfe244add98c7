package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Small animations for hints: fading tooltips in and out, shaking a field that needs input and
 * wiggling a button now and then.
 */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    public static Animation createShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /** Fades out, then empties the holder and, unless keepHolder, hides it. */
    public static Animation createHideAnimation(final ViewGroup holder, final boolean keepHolder) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Views can't leave the tree inside the animation callback itself.
                holder.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.removeAllViews();
                        if (!keepHolder) {
                            holder.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    public static ObjectAnimator shake(View view) {
        return shake(view, 1f);
    }

    public static ObjectAnimator shake(View view, float strength) {
        float d = 10f * strength;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, d, -d, d, -d, d / 2, -d / 2, 0);
        animator.setDuration(500);
        return animator;
    }

    /** Tilts the view by rotation degrees and back. */
    public static ObjectAnimator createAnimator(View view, float rotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, rotation, -rotation, rotation, 0);
        animator.setDuration(600);
        return animator;
    }

    /** Starts the animation again delayMs after it ends, until it is cancelled. */
    public static Animator.AnimatorListener createListener(final int delayMs) {
        return new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animation.setStartDelay(delayMs);
                    animation.start();
                }
            }
        };
    }
}
