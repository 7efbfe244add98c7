// Stand-in for ViewPagerIndicator's CirclePageIndicator: one dot per page of the bound ViewPager, the current one filled.
package com.external.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final float mRadius;
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private boolean mSnap;
    private int mScrollPage;
    private float mScrollOffset;
    private int mSelectedPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius and colours are fixed here and attrs is only passed to View; the library's
        // indicator reads its radius and its stroke and fill colours from the view's styled
        // attributes.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPagePaint.setStyle(Paint.Style.STROKE);
        mPagePaint.setStrokeWidth(mRadius / 3);
        mPagePaint.setColor(Color.LTGRAY);
        mFillPaint.setColor(Color.WHITE);
    }

    /** The indicator takes the pager's page listener and hands its events on to setOnPageChangeListener's. */
    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager viewPager) {
        // There is no adapter check here: the library's setViewPager throws IllegalStateException
        // when the pager has no adapter, while this stub draws no dots until one is set.
        mViewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        mScrollPage = mSelectedPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /** When snapping, the filled dot jumps to the selected page instead of following the scroll. */
    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float step = 3 * mRadius;
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + getPageCount() * step);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + step);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * mRadius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - step * (count - 1)) / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, y, mRadius, mPagePaint);
        }
        float current = mSnap ? mSelectedPage : mScrollPage + mScrollOffset;
        canvas.drawCircle(left + current * step, y, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPage = position;
        mScrollOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
