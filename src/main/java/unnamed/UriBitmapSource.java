package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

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
    protected Bitmap decode() throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
