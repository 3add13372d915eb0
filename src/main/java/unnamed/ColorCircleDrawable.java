/*
 * Draws a colour as a circle inset in the drawable's bounds, with a stroke ring in the same colour
 * on top. When the colour is not fully opaque, a repeating bitmap tile is drawn under the fill so
 * that it shows through. The constructor builds all three paints and fixes the colour, and draw
 * reads them on every frame. setAlpha and setColorFilter change only the fill and tile paints, so
 * the ring keeps its own alpha and filter.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.r.launcher.cool.R;

public final class ColorCircleDrawable extends Drawable {

    public final int kind;
    public final Paint fillPaint;
    public final Paint shaderPaint;
    public final Paint strokePaint;
    public int color;

    public ColorCircleDrawable(Resources res, int defaultColor, int kind) {
        this.kind = kind;
        Paint paint = new Paint();
        fillPaint = paint;
        paint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // The cast assumes the resource decodes to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap tileBitmap = ((BitmapDrawable) res.getDrawable(R.drawable.colorpicker_item_alpha)).getBitmap();
        Paint shader = new Paint();
        shaderPaint = shader;
        shader.setAntiAlias(true);
        shaderPaint.setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Paint stroke = new Paint();
        stroke.setAntiAlias(true);
        stroke.setStyle(Paint.Style.STROKE);
        // A stroke width of 2 dp in pixels, for example 4 px at density 2.0.
        stroke.setStrokeWidth(2.0f * res.getDisplayMetrics().density);
        stroke.setColor(defaultColor);
        strokePaint = stroke;
        color = defaultColor;
        fillPaint.setColor(defaultColor);
        invalidateSelf();
    }

    /**
     * Reports no visible change for any state set, so state changes never request a redraw through
     * this method.
     */
    public final boolean onStateChange(int[] stateSet) {
        return false;
    }

    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        // Using the shorter side keeps the circle inside non-square bounds: 100x60 bounds give
        // radius 30, and integer division floors odd sizes, so 61 gives 30.
        int radius = Math.min(bounds.width(), bounds.height()) / 2;
        // The 0.6 px inset keeps the tile's anti-aliased edge under the fill's edge so it does not
        // show as a fringe.
        if (Color.alpha(color) < 255) {
            canvas.drawCircle(cx, cy, radius - 0.6f, shaderPaint);
        }
        canvas.drawCircle(cx, cy, radius, fillPaint);
        if (strokePaint != null) {
            float strokeRadius = (float) radius;
            // The stroke is centred on its path, so pulling the path in by half the width keeps
            // the ring inside the radius: radius 30 and width 4 put the path at 28 and the ring
            // between 26 and 30.
            canvas.drawCircle(cx, cy, strokeRadius - (this.strokePaint.getStrokeWidth() / 2.0f), this.strokePaint);
        }
    }

    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        shaderPaint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter cf) {
        fillPaint.setColorFilter(cf);
        shaderPaint.setColorFilter(cf);
    }

    public final int getOpacity() {
        // Translucent, since the area outside the circle is never painted.
        return PixelFormat.TRANSLUCENT;
    }

    public final boolean isStateful() {
        return true;
    }
}
