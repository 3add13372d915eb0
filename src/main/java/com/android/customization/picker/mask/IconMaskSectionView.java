package com.android.customization.picker.mask;

import android.content.Context;
import android.util.AttributeSet;

import com.android.wallpaper.picker.SectionView;

/**
 * The icon-mask section of the icon theme picker (layout icon_mask_section_view): the pager of mask
 * options (icon_mask_rv) over its page indicator (indicator), filled by IconMaskSectionController.
 */
public final class IconMaskSectionView extends SectionView {
    public IconMaskSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
