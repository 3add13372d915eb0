/*
 * Adds one visible-line rectangle to a CursorAnchorInfo builder for each text line that the
 * visible bounds overlap. Horizontal extents come from the ItemEvent, and top and bottom come from
 * its line layout. The same builder is returned for chaining.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import android.view.inputmethod.CursorAnchorInfo;

import kotlin.jvm.JvmStatic;

public abstract class TextLayoutUtils {
    @JvmStatic
    public static final CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, ItemEvent textDelegate, Rect visibleBounds) {
        // Empty visible bounds leave the builder unchanged.
        if(visibleBounds.isEmpty()) {
            return builder;
        }
        TextLayoutLines textLayoutResult = textDelegate.lines;
        int startLineIndex = textLayoutResult.getLineForVertical(visibleBounds.getTop());
        int endLineIndex = textLayoutResult.getLineForVertical(visibleBounds.getBottom());
        // If the start line comes after the end line, nothing is added.
        if(startLineIndex <= endLineIndex) {
            while(true) {
                int lineIndex = startLineIndex;
                builder.addVisibleLineBounds(textDelegate.getLineLeft(lineIndex), textLayoutResult.getLineTop(lineIndex), textDelegate.getLineRight(lineIndex), textLayoutResult.getLineBottom(lineIndex));
                // The bottom line is included, and the loop stops right after adding it.
                if(lineIndex == endLineIndex) {
                    break;
                }

                ++startLineIndex;
            }
        }

        return builder;
    }
}
