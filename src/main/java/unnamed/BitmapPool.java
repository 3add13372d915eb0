package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * The process-wide keeper of the home-screen wallpaper bitmap that the blurred panels draw from.
 * Whoever sets a wallpaper hands the new bitmap here (put: already cut to the screen; update: as
 * set, cut here); it goes to ThemeImageCache, which makes the blurred copy, and then the blurred
 * drawables in blurDrawables are refreshed on the main thread (TaskRunnable5 kind 15).
 */
public final class BitmapPool {
    private static BitmapPool instance;

    public final Context context;
    public final WallpaperManager wallpaperManager;
    /** The blurred panel drawables refreshed after each wallpaper change. */
    public final ArrayList<BlurBackgroundDrawable> blurDrawables = new ArrayList<>();
    public final TaskRunnable5 refreshRunnable = new TaskRunnable5(this, 15);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BitmapPool(Context context) {
        this.context = context;
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }

    public static synchronized BitmapPool getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapPool(context.getApplicationContext());
        }
        return instance;
    }

    public static BitmapPool of(Context context) {
        return getInstance(context);
    }

    /** The wallpaper bitmap last handed in, or null when none was. */
    public static Bitmap loadBitmap(Context context) {
        return ThemeImageCache.getInstance(context).wallpaper;
    }

    /** Keeps bitmap, already cut to the screen, as the wallpaper and refreshes the blurred panels. */
    public void put(Bitmap bitmap) {
        ThemeImageCache.getInstance(context).setWallpaper(bitmap);
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    /** Like put, for a bitmap as the wallpaper is set: it is cut to the screen first. */
    public void update(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        PointF size = WallpaperLoader.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        put(WallpaperLoader.scaleToScreen(bitmap, size));
    }
}
