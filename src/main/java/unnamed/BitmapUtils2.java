package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers of the theme list and the photo panels.
 */
public final class BitmapUtils2 {
    private BitmapUtils2() {
    }

    /**
     * Cuts the middle of bitmap to the aspect ratio width / height = ratio and scales it to the
     * given width (so to width / ratio in height).
     */
    public static Bitmap scaleToRatio(Bitmap bitmap, float ratio, float width) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int cropWidth = srcWidth;
        int cropHeight = Math.round(srcWidth / ratio);
        if (cropHeight > srcHeight) {
            cropHeight = srcHeight;
            cropWidth = Math.round(srcHeight * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (srcWidth - cropWidth) / 2, (srcHeight - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        int targetWidth = Math.max(1, Math.round(width));
        int targetHeight = Math.max(1, Math.round(width / ratio));
        return Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true);
    }

    /** The bitmap drawn as a launcher icon (IconFactory's icon box size). */
    public static Bitmap createIconBitmap(Context context, Bitmap bitmap) {
        return IconFactory.createIconBitmap(1.0F, context, new BitmapDrawable(context.getResources(), bitmap));
    }

    /** The drawable drawn as a launcher icon bitmap (Utilities' icon size and scale). */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        return Utilities.drawableToBitmap(drawable, context);
    }

    // --- used by ThemePreviewTask and IconPackManager ---
    /**
     * The drawable name (".png" added when missing) from the folder of the downloaded theme
     * themeName under the theme path; null without a theme name or when the file is missing or
     * unreadable.
     */
    public static Drawable loadThemeDrawable(String name, String themeName) {
        if (name == null || themeName == null) {
            return null;
        }
        java.io.File file = new java.io.File(com.welrovan.lib.theme.KKStoreTabHostActivity.getThemePath() + themeName,
                name.endsWith(".png") ? name : name + ".png");
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }
}
