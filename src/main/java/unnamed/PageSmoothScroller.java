package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.desktop.DesktopPageGridLayoutManager;

/**
 * PageSnapHelper's fling scroller: it ends on the target's page start, the distance coming from the
 * paged grid's calculateDistanceToPosition. mode records the helper's variant (1 for variant 0, 0
 * for the desktop grid, 2 for the icon-pack grid); every variant's grid pages the same way.
 */
public final class PageSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView recyclerView;
    public final int mode;

    public PageSmoothScroller(RecyclerView recyclerView, int mode) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.mode = mode;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof DesktopPageGridLayoutManager)) {
            return;
        }
        int[] distance = ((DesktopPageGridLayoutManager) layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
        int dx = distance[0];
        int dy = distance[1];
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }
}
