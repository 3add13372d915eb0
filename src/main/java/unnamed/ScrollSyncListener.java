/*
 * On every scroll callback, hands the list and both stored views to ListScrollHelper.syncViews,
 * ignoring the visible-range arguments.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * Keeps two views in step with the list while it scrolls.
 */
public final class ScrollSyncListener implements AbsListView.OnScrollListener {
    public final View firstView;
    public final View secondView;

    public ScrollSyncListener(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListScrollHelper.syncViews(view, firstView, secondView);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
