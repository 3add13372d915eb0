/*
 * Keeps a PrimeProActivity's page indicator in step with a snapping RecyclerView. After each
 * scroll it asks the snap helper which view is snapped and highlights the indicator dot at that
 * view's adapter position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.billing.PrimeProActivity;
import com.r.launcher.cool.R;

public final class PrimeIndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final androidx.recyclerview.widget.n snapHelper;

    public final LinearLayoutManager layoutManager;

    public final PrimeProActivity activity;

    public PrimeIndicatorScrollListener(androidx.recyclerview.widget.n helper, LinearLayoutManager linearLayoutManager, PrimeProActivity primeProActivity) {
        this.snapHelper = helper;
        this.layoutManager = linearLayoutManager;
        this.activity = primeProActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        androidx.recyclerview.widget.n helper = this.snapHelper;
        androidx.recyclerview.widget.v manager = this.layoutManager;
        // No snapped view, or a position below 0, leaves the dots as they are.
        View findSnapView = helper.findSnapView(manager);
        if (findSnapView != null) {
            int position = manager.getPosition(findSnapView);
            if (position >= 0) {
                PrimeProActivity primeProActivity = this.activity;
                int childCount = primeProActivity.binding.indicatorLayout.getChildCount();
                // Dot i is selected only when i equals the position, so exactly one dot lights up
                // when the position is within the indicator's child count, and none otherwise.
                for (int i2 = 0; i2 < childCount; i2++) {
                    primeProActivity.binding.indicatorLayout.getChildAt(i2).setBackgroundResource(i2 == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
                }
            }
        }
    }
}
