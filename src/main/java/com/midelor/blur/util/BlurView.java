package com.midelor.blur.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BackgroundExecutor;
import unnamed.BlurBackgroundDrawable;
import unnamed.BlurScrollListener;
import unnamed.ScrimInitRunnable;

/**
 * A frame whose background is the blurred wallpaper (BlurBackgroundDrawable), shifted to follow
 * the view's place on screen so the panel looks like frosted glass over the wallpaper.
 */
public class BlurView extends FrameLayout {
    /** The BlurBackgroundDrawable style: 7, the dark scrim. */
    public int blurType = 7;
    public BlurBackgroundDrawable blurDrawable;
    public final int[] location = new int[2];
    public float lastScreenY;
    public int lastX;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrim(context);
    }

    /** Builds the background off the main thread and keeps it aligned while the view moves. */
    public void initScrim(Context context) {
        BackgroundExecutor.execute(new ScrimInitRunnable(this, context));
        getViewTreeObserver().addOnScrollChangedListener(new BlurScrollListener(1, this));
    }
}
