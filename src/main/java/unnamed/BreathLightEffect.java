package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Shader;

/**
 * The neon "breath light": a blurred band of light that runs round the screen edge once every
 * cycleDuration ms. length is the share of the edge it covers (0.1..1), width its thickness in
 * pixels; it fades in and out like breathing, fully bright between fadeRange.first and
 * fadeRange.second of the cycle. The colours come from the palette (setColors), else from
 * colorPairs.
 */
public final class BreathLightEffect extends AnimatedView {
    public Context context;
    public Paint paint;
    public Path path;
    public int[][] colorPairs;
    public int[] colors;
    public FloatPair fadeRange;
    public PaletteEntry palette;
    public int cycleDuration;
    public int width;
    public float length;
    public float progress;
    public long startTime;
    public int screenWidth;
    public int screenHeight;
    private final Path segment = new Path();
    private PathMeasure measure;

    public void setSize(Point size) {
        screenWidth = size.x;
        screenHeight = size.y;
        buildPath();
    }

    /** The gradient runs through colors in order; an empty array keeps the current ones. */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    private void buildPath() {
        path.reset();
        if (screenWidth <= 0 || screenHeight <= 0) {
            measure = null;
            return;
        }
        path.addRect(0, 0, screenWidth, screenHeight, Path.Direction.CW);
        measure = new PathMeasure(path, true);
    }

    private int[] currentColors() {
        if (colors != null && colors.length > 1) {
            return colors;
        }
        if (palette != null && palette.colors != null && palette.colors.length > 1) {
            return palette.colors;
        }
        int cycle = (int) ((System.currentTimeMillis() - startTime) / Math.max(1, cycleDuration));
        return colorPairs[Math.floorMod(cycle, colorPairs.length)];
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (width != screenWidth || height != screenHeight) {
            setSize(new Point(width, height));
        }
    }

    /** Brightness at progress p of the cycle: rises to 1 at fadeRange.first, falls after second. */
    public float alphaAt(float p) {
        if (p < fadeRange.first) {
            return p / fadeRange.first;
        }
        if (p <= fadeRange.second) {
            return 1f;
        }
        return Math.max(0f, (1f - p) / (1f - fadeRange.second));
    }

    @Override
    public void draw(Canvas canvas) {
        if (measure == null) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
            if (measure == null) {
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        progress = (elapsed % cycleDuration) / (float) cycleDuration;
        float total = measure.getLength();
        float start = progress * total;
        float end = start + length * total;
        segment.reset();
        measure.getSegment(start, Math.min(end, total), segment, true);
        if (end > total) {
            measure.getSegment(0, end - total, segment, true);
        }
        int[] gradient = currentColors();
        paint.setShader(new LinearGradient(0, 0, screenWidth, screenHeight, gradient, null, Shader.TileMode.MIRROR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setAlpha((int) (255 * alphaAt(progress)));
        canvas.drawPath(segment, paint);
    }

    @Override
    public void release() {
        context = null;
        palette = null;
    }
}
