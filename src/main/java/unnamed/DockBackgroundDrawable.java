package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The dock's background ("pref_dock_background_*"): a plate in bgColor at the given alpha (0-255),
 * with a shape chosen by its preference index (0 a plain rectangle, larger values rounder
 * corners). Unless it extends under the navigation bar, it stops bottomInset pixels above the
 * bottom; a highlighted dock is drawn opaque.
 */
public class DockBackgroundDrawable extends Drawable {
    public int bgColor;
    public int bgAlpha;
    public final int shape;
    public final boolean extendUnderNavBar;
    public boolean highlighted;
    public int bottomInset;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DockBackgroundDrawable(Context context, int shape, int color, int alpha, boolean extendUnderNavBar) {
        this.shape = shape;
        this.bgColor = color;
        this.bgAlpha = alpha;
        this.extendUnderNavBar = extendUnderNavBar;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        if (!extendUnderNavBar) {
            rect.bottom -= bottomInset;
        }
        paint.setColor(bgColor);
        paint.setAlpha(highlighted ? 255 : bgAlpha);
        float radius = shape <= 0 ? 0f : Math.min(rect.height() / 2f, shape * 6f * density);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        bgAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
