/*
 * Reads the system wallpaper's colours and id from WallpaperManager and packs the primary colour,
 * the colour hints, the given id and the current time into a ColorExtractionSuccess. Each entry
 * point returns a fallback (null, -1, or hints of 0) instead of throwing on older API levels or on
 * failure. The flag 1 passed to WallpaperManager is FLAG_SYSTEM, the home-screen wallpaper.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;
import android.util.LruCache;

import java.lang.reflect.Method;

public final class WallpaperColorHelper {
    /**
     * Holds at most five entries, each counted as one because sizeOf is not overridden here.
     */
    public static final LruCache colorCache = new LruCache(5);

    public static final ColorExtractionSuccess loadWallpaperColors(int wallpaperId, Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            // Below API 27, or when no colours are reported, the result is null; wallpaperId is
            // stored in the result exactly as given.
            if(sdkInt >= 27) {
                WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(1);
                if(colors != null) {
                    return WallpaperColorHelper.toColorInfo(colors, wallpaperId);
                }
            }

            return null;
        }
        catch(Exception e) {
            AppLogger.tag("WallpColorEx");
            AppLogger.e();
            return null;
        }
    }

    public static final int getWallpaperId2(Context context) {
        int fallback = -1;
        // getWallpaperId needs API 24; older devices and any exception give -1.
        if(Build.VERSION.SDK_INT >= 24) {
            try {
                return WallpaperManager.getInstance(context).getWallpaperId(1);
            }
            catch(Exception ignored) {
                return fallback;
            }
        }

        return fallback;
    }

    public static ColorExtractionSuccess toColorInfo(WallpaperColors colors, int wallpaperId) {
        int colorHints;
        // Hints come from the public getter on API 31 and up, otherwise by reflection on the
        // hidden method, and they default to 0 if that fails.
        if(Build.VERSION.SDK_INT >= 31) {
            colorHints = colors.getColorHints();
        }
        else {
            try {
                // getColorHints is hidden before API 31, so reach it by reflection
                Method hintsMethod = colors.getClass().getDeclaredMethod("getColorHints", new Class[0]);
                hintsMethod.setAccessible(true);
                Object result = hintsMethod.invoke(colors);
                colorHints = ((Integer)result);
                AppLogger.tag("WallpColorEx");
                AppLogger.log();
            }
            catch(Exception e) {
                AppLogger.tag("WallpColorEx");
                AppLogger.e();
                colorHints = 0;
            }
        }

        // The primary colour becomes an ARGB int, and the result is stamped with the current
        // wall-clock time.
        return new ColorExtractionSuccess(colors.getPrimaryColor().toArgb(), colorHints, wallpaperId, System.currentTimeMillis());

    }
}
