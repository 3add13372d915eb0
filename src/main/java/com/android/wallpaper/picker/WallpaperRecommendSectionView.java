package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The recommended-wallpapers section: a row of built-in and downloaded wallpaper thumbnails (internal_wallpaper_rv).
 */
public class WallpaperRecommendSectionView extends SectionView {
    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
