/*
 * Draws a bitmap drawable clipped to a rounded rectangle with a fixed corner radius.
 * onBoundsChange rebuilds the clip path from the new bounds, and draw applies that path around the
 * wrapped drawable's own drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.DrawableWrapper;

public final class RoundedDrawable extends DrawableWrapper {
    public final float radius;

    public final RectF bounds;

    public final Path clipPath;

    public RoundedDrawable(BitmapDrawable bitmapDrawable, float f) {
        super(bitmapDrawable);
        this.radius = f;
        this.bounds = new RectF();
        this.clipPath = new Path();
    }

    @Override // android.graphics.drawable.DrawableWrapper
    public final void draw(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        // Restoring to the saved count removes the clip, so later drawing on the same canvas is
        // not clipped.
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override // android.graphics.drawable.DrawableWrapper
    public final void onBoundsChange(Rect rect) {
        // The path is reset first so old rectangles do not pile up. For example, bounds
        // 0,0,100,100 with radius 12 give one 100×100 rectangle with 12-pixel corners.
        this.bounds.set(getBounds());
        this.clipPath.reset();
        Path path = this.clipPath;
        RectF rectF = this.bounds;
        float f = this.radius;
        path.addRoundRect(rectF, f, f, Path.Direction.CCW);
        super.onBoundsChange(rect);
    }
}
