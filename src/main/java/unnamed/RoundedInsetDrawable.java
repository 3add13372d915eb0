/*
 * Draws a wrapped drawable with no inset, clipped to a rounded rectangle that fills the current
 * bounds with the same radius on both axes; the clip path is rebuilt on each bounds change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class RoundedInsetDrawable extends InsetDrawable {
    public final Path clipPath;
    public final float radius;

    public RoundedInsetDrawable(Drawable drawable, float radius) {
        super(drawable, 0);
        this.clipPath = new Path();
        this.radius = radius;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Saving first and restoring to that count keeps the clip from affecting later drawing on
        // the same canvas.
        int n = canvas.save();
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        canvas.restoreToCount(n);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Object object;
        // May run from the superclass constructor before the path field is set.
        Path path = this.clipPath;
        if (path != null) {
            path.reset();
            object = new RectF(rect);
            float f = this.radius;
            path.addRoundRect((RectF)object, f, f, Path.Direction.CW);
        }

        super.onBoundsChange(rect);
    }
}
