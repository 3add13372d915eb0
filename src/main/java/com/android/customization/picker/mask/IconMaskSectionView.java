package com.android.customization.picker.mask;

import android.content.Context;
import android.util.AttributeSet;
import com.android.wallpaper.picker.SectionView;

/**
 * The icon mask section: the shapes icons can be cut to.
 */
public class IconMaskSectionView extends SectionView {
    public IconMaskSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
