/*
 * Settings live in fields: setColors and onSizeChanged call updateLayout, which rebuilds
 * borderPath and the paint's stroke, dash, cap and sweep shader, while setBorder, setCycleTime and
 * applyScreenSize only store values until the next rebuild. draw then rotates the shader about the
 * screen centre by the time elapsed since construction and strokes the path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * The RGB marquee light: a border round the screen, with rounded top and bottom corners and an
 * optional notch at the top, painted with the colours of its preset (range.offsets, or setColors)
 * as a sweep that turns once every cycleTime ms. The border type picks a solid line (0) or one of
 * the dash patterns (1..7).
 */
public final class MarqueeEffect extends AnimatedView {
    public Context context;
    public IndexedRange range;
    public int[] colors;
    public int borderWidth = 10;
    public int borderType;
    public int cycleTime = 2500;
    public int topRadius = 30;
    public int bottomRadius = 30;
    public boolean notchEnabled;
    public int notchTopWidth = 300;
    public int notchBottomWidth = 300;
    public int notchHeight = 100;
    public int notchTopRadius = 50;
    public int notchBottomRadius = 50;
    public int screenWidth;
    public int screenHeight;
    /**
     * The stroke style is set once in the constructor; updateLayout sets every other paint
     * property.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path borderPath = new Path();
    /**
     * Reused by every draw as the shader's local matrix, so no matrix is allocated for each frame.
     */
    private final Matrix rotation = new Matrix();
    /**
     * The rotation phase is measured from this moment.
     */
    private final long startTime = System.currentTimeMillis();

    public MarqueeEffect(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.STROKE);
    }

    public void applyScreenSize(Point size) {
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public void setBorder(int width, int type) {
        borderWidth = width;
        borderType = type;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        updateLayout();
    }

    /** The dash pattern of a border type, in multiples of the border width; null for a line. */
    public static float[] dashPattern(int type, float width) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return new float[]{width * 3, width * 2};
            case 2:
                // A 0.1 px dash drawn with the round cap of this type becomes a dot about one
                // width across, with dots two widths apart.
                return new float[]{0.1f, width * 2};
            case 3:
                return new float[]{width * 6, width * 3};
            case 4:
                return new float[]{width * 4, width, 0.1f, width};
            case 5:
                return new float[]{width, width};
            case 6:
                return new float[]{width * 8, width * 2, width * 2, width * 2};
            // Types above 6 and below 0 fall here: a width of 10 gives dashes of 20 on and 40 off.
            default:
                return new float[]{width * 2, width * 4};
        }
    }

    /** Rebuilds the border path and the paint from the current settings. */
    public void updateLayout() {
        // Explicit colours take precedence over the preset's offsets.
        int[] gradient = colors != null ? colors : (range != null ? range.offsets : null);
        // The path is cleared before the checks, so an early return leaves an empty path; the
        // two-colour minimum also matches what SweepGradient requires.
        borderPath.reset();
        if (screenWidth <= 0 || screenHeight <= 0 || gradient == null || gradient.length < 2) {
            return;
        }
        // The rectangle is inset by half the stroke so the whole stroke stays on screen: a width
        // of 10 on a 1080x2400 screen gives 5,5 to 1075,2395.
        float half = borderWidth / 2f;
        RectF r = new RectF(half, half, screenWidth - half, screenHeight - half);
        float top = topRadius;
        float bottom = bottomRadius;
        // The path runs clockwise from the left edge below the top-left corner; each corner is a
        // quadratic curve with the corner point as control, reaching the radius along each side.
        borderPath.moveTo(r.left, r.top + top);
        borderPath.quadTo(r.left, r.top, r.left + top, r.top);
        if (notchEnabled) {
            float cx = r.centerX();
            float topHalf = notchTopWidth / 2f;
            float bottomHalf = notchBottomWidth / 2f;
            // The notch is centred on the rectangle: with the defaults and cx 540, the line stops
            // at 340 and then curves down to 390, top+50, because the shoulder drop is capped at
            // half of notchHeight.
            borderPath.lineTo(cx - topHalf - notchTopRadius, r.top);
            borderPath.quadTo(cx - topHalf, r.top, cx - topHalf, r.top + Math.min(notchTopRadius, notchHeight / 2f));
            borderPath.lineTo(cx - bottomHalf, r.top + notchHeight - notchBottomRadius);
            borderPath.quadTo(cx - bottomHalf, r.top + notchHeight, cx - bottomHalf + notchBottomRadius, r.top + notchHeight);
            borderPath.lineTo(cx + bottomHalf - notchBottomRadius, r.top + notchHeight);
            borderPath.quadTo(cx + bottomHalf, r.top + notchHeight, cx + bottomHalf, r.top + notchHeight - notchBottomRadius);
            borderPath.lineTo(cx + topHalf, r.top + Math.min(notchTopRadius, notchHeight / 2f));
            borderPath.quadTo(cx + topHalf, r.top, cx + topHalf + notchTopRadius, r.top);
        }
        borderPath.lineTo(r.right - top, r.top);
        borderPath.quadTo(r.right, r.top, r.right, r.top + top);
        borderPath.lineTo(r.right, r.bottom - bottom);
        borderPath.quadTo(r.right, r.bottom, r.right - bottom, r.bottom);
        borderPath.lineTo(r.left + bottom, r.bottom);
        borderPath.quadTo(r.left, r.bottom, r.left, r.bottom - bottom);
        borderPath.close();
        // Stroke width and dash lengths both follow borderWidth, so a new width takes effect only
        // after a rebuild.
        paint.setStrokeWidth(borderWidth);
        float[] dashes = dashPattern(borderType, borderWidth);
        PathEffect effect = dashes == null ? null : new DashPathEffect(dashes, 0);
        paint.setPathEffect(effect);
        // Round caps are used only for the dot types 2 and 4, where they turn the 0.1 px dashes
        // into dots.
        paint.setStrokeCap(borderType == 2 || borderType == 4 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        // The sweep is centred on the screen, and null positions spread the colours evenly round
        // the circle.
        paint.setShader(new SweepGradient(screenWidth / 2f, screenHeight / 2f, gradient, null));
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Rebuilds only when the size has actually changed.
        if (width != screenWidth || height != screenHeight) {
            applyScreenSize(new Point(width, height));
            updateLayout();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = paint.getShader();
        if (shader == null) {
            return;
        }
        // cycleTime 0 stands still.
        float degrees = cycleTime <= 0 ? 0f
                : 360f * ((System.currentTimeMillis() - startTime) % cycleTime) / cycleTime;
        // Rotating the shader rather than the path moves the colours along a fixed border: with a
        // 2500 ms cycle, 1250 ms elapsed gives 180 degrees.
        rotation.setRotate(degrees, screenWidth / 2f, screenHeight / 2f);
        shader.setLocalMatrix(rotation);
        canvas.drawPath(borderPath, paint);
    }

    @Override
    public void release() {
        // Only the context is dropped; the path and paint are kept.
        context = null;
    }
}
