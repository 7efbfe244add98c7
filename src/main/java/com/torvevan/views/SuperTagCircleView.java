/*
 * Draws a filled, anti-aliased circle centred in the view, with a diameter equal to its shorter
 * side, grey until setColor parses a colour string.
 */
package com.torvevan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured dot of a super tag.
 */
public class SuperTagCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperTagCircleView(Context context) {
        this(context, null);
    }

    public SuperTagCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /** The tag's colour as "#rrggbb"; a malformed one throws IllegalArgumentException. */
    public void setColor(String color) {
        // invalidate() is what makes the new colour appear; without it the old one stays until
        // some other redraw.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 24 by 16 view gets radius 8, centred at (12, 8).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
