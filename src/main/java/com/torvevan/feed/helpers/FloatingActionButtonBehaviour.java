/*
 * Lets a CoordinatorLayout move a FloatingActionButton in response to two kinds of sibling. Above
 * a Snackbar, the button is lifted to clear it. With an AppBarLayout, the button moves down in
 * proportion to how far the app bar has scrolled off. layoutDependsOn picks those siblings, and
 * onDependentViewChanged sets the button's Y translation each time one of them moves.
 */
package com.torvevan.feed.helpers;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

import com.torvevan.R;

import unnamed.AndroidUtils;

public class FloatingActionButtonBehaviour extends FloatingActionButton.Behavior {

  /**
   * Read once from the theme's actionBarSize; it is the divisor for the app bar ratio.
   */
  private final int actionBarHeight;

  /**
   * The (Context, AttributeSet) signature lets the behaviour be created from a layout attribute.
   */
  public FloatingActionButtonBehaviour(final Context context, final AttributeSet attrs) {
    super();
    actionBarHeight = AndroidUtils.getThemeDimension(context, R.attr.actionBarSize);
  }

  @Override
  public boolean layoutDependsOn(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
    return isDependencyView(parent, child, dependency);
  }

  public boolean isDependencyView(final CoordinatorLayout parent, final FloatingActionButton fab, final View view) {
    return view instanceof Snackbar.SnackbarLayout || view instanceof AppBarLayout;
  }

  @Override
  public boolean onDependentViewChanged(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
    if (dependency instanceof Snackbar.SnackbarLayout) {
      // The offset is capped at 0, so the button only ever moves up. For example, a 48px snackbar
      // at rest gives -48, and the same snackbar slid 30px down gives -18.
      float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
      child.setTranslationY(translationY);

      return true;
    } else if (dependency instanceof AppBarLayout) {
      // Move the button down in proportion to the app bar's scroll position
      float percentOfScreenHeight = dependency.getY() / actionBarHeight;

      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      float height = child.getHeight() + layoutParams.bottomMargin;
      float translationY = -height * percentOfScreenHeight;
      child.setTranslationY(translationY);
      return true;
    }

    // Any other sibling leaves the button unchanged.
    return false;
  }
}
