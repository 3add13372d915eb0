package unnamed;

import android.graphics.Bitmap;

/**
 * A wallpaper image to load for the picker's crop view. status tells how loading went: NOT_LOADED
 * until load() ran, then LOADED with the decoded bitmap in previewBitmap, or ERROR.
 */
public abstract class LoadResult {
    public static final int NOT_LOADED = 0;
    public static final int ERROR = 1;
    public static final int LOADED = 2;

    public int status = NOT_LOADED;
    public Bitmap previewBitmap;

    /** Decodes the image; null or an exception means it could not be read. */
    protected abstract Bitmap decode() throws Exception;

    /** Loads the image (off the UI thread) and returns whether it loaded. */
    public final boolean load() {
        try {
            previewBitmap = decode();
        } catch (Exception e) {
            previewBitmap = null;
        }
        status = previewBitmap != null ? LOADED : ERROR;
        return status == LOADED;
    }
}
