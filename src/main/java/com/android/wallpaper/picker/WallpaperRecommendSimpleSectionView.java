package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The short form of the recommended-wallpapers section.
 */
public class WallpaperRecommendSimpleSectionView extends SectionView {
    public WallpaperRecommendSimpleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
