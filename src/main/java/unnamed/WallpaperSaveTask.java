/*
 * Sets a cropped bitmap as the wallpaper off the main thread. doInBackground crops through
 * LiveEffects, compresses the bitmap to JPEG at quality 90, writes the bytes to the target
 * wallpaper through LegacyWallpaperSetter, and then hands them to the optional callback.
 * onPostExecute shows a toast on failure and reports the result to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.Toast;

import com.r.launcher.cool.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WallpaperSaveTask extends AsyncTask {
    /**
     * Optional and set after construction; it receives the JPEG bytes only after the wallpaper has
     * been set.
     */
    public SavedWallpaperSaver callback;
    public final LiveEffects bitmapSource;
    public final Context context;
    public final RectF cropRect;
    public final int width;
    public final int height;
    public final int scale;
    public final BooleanChangeListener listener;

    public WallpaperSaveTask(LiveEffects bitmapSource, Context context, RectF cropRect, int width, int height, int scale, BooleanChangeListener listener) {
        this.bitmapSource = bitmapSource;
        this.context = context;
        this.cropRect = cropRect;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.listener = listener;
    }

    public Boolean saveWallpaper(Integer... params) {
        // The first execute argument is the target, so execute needs at least one non-null
        // Integer.
        int target = params[0];
        Bitmap bitmap = this.bitmapSource.cropBitmap(this.cropRect, this.height, this.scale, this.width);
        if(bitmap == null) {
            return false;
        }

        // 2048 is only the starting buffer size; the stream grows to fit.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(2048);
        if(!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
            return false;
        }

        try {
            byte[] data = stream.toByteArray();
            Context appContext = this.context;
            // 3 means both home and lock screen
            if(target == 3) {
                // Each call gets its own ByteArrayInputStream over the same bytes, because reading
                // consumes a stream.
                LegacyWallpaperSetter.getInstance(appContext).setWallpaperStream(new ByteArrayInputStream(data), 1);
                LegacyWallpaperSetter.getInstance(appContext).setWallpaperStream(new ByteArrayInputStream(data), 2);
            }
            else {
                LegacyWallpaperSetter.getInstance(appContext).setWallpaperStream(new ByteArrayInputStream(data), target);
            }

            SavedWallpaperSaver saver = this.callback;
            if(saver != null) {
                saver.saveWallpaper(data);
            }

            return true;
        }
        catch(IOException ignored) {
            return false;
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The cast works only if the params array itself is an Integer[].
        return this.saveWallpaper(((Integer[]) params));
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        // Toast duration 0 is LENGTH_SHORT; the listener then gets the result whether it is true
        // or false.
        if(!success) {
            Toast.makeText(this.context, R.string.wallpaper_set_fail, 0).show();
        }

        if(this.listener != null) {
            this.listener.onStateChanged(success);
        }
    }
}
