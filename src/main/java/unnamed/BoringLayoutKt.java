/*
 * Measures and builds single-line BoringLayout text. getBoringMetrics returns null for text the
 * direction heuristic judges right-to-left across its whole length. Otherwise it returns whatever
 * BoringLayout.isBoring gives, which is also null for text that cannot be laid out as boring.
 * createBoringLayout passes every argument unchanged to the BoringLayout constructor.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import kotlin.jvm.JvmStatic;

public abstract class BoringLayoutKt {

    @JvmStatic
    public static final BoringLayout.Metrics getBoringMetrics(CharSequence charsequence, TextPaint textpaint, TextDirectionHeuristic textdirectionheuristic) {
        // The check covers the full range from 0 to length, so the heuristic decides the direction
        // for the whole text.
        if(textdirectionheuristic.isRtl(charsequence, 0, charsequence.length()))
            return null;
        else
            return BoringLayout.isBoring(charsequence, textpaint, null);
    }

    @JvmStatic
    public static final BoringLayout createBoringLayout(CharSequence charsequence, TextPaint textpaint, int i, Layout.Alignment alignment, float f, float f1, BoringLayout.Metrics metrics, boolean flag, TextUtils.TruncateAt truncateat, int j) {
        return new BoringLayout(charsequence, textpaint, i, alignment, f, f1, metrics, flag, truncateat, j);
    }
}
