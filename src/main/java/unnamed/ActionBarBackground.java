/*
 * Paints an ActionBarContainer's backgrounds by reading its drawables and flags on every call, so
 * any change on the container shows at the next redraw. When flag g is set, only drawable f is
 * drawn and outlined. Otherwise d is drawn, then e when h is true, and the outline comes from d
 * alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {

	public final ActionBarContainer container;

	public ActionBarBackground(ActionBarContainer container) {
		this.container = container;
	}

	@Override
	public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // With g set the method returns inside this branch, so d and e are never painted in that
        // mode, even when f is null.
        if (actionBarContainer.g) {
            Drawable drawable = actionBarContainer.f;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable backgroundDrawable = actionBarContainer.d;
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        Drawable overlayDrawable = actionBarContainer.e;
        if (overlayDrawable == null || !actionBarContainer.h) {
            return;
        }
        // e is drawn after d, so it lands on top of it.
        overlayDrawable.draw(canvas);
	}

	@Override
	public final int getOpacity() {
		// 0 is PixelFormat.UNKNOWN, so no fixed opacity is reported for the combined drawables.
		return 0;
	}

	@Override
	public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.g) {
            if (actionBarContainer.f != null) {
                actionBarContainer.f.getOutline(outline);
            }
        } else {
            Drawable drawable = actionBarContainer.d;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        }
	}

	/**
	 * Alpha is not passed on to the container's drawables, and neither is a color filter below.
	 */
	@Override
	public final void setAlpha(int i) {
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
	}

}
