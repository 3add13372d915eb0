package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.r.launcher.cool.R;

/**
 * Shown while a preview loads: a rectangle in paint's colour, rounded by cornerRadius, with the
 * placeholder image centred on it (callers set image to null for a plain background).
 */
public final class PlaceholderDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap image;
    public int cornerRadius;
    private final RectF rect = new RectF();
    private final Rect imageBounds = new Rect();

    public PlaceholderDrawable(Context context) {
        paint.setColor(0xFFEEEEEE);
        image = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_placeholder);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        rect.set(bounds);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (image != null) {
            // The image takes at most half the shorter side, keeping its aspect ratio.
            int side = Math.min(bounds.width(), bounds.height()) / 2;
            float scale = Math.min(side / (float) image.getWidth(), side / (float) image.getHeight());
            int w = Math.round(image.getWidth() * scale);
            int h = Math.round(image.getHeight() * scale);
            imageBounds.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() - w / 2 + w, bounds.centerY() - h / 2 + h);
            canvas.drawBitmap(image, null, imageBounds, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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
