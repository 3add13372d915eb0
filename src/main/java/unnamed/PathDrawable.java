/*
 * Drawable that draws its path with its paint after DisplayScale.buildRoundRectPath rebuilds the
 * path from the current bounds and progress on every draw. The paint, path and bounds objects are
 * not created here, so they must be assigned before the bounds change or drawing starts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class PathDrawable extends Drawable {
    public Paint paint;
    public Path path;
    public RectF bounds;
    public float progress;

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Path path = this.path;
        // progress is truncated to int here, so 2.9 and 2.0 build the same path.
        DisplayScale.buildRoundRectPath(path, this.bounds, (int) this.progress);
        canvas.drawPath(path, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -2 is PixelFormat.TRANSPARENT.
        return -2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
