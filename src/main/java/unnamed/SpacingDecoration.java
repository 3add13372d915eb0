package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the prime screen's banner pager. Its cells are 0.56 of the list's height wide
 * (ImageGridAdapter); the first and last cell get an outer margin so that, snapped, they sit in
 * the middle of a screen side of screenMin pixels, and neighbouring cells keep a small gap.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final ImageGridAdapter adapter;
    public final int screenMin;

    public SpacingDecoration(ImageGridAdapter adapter, int screenMin) {
        this.adapter = adapter;
        this.screenMin = screenMin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = (int) (8 * parent.getResources().getDisplayMetrics().density);
        int cellWidth = (int) (parent.getMeasuredHeight() * 0.56f);
        int edge = Math.max(gap, (screenMin - cellWidth) / 2);
        outRect.left = position == 0 ? edge : gap / 2;
        outRect.right = position == adapter.getItemCount() - 1 ? edge : gap / 2;
    }
}
