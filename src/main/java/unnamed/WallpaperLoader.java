package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Sets a picture as the system wallpaper at the screen's size: measure the screen, crop the picture
 * to it, hand it to the WallpaperManager, then suggest the screen size as the wallpaper size.
 */
public final class WallpaperLoader {
    private WallpaperLoader() {
    }

    /** The full size of the default display, system bars included. */
    public static PointF getScreenSize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /**
     * Scales the bitmap to cover the size and cuts the overflow evenly from both sides, so the
     * result is exactly the size. A null bitmap gives null.
     */
    public static Bitmap scaleToScreen(Bitmap bitmap, PointF size) {
        if (bitmap == null) {
            return null;
        }
        int width = Math.round(size.x);
        int height = Math.round(size.y);
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int scaledWidth = Math.max(width, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(height, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }

    /** Sets the bitmap as the system wallpaper; a failure is logged and leaves the old one. */
    public static void saveWallpaper(Context context, Bitmap bitmap, PointF size) {
        if (bitmap == null) {
            return;
        }
        try {
            WallpaperManager.getInstance(context.getApplicationContext()).setBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            Log.w("WallpaperLoader", "wallpaper not set", e);
        }
    }

    /** Suggests the screen size as the wallpaper's desired size. */
    public static void applyWallpaper(Context context, PointF size) {
        WallpaperManager.getInstance(context.getApplicationContext())
                .suggestDesiredDimensions(Math.round(size.x), Math.round(size.y));
    }
}
