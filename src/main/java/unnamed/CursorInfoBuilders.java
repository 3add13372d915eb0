/*
 * Adds to a CursorAnchorInfo builder one visible-line rectangle for each text line that the given
 * bounds cover, and returns the same builder so calls can be chained.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import kotlin.jvm.JvmStatic;

public abstract class CursorInfoBuilders {

    @JvmStatic
    public static final CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, androidx.compose.ui.text.TextLayoutResult item, androidx.compose.ui.geometry.Rect boundsF) {
        // Empty bounds add nothing and hand the builder back unchanged.
        if (boundsF.isEmpty()) {
            return builder;
        }
        androidx.compose.ui.text.MultiParagraph layout = item.getMultiParagraph();
        // Lines run from the one at the top edge to the one at the bottom edge, both included;
        // left and right come from the layout result, top and bottom from its multi-paragraph.
        int i = layout.getLineForVerticalPosition(boundsF.getTop());
        for (int k = layout.getLineForVerticalPosition(boundsF.getBottom()); i <= k; ++i) {
            builder.addVisibleLineBounds(item.getLineLeft(i), layout.getLineTop(i), item.getLineRight(i), layout.getLineBottom(i));
        }
        return builder;
    }
}
