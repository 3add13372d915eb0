package unnamed;

/**
 * What LiveWallpaperRenderer draws into: the wallpaper engine or the preview's GL view. It asks
 * for frames and says whether any image layer loaded.
 */
public interface WallpaperView {
    void requestRender();

    void setHasLayers(boolean hasLayers);
}
