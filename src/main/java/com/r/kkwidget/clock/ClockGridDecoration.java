package com.r.kkwidget.clock;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the clock theme grid (ClockSettingActivity): columns of equal width across the given
 * width, with margin at both outer edges and gap between columns and between rows.
 */
public final class ClockGridDecoration extends RecyclerView.ItemDecoration {
    private final int columnCount;
    private final int margin;
    private final int gap;

    public ClockGridDecoration(int columnCount, int width, Context context, int margin, int gap) {
        this.columnCount = columnCount;
        this.margin = margin;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % columnCount;
        // Each column gives up the same share of the margins and gaps, so all items keep one width.
        int share = (2 * margin + (columnCount - 1) * gap) / columnCount;
        outRect.left = margin + column * (gap - share);
        outRect.right = share - outRect.left;
        outRect.bottom = gap;
    }
}
