/*
 * Vertical staggered grid layout manager with the given span count that reports auto-measure as
 * disabled to RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class NonMeasuringStaggeredLayoutManager extends StaggeredGridLayoutManager {
    public NonMeasuringStaggeredLayoutManager(int spanCount) {
        super(spanCount, 1);
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return false;
    }
}
