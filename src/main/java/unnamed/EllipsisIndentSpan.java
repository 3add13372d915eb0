/*
 * Acts as a leading-margin span that takes no width. When it draws the last line of a layout and
 * that line is ellipsized, it shifts the canvas sideways by the measured leading offset plus the
 * ellipsis width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/** Shifts the last line by a measured offset when that line is ellipsized. */
public final class EllipsisIndentSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout == null) {
            return;
        }
        if (paint == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(start);
        // Only the final line can carry the shift; other lines return untouched.
        if (lineForOffset != layout.getLineCount() - 1) {
            return;
        }
        EllipsisStyle ellipsisStyle = TextStyles.defaultStyle;
        int ellipsisCount = layout.getEllipsisCount(lineForOffset);
        if (ellipsisCount <= 0) {
            return;
        }
        float measureLeadingOffset = EllipsisMetrics.measureLeadingOffset(layout, lineForOffset, paint) + EllipsisMetrics.measureEllipsisWidth(layout, lineForOffset, paint);
        // A zero sum would make the translate a no-op, so it is skipped.
        if (measureLeadingOffset == 0.0f) {
            return;
        }
        canvas.translate(measureLeadingOffset, 0.0f);
    }
}
