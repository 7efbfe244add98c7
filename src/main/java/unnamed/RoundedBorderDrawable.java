/*
 * Draws a white rounded rectangle with a two-pixel outline in the given colour. The fill is drawn
 * first and the stroke second, so the outline stays on top. The drawing rectangle is recomputed
 * whenever the drawable's bounds change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedBorderDrawable extends Drawable {
    private final int color;
    private final int borderWidth = 2;
    private final int radius;
    private Paint borderPaint;
    private Paint fillPaint;
    private RectF bounds;

    public RoundedBorderDrawable(int color, int radius) {
        this.color = color;
        this.radius = radius;
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);

        bounds = new RectF();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Insetting by the border width keeps the stroke, which is centred on the path, inside the
        // drawable. For example, bounds (0, 0, 100, 40) become (2, 2, 98, 38).
        this.bounds.set(bounds.left + borderWidth,
                bounds.top + borderWidth,
                bounds.right - borderWidth,
                bounds.bottom - borderWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the border paint, so the white fill is
        // unaffected.
        borderPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
