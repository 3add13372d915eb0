/*
 * Serves the wallpaper's bytes through the context's content resolver. Each openStream call opens
 * a new stream on the same URI, and the caller must close it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Wallpaper image read from a content or file URI. */
public final class UriBitmapSource extends LoadResult {
    public final Context context;
    public final Uri uri;

    public UriBitmapSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public InputStream openStream() throws IOException {
        return context.getContentResolver().openInputStream(uri);
    }
}
