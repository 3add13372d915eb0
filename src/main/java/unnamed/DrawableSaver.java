/*
 * Receives a loaded drawable and saves it as a PNG file. Only a BitmapDrawable is handled. Its
 * bitmap is first passed through IconUtils.createIconBitmap when LauncherAppState's iconCache is
 * non-null, and the raw bitmap is kept if that step throws or yields null. onLoadCleared does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public final class DrawableSaver extends ImageTarget {
    public final Context context;
    public final File file;

    public DrawableSaver(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        File file = this.file;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Context context = this.context;
            IconCache iconCache = LauncherAppState.getInstance(context).iconCache;
            Bitmap iconBitmap;
            if (iconCache != null) {
                try {
                    iconBitmap = IconUtils.createIconBitmap(new BitmapDrawable(bitmap), context);
                } catch (Exception e) {
                    iconBitmap = null;
                }
            } else {
                iconBitmap = null;
            }
            if (iconBitmap != null) {
                bitmap = iconBitmap;
            }
            if (bitmap != null) {
                FileOutputStream fileOutputStream = null;
                try {
                    // A missing file gets its parent directories and an empty file created before
                    // the stream opens.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // On any Exception the failure is logged, the stream closed quietly and the
                    // file deleted, so no partly written PNG stays behind.
                    Log.e("DrawableSaver", "Failed to write PNG to " + file, e);
                    try {
                        LiveEffects.closeStream(fileOutputStream);
                    } catch (Exception e2) {
                    }
                    file.delete();
                } catch (Throwable th) {
                    // Any other Throwable still closes the stream before it propagates.
                    try {
                        LiveEffects.closeStream(fileOutputStream);
                    } catch (Exception e) {
                    }
                    throw th;
                }
                try {
                    LiveEffects.closeStream(fileOutputStream);
                } catch (Exception e) {
                }
            }
        }
    }
}
