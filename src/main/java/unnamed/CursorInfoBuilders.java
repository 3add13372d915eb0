package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import kotlin.jvm.JvmStatic;

public abstract class CursorInfoBuilders {

    @JvmStatic
    public static final CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, ItemEvent item, BoundsF boundsF) {
        // Empty bounds leave the builder unchanged. Otherwise, every line from the top line
        // through the bottom line is added, inclusive.
        if (boundsF.isEmpty()) {
            return builder;
        }
        TextLayoutLines layout = item.lineLayout;
        int i = layout.getLineForVerticalPosition(boundsF.top);
        for (int k = layout.getLineForVerticalPosition(boundsF.bottom); i <= k; ++i) {
            builder.addVisibleLineBounds(item.getLineLeft(i), layout.getLineTop(i), item.getLineRight(i), layout.getLineBottom(i));
        }
        return builder;
    }
}
