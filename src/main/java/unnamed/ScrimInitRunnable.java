package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.midelor.blur.util.BlurView;

/**
 * Sets up a BlurView's background off the main thread: loads the system wallpaper into
 * ThemeImageCache when the cache has none yet, builds the blurred drawable and hands it to the view
 * on the view's thread.
 */
public final class ScrimInitRunnable implements Runnable {
    public final BlurView view;
    public final Context context;

    public ScrimInitRunnable(BlurView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        ThemeImageCache cache = ThemeImageCache.getInstance(context);
        if (cache.wallpaper == null) {
            try {
                Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    cache.setWallpaper(bitmap);
                }
            } catch (RuntimeException e) {
                // No access to the wallpaper: the drawable draws its flat tint.
            }
        }
        BlurBackgroundDrawable drawable = new BlurBackgroundDrawable(cache, 0.0f, view.blurType);
        view.post(() -> {
            view.blurDrawable = drawable;
            view.setBackground(drawable);
        });
    }
}
