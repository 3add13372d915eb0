package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One section of the customization picker: the view a section controller inflates and adds to the picker's list.
 */
public class SectionView extends LinearLayout {
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
