package unnamed;

import android.widget.ImageView;

/** The wallpaper preview of a NetworkWallpaperSection: the image view the chosen wallpaper loads into. */
public final class PreviewHolder {
    public ImageView imageView;
}
