/*
 * A preview tile for the system's built-in wallpaper. It is always selectable and applicable. A
 * click clears the picker's wallpaper source and passes a fresh ScaleAndLoader, and saving hands a
 * WallpaperCallback to a background runner along with the activity's saveHandler. The static
 * helpers cache the built-in drawable as PNG bytes and name a thumbnail file in the app's files
 * directory.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class DefaultWallpaperTile extends WallpaperPreviewItem {

    public DefaultWallpaperTile(Drawable drawable) {
        super(drawable);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Caches the built-in wallpaper as a PNG through LegacyWallpaperSetter. Returns true even when
     * compress fails, and false only on IOException. The cast requires the built-in drawable to be
     * a BitmapDrawable.
     */
    public static boolean cacheBuiltInWallpaper(DefaultWallpaperTile tile, WallpaperPickerActivity wallpaperPickerActivity) {
        try {
            if (false) {
                throw (IOException) null;
            }
            BitmapDrawable bitmapDrawable = ((BitmapDrawable)WallpaperManager.getInstance(wallpaperPickerActivity.getApplicationContext()).getBuiltInDrawable());
            Bitmap bitmap = bitmapDrawable.getBitmap();

            // The 2048-byte capacity only sizes the starting buffer; the stream grows as the PNG
            // is written into it.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2048);

            // PNG is lossless, so the quality argument 100 does not change the output.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                // The whole encoded image is held in memory and replayed to the setter as an input
                // stream.
                byte[] data = byteArrayOutputStream.toByteArray();
                LegacyWallpaperSetter.getInstance(wallpaperPickerActivity.getApplicationContext()).setWallpaperStream(new ByteArrayInputStream(data), 2);
            }
            return true;
        }
        catch (IOException iOException) {
            return false;
        }
    }

    @Override
    public boolean canApply() {
        return true;
    }

    @Override
    public void onClick(WallpaperPickerActivity wallpaperPickerActivity) {
        ScaleAndLoader scaleAndLoader = new ScaleAndLoader(20);
        // The ScaleAndLoader built from 20 is the only argument besides the picker that is not
        // null or false.
        wallpaperPickerActivity.setWallpaperSource(null, false, false, scaleAndLoader, null);
    }

    @Override
    public void onSave(WallpaperPickerActivity wallpaperPickerActivity) {
        SavedWallpaperSaver savedWallpaperSaver = new SavedWallpaperSaver(wallpaperPickerActivity);
        // The activity is passed to WallpaperCallback twice, and its saveHandler goes to the
        // runner together with the callback.
        ActivityUtils2.runInBackground(wallpaperPickerActivity, new WallpaperCallback(this, wallpaperPickerActivity, savedWallpaperSaver, wallpaperPickerActivity), wallpaperPickerActivity.saveHandler);
    }

    public static File thumbnailFile(WallpaperPickerActivity wallpaperPickerActivity) {
        // The name is built from Build.VERSION.SDK_INT and the fixed suffix, which ties each
        // thumbnail file to the running platform level.
        return new File(wallpaperPickerActivity.getFilesDir(),
                StringUtils.buildString(new StringBuilder(), Build.VERSION.SDK_INT, "_default_thumb2.jpg"));
    }
}
