/*
 * Wraps another drawable and lets state changes, hotspot updates, drawing and visibility changes
 * reach it only while the public enabled flag is set; otherwise each call is dropped.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class GatedRippleDrawable extends DrawableWrapperCompat {
    /**
     * Starts false, so the wrapped drawable is inert until a caller sets this; turning it on later
     * does not replay calls dropped earlier.
     */
    public boolean enabled;

    public GatedRippleDrawable(Drawable child) {
        super(child);

    }

    @Override
    public final boolean setState(int[] toSet) {
        if (this.enabled) {
            return super.setState(toSet);
        }
        // Reporting false tells the caller the appearance did not change, so no redraw follows
        // from this call.
        return false;
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (this.enabled) {
            super.setHotspot(x, y);
        }

    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (this.enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }

    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public final boolean setVisible(boolean flag, boolean restart) {
        if (!this.enabled) {
            // While disabled, the wrapped drawable's visibility is left as it was.
            return false;
        }
        return super.setVisible(flag, restart);
    }
}
