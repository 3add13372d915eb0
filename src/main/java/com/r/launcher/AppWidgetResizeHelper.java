package com.r.launcher;

import android.appwidget.AppWidgetHostView;
import android.graphics.Rect;

/**
 * Tells a system widget the size its cells give it, so it can pick its layout.
 */
public final class AppWidgetResizeHelper {
    private AppWidgetResizeHelper() {
    }

    public static void updateWidgetSizeRanges(int spanX, int spanY, AppWidgetHostView hostView, Launcher launcher) {
        Rect r = WidgetSizeUtils.getSizeRange(launcher, spanX, spanY, new Rect());
        hostView.updateAppWidgetSize(null, r.left, r.top, r.right, r.bottom);
    }
}
