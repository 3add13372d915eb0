package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A full-screen container (apps, widgets) laid out from the device profile; the profile tells it
 * when its sizes changed, and it lays itself out again.
 */
public abstract class BaseContainerView extends FrameLayout {
    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onLayoutUpdated() {
        requestLayout();
    }
}
