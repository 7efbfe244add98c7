/*
 * The Builder constructs the decoration. getItemOffsets reserves a strip of height pixels below
 * each row, and onDraw paints a light grey line into that strip, spanning the list's width inside
 * its horizontal padding. Both methods use the same height field, so the line fills the reserved
 * gap without covering a row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin light line under every row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private DividerDecoration(Context context) {
        paint.setColor(Color.rgb(0xe0, 0xe0, 0xe0));
        // The height is one dp truncated to whole pixels, but never less than 1: density 0.75
        // gives 1 and density 2.625 gives 2.
        height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the translation keeps the line under its row while the row is moved by an
            // animation.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DividerDecoration build() {
            return new DividerDecoration(context);
        }
    }
}
