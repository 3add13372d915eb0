package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A 4 x 4 page that edit mode measures (never shows) to learn the size of its pages' cells before
 * the previews are drawn.
 */
public class PagedViewCellLayout extends CellLayout {
    public PagedViewCellLayout(Context context, AttributeSet attrs) {
        super(context, 4, 4);
    }
}
