package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The process-wide copy of the home-screen wallpaper that blurred panels (BlurBackgroundDrawable)
 * draw from: the wallpaper as set, and a blurred copy made from it. blurRequired tells the
 * drawables to show a flat tint rather than the sharp wallpaper while no blurred copy exists.
 */
public final class ThemeImageCache {
    private static ThemeImageCache instance;

    public final Context context;
    /** The blurred copy is made at 1/sampleSize of the wallpaper's size. */
    public final int sampleSize = 8;
    public final float blurRadius = 25.0f;
    public final boolean blurRequired = true;
    public volatile Bitmap wallpaper;
    public volatile Bitmap blurredWallpaper;

    private ThemeImageCache(Context context) {
        this.context = context;
    }

    public static synchronized ThemeImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeImageCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Keeps bitmap as the wallpaper and makes its blurred copy: scaled down by sampleSize and back
     * up with filtering, which smears each sample over sampleSize pixels.
     */
    public void setWallpaper(Bitmap bitmap) {
        wallpaper = bitmap;
        if (bitmap == null) {
            blurredWallpaper = null;
            return;
        }
        int width = Math.max(1, bitmap.getWidth() / sampleSize);
        int height = Math.max(1, bitmap.getHeight() / sampleSize);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        blurredWallpaper = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
