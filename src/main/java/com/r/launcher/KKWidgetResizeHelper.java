package com.r.launcher;

import android.graphics.Rect;

/**
 * Tells one of the launcher's own widget views the size its cells give it (min and max width and
 * height in dp), through onWidgetLayoutChanged.
 */
public final class KKWidgetResizeHelper {
    private KKWidgetResizeHelper() {
    }

    public static void updateWidgetSizeRanges(LauncherKKWidgetHostView hostView, Launcher launcher, int spanX, int spanY) {
        Rect r = WidgetSizeUtils.getSizeRange(launcher, spanX, spanY, new Rect());
        hostView.onWidgetLayoutChanged(launcher, r.left, r.top, r.right, r.bottom);
    }
}
