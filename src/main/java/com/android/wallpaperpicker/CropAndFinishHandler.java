package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Point;

import unnamed.BooleanChangeListener;

/**
 * Ends a crop: asks for the wallpaper size bounds (when given), reports RESULT_OK when the
 * wallpaper was set, and closes the activity, fading it out if asked.
 */
public final class CropAndFinishHandler implements BooleanChangeListener {
    public final Activity activity;
    public final Point bounds;
    public final boolean fadeOut;

    public CropAndFinishHandler(Activity activity, Point bounds, boolean fadeOut) {
        this.activity = activity;
        this.bounds = bounds;
        this.fadeOut = fadeOut;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (bounds.x > 0 && bounds.y > 0) {
            WallpaperManager.getInstance(activity).suggestDesiredDimensions(bounds.x, bounds.y);
        }
        if (success) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
        if (fadeOut) {
            activity.overridePendingTransition(0, android.R.anim.fade_out);
        }
    }
}
