package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link in the given colour, without underline.
 */
public abstract class ColorClickableSpan extends ClickableSpan {

    private final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
