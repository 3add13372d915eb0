package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the option cells on one page of a paged option grid (CatalogAdapter mode 3): 4 dp
 * around each cell, so neighbouring cells stand 8 dp apart.
 */
public final class PageItemDecoration extends RecyclerView.ItemDecoration {
    public final CatalogAdapter adapter;
    public final int spacing;

    public PageItemDecoration(CatalogAdapter adapter, DisplayMetrics dm) {
        this.adapter = adapter;
        this.spacing = (int) (4 * dm.density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
