/*
 * A span that changes text in one of two ways chosen by mode: a baseline shift proportional to the
 * ascent, or added horizontal skew. The same change is applied when measuring and when drawing, so
 * layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    /**
     * 0 shifts the baseline by a factor of the ascent, any other value skews the text.
     */
    public final int mode;
    /**
     * A fraction of the ascent in mode 0, or a skew increment in any other mode.
     */
    public final float amount;

    public TextStyleSpan(float amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        switch (mode) {
            case 0 -> {
                // ascent() is negative, so a positive amount raises the text; for example, ascent
                // -20 with amount 0.5 gives ceil(-10) = -10.
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
            }
            default -> {
                // Adds to any skew already on the paint instead of replacing it.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0 -> {
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
            }
            default -> {
                textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
            }
        }
    }
}
