/*
 * Subclass of LauncherDataHelper that calls WallpaperManager on target and does extra work when
 * the system wallpaper changes. The open call returns null on failure. Both setters first run a
 * MultiTaskRunnable3 task of kind 21 off the main thread and update BitmapPool, but only when the
 * system flag bit is set. Then they pass the bitmap or stream on to WallpaperManager.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class WallpaperManagerCompat extends LauncherDataHelper {
    /**
     * Left unset by the constructor; the setters read it and pass it to the task and to
     * BitmapPool.
     */
    public Context context;

    @Override
    public final ParcelFileDescriptor openDescriptor(int i) {
        try {
            return ((WallpaperManager) target).getWallpaperFile(i);
        } catch (Exception e) {
            // Any exception is logged and turned into null, so callers must expect null.
            Log.e("WallpaperMgrCompatVN", "Exception on getWallpaperFile", e);
            return null;
        }
    }

    @Override
    public final int getDefaultValue(int i) {
        // Returns the wallpaper id for the given flag, with no exception handling.
        return ((WallpaperManager) target).getWallpaperId(i);
    }

    @Override
    public final int setWallpaperBitmap(Bitmap bitmap, int i, boolean z) throws IOException {
        Context context = this.context;
        // 1 is WallpaperManager.FLAG_SYSTEM
        if ((i & 1) == 1) {
            // The follow-up of a new system wallpaper, as for a stream below (MultiTaskRunnable3 kind 21).
            MultiTaskRunnable3 task = new MultiTaskRunnable3(21, context, bitmap);
            // The task runs on a new thread when called from the main thread, and inline
            // otherwise.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(task).start();
            } else {
                task.run();
            }
            // Example: flags 3 (system and lock) give 3 & 1 = 1, so the pool is updated; flags 2
            // (lock only) give 0 and skip this block.
            BitmapPool.getInstance(context).update(bitmap);
        }
        // The null rect sets the whole image with no crop; z is passed as the allow-backup flag,
        // and the result is the id the platform returns.
        return ((WallpaperManager) target).setBitmap(bitmap, null, z, i);
    }

    @Override
    public final int setWallpaperStream(InputStream inputStream, boolean z, int i) throws IOException {
        Context context = this.context;
        // 1 is WallpaperManager.FLAG_SYSTEM
        if ((i & 1) == 1) {
            MultiTaskRunnable3 task = new MultiTaskRunnable3(21, context, inputStream);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(task).start();
            } else {
                task.run();
            }
            // Reading the stream to decode it leaves it at its end.
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
            BitmapPool.getInstance(context).update(decodeStream);
            // Rewinds so setStream reads from the start; a stream that cannot be reset throws
            // IOException here.
            inputStream.reset();
        }
        return ((WallpaperManager) target).setStream(inputStream, null, z, i);
    }

    public WallpaperManagerCompat(Context context) {
        super(context);
    }
}
