package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the widget tab grid (WidgetTabFragment2): items that share a row get spacing at the
 * outer edges and between them, rows get verticalSpacing above and below; an item spanning the
 * whole row (a header) gets no side spacing.
 */
public final class SpanGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final GridLayoutManager layoutManager;
    private final int spanCount;
    private final int spacing;
    private final int verticalSpacing;

    public SpanGridSpacingDecoration(GridLayoutManager layoutManager, int spanCount, int spacing, int verticalSpacing) {
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        outRect.top = verticalSpacing;
        outRect.bottom = verticalSpacing;
        if (lookup.getSpanSize(position) >= spanCount) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
    }
}
