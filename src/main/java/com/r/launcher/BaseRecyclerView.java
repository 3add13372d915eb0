package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that RecyclerViewFastScroller can drive: its scroll bar runs the height between the paddings, and a
 * drag of the thumb to a fraction of that height scrolls the list there and names the section it reached.
 */
public abstract class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The height the scroll bar's track runs: the list's height less its top and bottom padding. */
    public int getScrollbarTrackHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Scrolls to the place touchFraction (0 top, 1 bottom) of the way down the list; returns that place's section name. */
    public abstract String scrollToPositionAtProgress(float touchFraction);
}
