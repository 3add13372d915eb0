package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.widget.FlipWidgetView;

/**
 * Follows the flip widget's pager: once a swipe settles, the snapped page becomes the widget's
 * scrollPosition (where automatic flipping goes on from) and its dot is the one fully shown.
 */
public final class FlipScrollListener extends RecyclerView.OnScrollListener {
    public final FlipWidgetView view;

    public FlipScrollListener(FlipWidgetView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || view.snapHelper == null) {
            return;
        }
        View snapView = view.snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        view.scrollPosition = position;
        if (view.indicatorLayout != null) {
            for (int i = 0; i < view.indicatorLayout.getChildCount(); i++) {
                view.indicatorLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        }
    }
}
