package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

/**
 * The wallpaper section of the picker, which shows the home screen in a scaled-down preview.
 * previewScale is the preview's share of the screen width; Go-edition devices show it at full
 * scale (the application sets it to 1).
 */
public class WallpaperSectionView extends LinearLayout {
    public static float previewScale = 0.7f;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height over width of the screen in portrait, so the preview keeps the screen's shape. */
    public static float getPreviewRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels);
        int h = Math.max(dm.widthPixels, dm.heightPixels);
        return w == 0 ? 1f : (float) h / w;
    }
}
