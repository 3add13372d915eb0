package unnamed;

import android.app.WallpaperColors;

/**
 * One requested launcher preview: the size it must fit, the wallpaper colours it is drawn with,
 * the key it is stored under in ThemePreviewRenderer.previewViews, and the work waiting for it.
 */
public final class ThemePreviewParams {
    public int width;
    public int height;
    public boolean destroyed;
    public WallpaperColors deviceConfig;
    public String previewKey;
    public final PendingRunnables readyQueue = new PendingRunnables();
}
