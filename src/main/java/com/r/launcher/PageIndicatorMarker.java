package com.r.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One page's marker in the page indicator: a single image that shows the active drawable for
 * the current page and the inactive one, smaller and faded, for the others.
 */
public class PageIndicatorMarker extends FrameLayout {
    private static final int MARKER_FADE_DURATION = 175;

    public final ImageView markerImage;
    public boolean useActiveImage = true;
    public Drawable activeBitmap;
    public Drawable inactiveBitmap;

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerImage = new ImageView(context);
        addView(markerImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setMarkerDrawables(int activeResId, int inactiveResId) {
        activeBitmap = getResources().getDrawable(activeResId);
        inactiveBitmap = getResources().getDrawable(inactiveResId);
        markerImage.setImageDrawable(inactiveBitmap);
    }

    public Drawable getMarkerActiveDrawable() {
        return activeBitmap;
    }

    public Drawable getMarkerInactiveDrawable() {
        return inactiveBitmap;
    }

    /** Shows the inactive look; immediate skips the fade. */
    public void deactivate(boolean immediate) {
        markerImage.animate().setListener(null).cancel();
        if (inactiveBitmap != null) {
            markerImage.setImageDrawable(inactiveBitmap);
        }
        if (immediate) {
            markerImage.setAlpha(0.5f);
            markerImage.setScaleX(0.7f);
            markerImage.setScaleY(0.7f);
        } else {
            markerImage.animate().alpha(0.5f).scaleX(0.7f).scaleY(0.7f).setDuration(MARKER_FADE_DURATION).start();
        }
    }
}
