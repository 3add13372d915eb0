package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.r.launcher.cool.R;

/**
 * Finds the drawn part of an icon bitmap: the box around its pixels that are not fully
 * transparent. The icon shapers compare it between an icon and a mask to scale one to the other.
 */
public final class IconBoundsHelper {
    private static IconBoundsHelper instance;

    /** The launcher's app icon size in px. */
    public final int iconSize;

    private IconBoundsHelper(Context context) {
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
    }

    public static synchronized IconBoundsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IconBoundsHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Measures the bitmap scaled down so its longer side is at most iconSize: [0] the drawn box (the smallest
     * rect holding every pixel with an alpha above 0; empty for a blank bitmap) in that scale, [1] the drawn box
     * in the bitmap's own pixels, [2] the whole scaled bitmap.
     */
    public Rect[] getContentBounds(Bitmap bitmap) {
        return measure(bitmap, Math.min(1f, (float) iconSize / Math.max(bitmap.getWidth(), bitmap.getHeight())));
    }

    /** As getContentBounds, the bitmap scaled by scale. */
    private static Rect[] measure(Bitmap bitmap, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if ((row[x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    bottom = y;
                }
            }
        }
        Rect own = right < 0 ? new Rect() : new Rect(left, top, right + 1, bottom + 1);
        Rect scaled = new Rect(Math.round(own.left * scale), Math.round(own.top * scale),
                Math.round(own.right * scale), Math.round(own.bottom * scale));
        return new Rect[]{scaled, own, new Rect(0, 0, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)))};
    }

    // ---- photo frames (FramePhotoView, PhotoFrameWidget2, NewCropPhotoActivity) ----

    /** The size in px that frame masks are measured at: the screen's shorter side. */
    public final int frameSize = Math.min(android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels,
            android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels);

    /**
     * Measures a frame mask scaled so its longer side is frameSize: [0] the drawn box in that
     * scale, [1] the drawn box in the mask's own pixels, [2] the whole scaled mask.
     */
    public Rect[] getFrameRects(Bitmap mask) {
        return measure(mask, (float) frameSize / Math.max(mask.getWidth(), mask.getHeight()));
    }
}
