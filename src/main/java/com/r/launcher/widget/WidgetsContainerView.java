package com.r.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.FlipWidgetSelectListener;

/** The panel that holds the widget list beside the drawer; the drawer leaves it as it is when it hides its siblings. */
public class WidgetsContainerView extends FrameLayout {
    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // --- members the flip widget picker (FlipWidgetConfigBottomSheet) calls ---
    /** Told which widget the user picks from the panel. */
    public FlipWidgetSelectListener flipWidgetSelect;

    public void setFlipWidgetSelect(FlipWidgetSelectListener flipWidgetSelect) {
        this.flipWidgetSelect = flipWidgetSelect;
    }

    /** The view that shows the list: the panel's first child, or the panel itself while it has none. */
    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
