package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of the picker's paged sections (icon packs and the like): a material TabLayout whose
 * tabs the section fills from its categories.
 */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
