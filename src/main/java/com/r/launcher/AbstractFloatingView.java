package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view that floats over the launcher in the drag layer (popups) and can be closed, with or
 * without animation.
 */
public abstract class AbstractFloatingView extends LinearLayout {
    public boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void close(boolean animate);
}
