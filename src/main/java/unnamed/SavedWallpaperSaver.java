/*
 * Finishes the wallpaper picker when a boolean state change arrives, and saves a wallpaper image
 * for later reuse. The raw bytes and a JPEG thumbnail are written as private files in the app's
 * files directory, and their names are inserted as one row into the saved_wallpaper_images table.
 * The database helper and the activity that does the writing come from a TaggedHolder created
 * lazily on the picker activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SavedWallpaperSaver implements BooleanChangeListener {
    public final WallpaperPickerActivity activity;
    public SavedWallpaperSaver(WallpaperPickerActivity wallpaperPickerActivity) {
        activity = wallpaperPickerActivity;
    }

    @Override
    public void onStateChanged(boolean success) {
        // The activity finishes either way; RESULT_OK is set only on success, and otherwise
        // whatever result was set earlier stays.
        if (success) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
    public void saveWallpaper(final byte[] imageBytes) {
        final ByteArraySource src = new ByteArraySource(imageBytes);
        final WallpaperPickerActivity activity =
                this.activity;
        // The thumbnail is made from the same bytes before any file is written.
        final Bitmap thumb = WallpaperItemBase.createThumbnail(
                src, activity, 0, true);
        // Created once and cached on the activity, so later saves reuse the same holder and
        // database helper.
        if (activity.savedImages == null) {
            activity.savedImages = new TaggedHolder(activity);
        }
        final TaggedHolder savedImages = (TaggedHolder) activity.savedImages;
        // Files are written through the activity stored in the holder rather than through the
        // field.
        final WallpaperPickerActivity activity2 = (WallpaperPickerActivity) savedImages.secondary;
        try {
            // Both files are created in the files directory and then opened there by name.
            // MODE_PRIVATE truncates the file.
            File file = File.createTempFile("wallpaper", "", activity2.getFilesDir());
            FileOutputStream fileOutputStream = activity2.openFileOutput(file.getName(), Context.MODE_PRIVATE);
            try {
                fileOutputStream.write(imageBytes);
            } finally {
                fileOutputStream.close();
            }
            File thumbFile = File.createTempFile("wallpaperthumb", "", activity2.getFilesDir());
            fileOutputStream = activity2.openFileOutput(thumbFile.getName(), Context.MODE_PRIVATE);
            try {
                // The thumbnail is stored as a JPEG at quality 95; the full image keeps its
                // original bytes.
                thumb.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }

            // The row is inserted only after both files are written. An IOException skips the
            // insert and leaves any temp file already created on disk.
            SQLiteDatabase writableDatabase =
                    ((WidgetDatabaseHelper) savedImages.primary).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // Only bare file names are stored, relative to the files directory.
            contentValues.put("image_thumbnail", thumbFile.getName());
            contentValues.put("image", file.getName());
            writableDatabase.insert("saved_wallpaper_images", null, contentValues);
        } catch (IOException e) {
            // The failure is logged and not rethrown, so the caller gets no signal.
            Log.e("SavedWallpaperImages", "Failed writing images to storage " + e);
        }
    }
}
