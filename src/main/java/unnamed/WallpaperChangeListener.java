/*
 * Callback with one no-argument method, called on a wallpaper change.
 */
package unnamed;

public interface WallpaperChangeListener {
    void onWallpaperChange();
}
