/*
 * Keeps an AppBarLayout from scrolling above maxOffset: on each offset change that exceeds the
 * limit, it moves the layout's AppBarLayout.Behavior back to maxOffset.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int maxOffset;

    public AppBarOffsetListener(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CoordinatorLayout.Behavior behavior;
        int limit = this.maxOffset;
        // Example: with maxOffset -100, an offset of -40 is above the limit and is reset to -100,
        // while -150 passes unchanged.
        if (verticalOffset > limit) {
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            // The offset can only be moved through a Behavior attached by CoordinatorLayout
            // params; with any other parent the offset is left alone.
            if ((layoutParams instanceof CoordinatorLayout.LayoutParams) && (behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior()) != null && (behavior instanceof AppBarLayout.Behavior)) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(limit);
            }
        }
    }
}
