/*
 * Draws a round color swatch inside its bounds: a hairline outline, then a disc filled by
 * ringPaint. The disc holds the solid swatch color, a vertical linear gradient rotated by
 * gradientAngle (gradientType 1) or a radial gradient (gradientType 2). A translucent solid color
 * gets a tiled checkerboard bitmap drawn under it. The constructor builds the three paints from
 * resources. Callers set the public gradient fields before the first gradient draw, because the
 * Shader is created once and then cached in shader.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.r.launcher.cool.R;

import java.util.Objects;

/**
 * Circular color swatch drawn as a solid color, a linear gradient or a radial gradient.
 */
public final class ColorSwatchDrawable extends Drawable {
    /**
     * Swatch color; when its alpha is below 255, a solid swatch shows the checkerboard beneath it.
     */
    public final int color;
    public Paint ringPaint = null;
    public Paint checkerPaint = null;
    public final Paint outlinePaint;
    /**
     * 1 draws a rotated linear gradient and 2 a radial gradient; 0 or any other value draws the
     * solid color.
     */
    public int gradientType = 0;
    /**
     * Passed with gradientStops to LinearGradient, which needs both arrays to be the same length;
     * the radial case ignores the stops and spaces the colors evenly.
     */
    public int[] gradientColors = new int[2];
    public float[] gradientStops = new float[2];
    /**
     * Radial center as fractions of the bounds size, so {0.5, 0.5} on 100x100 bounds gives (50,
     * 50).
     */
    public float[] gradientCenter = new float[2];
    /**
     * Degrees by which the vertical linear gradient is rotated about the bounds center.
     */
    public int gradientAngle = 0;
    /**
     * Multiplies the swatch radius to give the radial gradient radius.
     */
    public float gradientRadiusScale = 1.0f;
    public final Matrix gradientMatrix = new Matrix();
    /**
     * Built on the first gradient draw and reused afterwards; it must be cleared to pick up
     * changed gradient fields or bounds.
     */
    public Shader shader;

    public ColorSwatchDrawable(Resources res, int swatchColor) {
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);

        Drawable d = res.getDrawable(R.drawable.colorpicker_item_alpha, null);
        Bitmap bitmap = ((BitmapDrawable) Objects.requireNonNull(d)).getBitmap();
        checkerPaint = new Paint();
        checkerPaint.setAntiAlias(true);
        checkerPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        // The stroke width only insets the filled disc by half of it: at density 3 it is 6 px, so
        // a radius of 50 becomes 47.
        ringPaint.setStrokeWidth(res.getDisplayMetrics().density * 2.0f);
        ringPaint.setColor(swatchColor);

        this.color = swatchColor;
        ringPaint.setColor(swatchColor);
        this.invalidateSelf();

        res.getDrawable(R.drawable.color_section_item_selected);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int centerX = bounds.centerX();
        int centerY = bounds.centerY();
        // Half the shorter side, using integer division: 101x80 bounds give a radius of 40.
        int radius = Math.min(bounds.width(), bounds.height()) / 2;
        int type = this.gradientType;
        Paint paint = this.ringPaint;
        if (type == 1) {
            if (this.shader == null) {
                this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, bounds.height(), gradientColors, gradientStops, Shader.TileMode.CLAMP);
            }
            Matrix matrix = this.gradientMatrix;
            this.shader.getLocalMatrix(matrix);
            // Reset before rotating, so each draw sets the angle absolutely instead of adding to
            // the previous rotation.
            matrix.reset();
            matrix.postRotate(this.gradientAngle, centerX, centerY);
            this.shader.setLocalMatrix(matrix);
            paint.setShader(this.shader);
        } else if (type == 2) {
            if (this.shader == null) {
                // RadialGradient rejects a radius of zero or less, so the radius is kept at 0.1 or
                // more.
                this.shader = new RadialGradient(gradientCenter[0] * bounds.width(), gradientCenter[1] * bounds.height(), Math.max(0.1f, gradientRadiusScale * radius), gradientColors, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(this.shader);
        } else if (Color.alpha(this.color) < 255) {
            // The checkerboard is drawn slightly smaller than the outline so it stays inside it.
            canvas.drawCircle(centerX, centerY, radius - 0.6f, this.checkerPaint);
        }

        canvas.drawCircle(centerX, centerY, radius, this.outlinePaint);
        if (paint != null) {
            // ringPaint keeps the default fill style, so this fills a disc inset by half the
            // stroke width.
            canvas.drawCircle(centerX, centerY, radius - (paint.getStrokeWidth() / 2.0f), paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the outline and checkerboard take alpha and color filter; the fill paint keeps its
        // own.
        this.outlinePaint.setAlpha(alpha);
        this.checkerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.outlinePaint.setColorFilter(cf);
        this.checkerPaint.setColorFilter(cf);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        return false;
    }
}
