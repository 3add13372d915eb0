package com.midelor.blur.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The full-screen layer the app library lays over the home screen, behind its pages: it shows the
 * blurred wallpaper (or a scrim colour) that LibraryController gives it.
 */
public class LauncherRootBlurView extends FrameLayout {

    public LauncherRootBlurView(Context context) {
        super(context);
    }

    public LauncherRootBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows drawable at once, without fading from the previous background. */
    public void setBackgroundDrawableNoAnimator(Drawable drawable) {
        setBackground(drawable);
    }
}
