package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BackgroundExecutor;
import unnamed.BlurBackgroundDrawable;
import unnamed.BlurScrollListener;
import unnamed.ThemeImageCache;

/**
 * BlurView's counterpart for constraint layouts: its background is the blurred wallpaper, kept
 * aligned with the view's screen position by BlurScrollListener (mode 0).
 */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurBackgroundDrawable blurDrawable;
    public final int[] location = new int[2];
    public int lastScreenY;

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundExecutor.execute(() -> {
            // Type 5: the fixed light style.
            BlurBackgroundDrawable drawable = new BlurBackgroundDrawable(ThemeImageCache.getInstance(context), 0.0f, 5);
            post(() -> {
                blurDrawable = drawable;
                setBackground(drawable);
            });
        });
        getViewTreeObserver().addOnScrollChangedListener(new BlurScrollListener(0, this));
    }
}
