package com.r.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The panel that holds the widget list beside the drawer; the drawer leaves it as it is when it hides its siblings. */
public class WidgetsContainerView extends FrameLayout {
    public WidgetsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
