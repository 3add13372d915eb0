/*
 * An ImageView that drops its drawable when it is detached from the window, and passes each new
 * drawable through a recursive walk of LayerDrawable layers.
 */
package com.r.launcher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable newDrawable) {
        // The result of this call is not kept.
        getDrawable();

        super.setImageDrawable(newDrawable);

        // Walks the drawable that has just been set, not the one it replaced.
        recycleDrawable(newDrawable);
    }

    /**
     * Recurses into every layer, so nested LayerDrawables are visited in full; any other drawable,
     * or null, ends the walk.
     */
    public static void recycleDrawable(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) drawable;
            int size = layer.getNumberOfLayers();

            for (int i = 0; i < size; i++) {
                recycleDrawable(layer.getDrawable(i));
            }
        }
    }
}
