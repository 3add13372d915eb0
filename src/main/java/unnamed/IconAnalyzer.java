package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/**
 * Works out how far an icon must shrink so that icons of different shapes look the same size:
 * the icon is drawn into a square, and the area of its opaque part (row by row) against the
 * square decides the scale. A round icon may fill a larger share than a square one. scale and
 * iconScale keep the last scale worked out, for views that lay out the icon afterwards.
 */
public class IconAnalyzer {
    private static final int MAX_SIZE = 96;
    private static final int MIN_VISIBLE_ALPHA = 40;
    private static final float CIRCLE_AREA_BY_RECT = (float) Math.PI / 4;
    private static final float MAX_CIRCLE_AREA_FACTOR = 380.0f / 576;
    private static final float MAX_SQUARE_AREA_FACTOR = 375.0f / 576;
    private static final float LINEAR_SCALE_SLOPE = (MAX_CIRCLE_AREA_FACTOR - MAX_SQUARE_AREA_FACTOR) / (1 - CIRCLE_AREA_BY_RECT);

    public static float scale = 1f;
    public static float iconScale = 1f;
    private static IconAnalyzer instance;

    public final Context context;
    private final Bitmap bitmap = Bitmap.createBitmap(MAX_SIZE, MAX_SIZE, Bitmap.Config.ALPHA_8);
    private final Canvas canvas = new Canvas(bitmap);
    private final byte[] pixels = new byte[bitmap.getByteCount()];

    public IconAnalyzer(Context context) {
        this.context = context;
    }

    public static synchronized IconAnalyzer getInstance(Context context) {
        if (instance == null) {
            instance = new IconAnalyzer(context.getApplicationContext());
        }
        return instance;
    }

    /** {share of the bounds that the icon covers (0 when nothing is opaque), scale}. */
    public synchronized float[] getIconMetrics(Drawable d) {
        float[] m = measure(d, null);
        return new float[]{m[0], m[1]};
    }

    /** The scale for the icon; outBounds gets its opaque bounds as fractions of its size. */
    public synchronized float getScale(Drawable d, RectF outBounds, Path path, boolean[] outMaskShape) {
        float s = measure(d, outBounds)[1];
        scale = s;
        iconScale = s;
        return s;
    }

    public synchronized float getNormalizedScale(Drawable d, RectF outBounds, Path path, boolean[] outMaskShape, boolean adaptive) {
        return getScale(d, outBounds, path, outMaskShape);
    }

    private float[] measure(Drawable d, RectF outBounds) {
        bitmap.eraseColor(0);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = MAX_SIZE;
            h = MAX_SIZE;
        }
        float fit = Math.min((float) MAX_SIZE / w, (float) MAX_SIZE / h);
        int dw = Math.max(1, Math.round(w * fit));
        int dh = Math.max(1, Math.round(h * fit));
        Rect oldBounds = new Rect(d.getBounds());
        d.setBounds(0, 0, dw, dh);
        d.draw(canvas);
        d.setBounds(oldBounds);
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(pixels));

        int rowStride = bitmap.getRowBytes();
        int top = -1, bottom = -1, left = MAX_SIZE, right = -1;
        float area = 0;
        for (int y = 0; y < dh; y++) {
            int first = -1, last = -1;
            for (int x = 0; x < dw; x++) {
                if ((pixels[y * rowStride + x] & 0xFF) > MIN_VISIBLE_ALPHA) {
                    if (first < 0) {
                        first = x;
                    }
                    last = x;
                }
            }
            if (first >= 0) {
                if (top < 0) {
                    top = y;
                }
                bottom = y;
                left = Math.min(left, first);
                right = Math.max(right, last);
                area += last - first + 1;
            }
        }
        if (top < 0) {
            if (outBounds != null) {
                outBounds.set(0, 0, 0, 0);
            }
            return new float[]{0f, 1f};
        }
        if (outBounds != null) {
            outBounds.set((float) left / dw, (float) top / dh, 1 - (float) right / dw, 1 - (float) bottom / dh);
        }
        float rectArea = (bottom + 1 - top) * (right + 1 - left);
        float hullByRect = area / rectArea;
        float scaleRequired = hullByRect < CIRCLE_AREA_BY_RECT ? MAX_CIRCLE_AREA_FACTOR
                : MAX_SQUARE_AREA_FACTOR + LINEAR_SCALE_SLOPE * (1 - hullByRect);
        float areaScale = area / (dw * dh);
        float s = areaScale > scaleRequired ? (float) Math.sqrt(scaleRequired / areaScale) : 1f;
        return new float[]{hullByRect, s};
    }

    // --- icon studio (IconRenderer.scaleToFit): the visible content of a bitmap ---
    /**
     * The bounds of the bitmap's visible pixels (alpha above 40) as the first entry; an empty rect
     * when nothing is visible.
     */
    public Rect[] getBounds(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] row = new int[w];
        int top = -1, bottom = -1, left = w, right = -1;
        for (int y = 0; y < h; y++) {
            source.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if ((row[x] >>> 24) > MIN_VISIBLE_ALPHA) {
                    if (top < 0) {
                        top = y;
                    }
                    bottom = y;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return new Rect[]{top < 0 ? new Rect() : new Rect(left, top, right + 1, bottom + 1)};
    }
}
