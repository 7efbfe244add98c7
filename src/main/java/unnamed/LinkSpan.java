/*
 * Clickable text span that only restyles text: a click does nothing, and the text is drawn in the
 * given or default colour without the underline ClickableSpan normally adds.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    private final int linkColour;

    public LinkSpan(int linkColour) {
        this.linkColour = linkColour;
    }

    public LinkSpan() {
        linkColour = Color.parseColor("#0881D2");
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint drawingState) {
        drawingState.setColor(linkColour);
        drawingState.setUnderlineText(false);
    }
}
