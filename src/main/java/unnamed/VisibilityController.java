package unnamed;

/**
 * Remembers the grid position of the wallpaper last chosen in the online wallpaper list
 * (WallpaperOnlineView records it on every pick, before the cropper or the caller takes over).
 */
public final class VisibilityController {
    /** The position last recorded; -1 until a wallpaper has been picked in this process. */
    public static volatile int lastPosition = -1;

    private VisibilityController() {
    }

    public static void recordPosition(int position) {
        lastPosition = position;
    }
}
