/*
 * Gives a view a rounded-rectangle outline from the bounds and radius fields, which callers change
 * in place; the constructor only stores the corner and inset values.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider3 extends ViewOutlineProvider {
    public final float cornerX;

    public final float cornerY;

    /**
     * Starts empty; the reference is final, so callers change its coordinates rather than
     * replacing it.
     */
    public final Rect bounds = new Rect();
    public final Rect insetStart;
    public final Rect insetEnd;

    public float radius;

    public RoundOutlineProvider3(float cornerX, float cornerY, Rect insetStart, Rect insetEnd) {
        this.cornerX = cornerX;
        this.cornerY = cornerY;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Reads bounds and radius on each call, so changes appear only when the view asks for its
        // outline again, for example after invalidateOutline().
        outline.setRoundRect(this.bounds, this.radius);
    }
}
