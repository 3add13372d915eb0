package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the theme and icon pack lists are shown in. */
public class ThemeRecyclerView extends RecyclerView {
    public ThemeRecyclerView(Context context) {
        super(context);
    }

    public ThemeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Added for SettingsFragment2: the theme pages set their adapter, grid columns and
    // the gap (in dp) between grid items through these.
    public void setThemeRecyclerAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    public void setSpanCount(int spanCount) {
        if (getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            ((androidx.recyclerview.widget.GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
        } else {
            setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), spanCount));
        }
    }

    public void setItemSpacing(int spacingDp) {
        final int gap = (int) (spacingDp * getResources().getDisplayMetrics().density);
        while (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, State state) {
                outRect.set(gap / 2, gap / 2, gap / 2, gap / 2);
            }
        });
    }
}
