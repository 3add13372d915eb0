package unnamed;

/**
 * A wallpaper set in progress; pending holds what to do once it is done, as a ValuePair whose second
 * is the Finisher the set-wallpaper callback ends with.
 */
public final class SetWallpaperTask {
    public Object pending;
}
