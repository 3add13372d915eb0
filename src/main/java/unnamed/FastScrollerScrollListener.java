/*
 * Scroll listener that stores each vertical scroll delta on the fast scroller, then has the
 * scroller's recycler view update its scrollbar.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.views.RecyclerViewFastScroller;

public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewFastScroller scroller;

    public FastScrollerScrollListener(RecyclerViewFastScroller fastScroller) {
        super();
        this.scroller = fastScroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is the change since the last callback, not a position: 40 down then 10 up stores 40,
        // then -10.
        RecyclerViewFastScroller fastScroller = this.scroller;
        // Y offset
        fastScroller.scrollOffset = dy;
        fastScroller.recyclerView.updateScrollbar();
    }
}
