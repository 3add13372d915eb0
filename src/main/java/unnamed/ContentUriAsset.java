package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An image behind a content URI (a picked photo or wallpaper). Decoding runs on decodeExecutor;
 * SharedStateHolder (its raw-dimensions callback) asks for the full-size bitmap, and SchemaHolder
 * type 15 cuts the requested region from it there.
 */
public final class ContentUriAsset {
    public static final Executor decodeExecutor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final Uri uri;

    public ContentUriAsset(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still covers width x height,
     * off the calling thread, and hands the bitmap (null when it cannot be read) to the receiver on
     * the main thread.
     */
    public void decodeBitmap(int width, int height, BitmapCallback receiver) {
        decodeExecutor.execute(() -> {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                int sampleSize = 1;
                while (width > 0 && height > 0
                        && bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
                    sampleSize *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                Log.e("ContentUriAsset", "Unable to decode content URI " + uri, e);
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> receiver.onBitmap(result));
        });
    }
}
