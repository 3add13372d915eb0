package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Cuts crop (in source pixels) out of the source image, turns it by rotation degrees, scales it
 * to outHeight pixels high (keeping its shape) and sets it as the wallpaper. onEndCrop then hears
 * on the UI thread whether that worked.
 */
public final class BitmapCropTask implements Runnable {
    public final LoadResult source;
    public final Context context;
    public final RectF crop;
    public final int rotation;
    public final int outWidth;
    public final int outHeight;
    public final BooleanChangeListener onEndCrop;

    public BitmapCropTask(LoadResult source, Context context, RectF crop, int rotation, int outWidth, int outHeight, BooleanChangeListener onEndCrop) {
        this.source = source;
        this.context = context;
        this.crop = crop;
        this.rotation = rotation;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.onEndCrop = onEndCrop;
    }

    /** The cropped, turned and scaled image; null when the source cannot be read. */
    public Bitmap cropBitmap() {
        if (source.status != LoadResult.LOADED && !source.load()) {
            return null;
        }
        Bitmap full = source.previewBitmap;
        Rect rect = new Rect();
        crop.roundOut(rect);
        if (!rect.intersect(0, 0, full.getWidth(), full.getHeight())) {
            rect.set(0, 0, full.getWidth(), full.getHeight());
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap cropped = Bitmap.createBitmap(full, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        if (outHeight > 0 && cropped.getHeight() != outHeight) {
            int width = Math.max(1, Math.round(cropped.getWidth() * (outHeight / (float) cropped.getHeight())));
            cropped = Bitmap.createScaledBitmap(cropped, width, outHeight, true);
        }
        return cropped;
    }

    @Override
    public void run() {
        boolean success = false;
        try {
            Bitmap bitmap = cropBitmap();
            if (bitmap != null) {
                WallpaperManager.getInstance(context).setBitmap(bitmap);
                success = true;
            }
        } catch (Exception e) {
            Log.w("BitmapCropTask", "cannot set wallpaper", e);
        }
        if (onEndCrop != null) {
            final boolean result = success;
            new Handler(Looper.getMainLooper()).post(() -> onEndCrop.onStateChanged(result));
        }
    }
}
