/*
 * Measures the size of text set in a given style. It lays the string out as a paragraph, rounds
 * its maximum intrinsic width and height up to integers, and packs them into a single long with
 * ActivityUtils2.toSize.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TextSizeUtils {

    /**
     * The sample string is ten "H" characters.
     */
    public static final String SAMPLE_TEXT = StringsKt.repeat("H", 10);

    public static final long measureText(TextStyle contentTemplate, FloatConverter floatConverter, FontResolver fontResolver, String str, int i) {
        TextParagraph paragraph = ActivityUtil.createParagraph(str, contentTemplate, AnimatedView.createConstraints(0, 0, 15), floatConverter, fontResolver, CollectionsKt.emptyList(), i, 64);
        // Width is the paragraph's maximum intrinsic width rather than its laid-out width, and
        // both dimensions are rounded up.
        return ActivityUtils2.toSize(SlideTransition.ceilToInt(paragraph.intrinsics.getMaxWidth()), SlideTransition.ceilToInt(paragraph.getHeight()));
    }

    public static long measureSampleText(TextStyle contentTemplate, FloatConverter floatConverter, FontResolver fontResolver) {
        return measureText(contentTemplate, floatConverter, fontResolver, SAMPLE_TEXT, 1);
    }
}
