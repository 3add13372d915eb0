package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of one of the two lists on the recommend page of WidgetViewPagerFragment; kind tells
 * the upper list (0) from the lower one (1).
 */
public final class WidgetGridLayoutManager extends GridLayoutManager {
    public final int kind;

    public WidgetGridLayoutManager(int spanCount, int orientation, int kind, boolean reverseLayout) {
        // The grid itself reads no context.
        super(null, spanCount, orientation, reverseLayout);
        this.kind = kind;
    }
}
