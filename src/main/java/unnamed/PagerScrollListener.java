/*
 * Moves the dots once a scroll of the PrimeActivity pager comes to rest. On the idle state it asks
 * the activity's snap helper which child the pager settled on and passes that child's adapter
 * position to the dot listener's onPageSelected.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.prime.PrimeActivity;

/**
 * Moves PrimeActivity's page dots to the banner page that the snap helper settles on.
 */
public final class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final PrimeActivity activity;
    public final DotPageChangeListener pageChangeListener;

    public PagerScrollListener(PrimeActivity activity, DotPageChangeListener pageChangeListener) {
        this.activity = activity;
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling states are ignored, so the dots move once per settle.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || activity.pagerSnapHelper == null) return;
        View snapView = activity.pagerSnapHelper.findSnapView(manager);
        if (snapView != null) {
            int position = manager.getPosition(snapView);
            // A missing layout manager, snap helper or snap view, or a negative position, leaves
            // the dots as they are.
            if (position >= 0) pageChangeListener.onPageSelected(position);
        }
    }
}
