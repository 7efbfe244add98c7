/*
 * Catches the IllegalArgumentException that ViewPager's touch handling can throw, in both the
 * intercept and the touch callback, and returns false instead, so one failing multi-touch event is
 * dropped rather than crashing the app.
 */
package com.torvevan.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the "pointerIndex out of range" error zoomable pages (PhotoView)
 * cause with multi-touch gestures.
 */
public class ViewPagerFix extends ViewPager {

    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the event, so the child page keeps
            // receiving the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
