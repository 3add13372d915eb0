/*
 * Static wrapper that writes the pixel bounds of the text from start to end, measured with the
 * given Paint, into the supplied Rect.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.JvmStatic;

public abstract class TextMeasureKt {
    @JvmStatic
    public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }
}
