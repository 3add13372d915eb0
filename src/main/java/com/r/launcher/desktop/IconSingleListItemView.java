package com.r.launcher.desktop;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;

import unnamed.IconLoaderTask;

/**
 * One row of the icon-pack icon list (MultiViewAdapter kind 0, single_list_view_item): its icon
 * slots (FrameLayouts each holding an ImageView) sit in iconRow, and the IconLoaderTask that fills
 * them is kept in loadTask so a recycled row can cancel it. Loaded bitmaps are kept weakly by key.
 */
public class IconSingleListItemView extends LinearLayout {
    public final Context context;
    /** The icon pack's resources, resolved by the row's first IconLoaderTask; null if not found. */
    public Resources iconResources;
    /** The density the pack's drawables are loaded for (this screen's). */
    public final int iconDensity;
    /** Guards loadPaused; a paused row's tasks wait on it until loading is allowed again. */
    public final Object lock = new Object();
    public boolean loadPaused;
    /** Icon key -> WeakReference of its bitmap (a null referent marks a key that gave no bitmap). */
    public final HashMap iconCache = new HashMap();
    public IconLoaderTask loadTask;
    public LinearLayout iconRow;

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.iconDensity = context.getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconRow = this;
    }

    /** Pauses or resumes the row's icon loading (e.g. during a fling); resuming wakes waiting tasks. */
    public void setLoadPaused(boolean paused) {
        synchronized (lock) {
            loadPaused = paused;
            if (!paused) {
                lock.notifyAll();
            }
        }
    }
}
