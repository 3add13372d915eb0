/*
 * Stateless singleton that asks a TextLayoutHolder's Layout for the character range of the
 * segments in rect that the callback accepts. Granularity 1 splits the text with a finder that
 * SegmentFinderFactory builds from a MultiRoleHandler over the text and cursor. Any other value
 * splits it by grapheme clusters, measured with the holder's TextPaint.
 */
package unnamed;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

import kotlin.jvm.functions.Function2;

public final class TextRangeFinder {
    public static final TextRangeFinder INSTANCE = new TextRangeFinder();

    public final int[] findRange(TextLayoutHolder textLayout, RectF rect, int granularity, Function2<? super RectF, ? super RectF, Boolean> callback) {
        SegmentFinder segmentFinder;
        if (granularity == 1) {
            SegmentFinder wordSegmentFinder;
            CharSequence sequence = textLayout.layout.getText();
            TextCursor cursor = textLayout.getTextCursor();
            MultiRoleHandler handler = new MultiRoleHandler(sequence, 27, cursor, false);
            wordSegmentFinder = SegmentFinderFactory.INSTANCE.create(handler);
            segmentFinder = wordSegmentFinder;
        } else {
            CharSequence sequence2 = textLayout.layout.getText();
            TextPaint paint = textLayout.textPaint;

            segmentFinder = new GraphemeClusterSegmentFinder(sequence2, paint);
        }

        // The lambda adapts the Kotlin Function2 to the platform's inclusion strategy, passing
        // both rectangles through unchanged.
        return textLayout.layout.getRangeForRect(rect, segmentFinder, (first, second) -> callback.invoke(first, second));
    }




}
