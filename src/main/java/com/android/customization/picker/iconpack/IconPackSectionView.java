package com.android.customization.picker.iconpack;

import android.content.Context;
import android.util.AttributeSet;
import com.android.wallpaper.picker.SectionView;

/**
 * The icon pack section: a pager of the packs (icon_pack_view_pager) under their tabs.
 */
public class IconPackSectionView extends SectionView {
    public IconPackSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
