/*
 * Image helpers: decodes a file downscaled toward a requested size, and looks up a MediaStore
 * content URI for a file path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;

public abstract class ImageUtils {
    public static final ArrayList cache = new ArrayList();

    /**
     * i is the target width and i2 the target height. A 4000×3000 image into 1000×1000 gives
     * ratios 4 and 3, so the sample size is 4; it is never below 1.
     */
    public static Bitmap decodeSampledBitmap(int i, int i2, String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int widthRatio = (int) ((double) options.outWidth / i + 0.5);
        int iMax = Math.max(Math.max((int) ((double) options.outHeight / i2 + 0.5), widthRatio), 1);
        options.inJustDecodeBounds = false;
        try {
            options.inSampleSize = iMax;
            return BitmapFactory.decodeFile(str, options);
        } catch (OutOfMemoryError | Exception unused) {
            return null;
        }
    }

    public static Uri getImageUri(Context context, String str) {
        // Below API 29 no lookup is made and the result is null.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] strArr = {str};
            // Matches the file path against the _data column to find the image row.
            Cursor cursorQuery = contentResolver.query(uri, new String[]{"_id"}, "_data = ? ", strArr, (String) null);
            if (cursorQuery != null) {
                try {
                    if (cursorQuery.moveToFirst()) {
                        return ContentUris.withAppendedId(uri, cursorQuery.getLong(0));
                    }
                } finally {
                    // The cursor is closed even when a URI is returned from inside the try.
                    cursorQuery.close();
                }
            }
        }
        return null;
    }
}
