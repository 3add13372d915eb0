package com.android.customization.picker.decorator;

import android.content.Context;
import android.util.AttributeSet;
import com.android.wallpaper.picker.SectionView;

/**
 * The icon decorator section: previews of the icon decorations to pick from.
 */
public class IconDecoratorSectionView extends SectionView {
    public IconDecoratorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
