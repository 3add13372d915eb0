/*
 * Reads styled attributes into mode, type, weight and ratio; any attribute missing from the set
 * keeps its current field value as its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class WidgetAttributes
{
    public boolean initialized;

    public int mode;

    public int type;

    public float weight;

    public float ratio;

    public final void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray array = context.obtainStyledAttributes(attrs, ConstraintStyleables.WIDGET_ATTRIBUTES);
        initialized = true;
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            // Indices are positions in WIDGET_ATTRIBUTES; index 2 and any index above 4 are
            // skipped.
            if (index == 1) {
                weight = array.getFloat(index, weight);
            } else if (index == 0) {
                mode = array.getInt(index, mode);
                // The raw int is replaced by the entry at that position in e.h, so a value outside
                // that array's range throws.
                mode = androidx.constraintlayout.widget.e.h[mode];
            } else if (index == 4) {
                type = array.getInt(index, type);
            } else if (index == 3) {
                ratio = array.getFloat(index, ratio);
            }
        }

        // The array is recycled after the loop and must not be read afterward.
        array.recycle();
    }
}
