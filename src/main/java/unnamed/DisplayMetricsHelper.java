/*
 * Keeps the DisplayMetrics object taken from the context's resources at construction and answers
 * each query from its width, height and density fields.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density of the given context, in pixels.
 */
public class DisplayMetricsHelper {

    private final DisplayMetrics metrics;

    public DisplayMetricsHelper(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    public float getDensity() {
        return metrics.density;
    }

    /**
     * Multiplies by the density factor without rounding, so with density 2.0, 8 dp gives 16.0 px
     * and 3.5 dp gives 7.0.
     */
    public float dpToPx(float dp) {
        return dp * metrics.density;
    }
}
