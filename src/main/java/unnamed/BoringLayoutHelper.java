/*
 * Static helpers around the platform BoringLayout for single-line text: measure asks the platform
 * whether the text qualifies and returns its metrics, create builds the layout from such metrics
 * through BoringLayoutFactory, and isFallbackLineSpacing reads the fallback-spacing flag back from
 * a built layout.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import kotlin.jvm.JvmStatic;

public abstract class BoringLayoutHelper {
    @JvmStatic
    public static final BoringLayout.Metrics measure(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDir) {
        // Passes true for fallback line spacing and null metrics, so the platform allocates a new
        // Metrics object; the result is null when the text does not qualify as boring.
        return BoringLayout.isBoring(text, textPaint, textDir, true, null);
    }

    @JvmStatic
    public static final BoringLayout create(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean includeFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsisWidth) {
        return BoringLayoutFactory.createBoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, includeFallbackLineSpacing, ellipsize, ellipsisWidth);
    }

    @JvmStatic
    public static final boolean isFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}
