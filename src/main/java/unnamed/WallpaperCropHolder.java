package unnamed;

import com.welrovan.lib.theme.WallpaperCropperActivity;

/** What DispatchRunnable4 (type 1) crops and applies the wallpaper for. */
public final class WallpaperCropHolder {
    public final WallpaperCropperActivity activity;

    public WallpaperCropHolder(WallpaperCropperActivity activity) {
        this.activity = activity;
    }
}
