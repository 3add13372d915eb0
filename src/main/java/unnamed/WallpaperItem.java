package unnamed;

/**
 * One card of the recommended-wallpapers row. type 1 is a built-in wallpaper shown from the
 * drawable resId; type 2 a downloaded one, shown from the preview url in path and set from
 * downloadUrl; type 3 the trailing card that stands for the current wallpaper.
 */
public final class WallpaperItem {
    public final String path;
    public final int type;
    public final int resId;
    public final String downloadUrl;

    public WallpaperItem(String path, int type, int resId, String downloadUrl) {
        this.path = path;
        this.type = type;
        this.resId = resId;
        this.downloadUrl = downloadUrl;
    }
}
