package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A wallpaper image to load for the picker's crop view, read from the stream openStream gives.
 * status tells how loading went: NOT_LOADED until load() ran, then LOADED with the decoded bitmap
 * in previewBitmap, or ERROR.
 */
public abstract class LoadResult {
    public static final int NOT_LOADED = 0;
    public static final int ERROR = 1;
    public static final int LOADED = 2;

    public int status = NOT_LOADED;
    public Bitmap previewBitmap;

    /** A new stream over the image each call. */
    public abstract InputStream openStream() throws IOException;

    /** Loads the image (off the UI thread) and returns whether it loaded. */
    public final boolean load() {
        try (InputStream in = openStream()) {
            previewBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            previewBitmap = null;
        }
        status = previewBitmap != null ? LOADED : ERROR;
        return status == LOADED;
    }
}
