/*
 * A frame-layout page marker that looks up its active image child once inflation is done.
 */
package com.r.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.launcher.cool.R;

public class PageIndicatorMarker extends FrameLayout {
    public ImageView activeImage;

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Null if the layout has no view with this id, which is why callers check activeImage
        // before setting alpha.
        activeImage = (ImageView) findViewById(R.id.active);
    }
}
