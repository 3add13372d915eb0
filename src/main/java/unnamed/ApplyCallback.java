package unnamed;

/**
 * Told whether applying a change (a colour, a wallpaper) worked.
 */
public interface ApplyCallback {
    void onSuccess();
    void onError(Throwable error);
}
