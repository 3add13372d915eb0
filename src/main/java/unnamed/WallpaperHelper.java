/*
 * Builds an androidx Palette from the current system wallpaper and judges whether it is light; it
 * also offers thin static wrappers over WebView methods. getWallpaperPalette stores its result in
 * a static field, so a failed or skipped step returns the last palette computed.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public abstract class WallpaperHelper {

    /**
     * Last computed palette, shared across calls and returned unchanged when a call computes
     * nothing new.
     */
    public static Palette palette;

    public static Uri getPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }

    @SuppressWarnings("deprecation")
    public static Palette getWallpaperPalette(Context context) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            // On Android 12 and later, a palette is first taken from WallpaperColors. If the
            // permission check below passes, the bitmap palette replaces it.
            if (Utilities.isAndroid12OrLater) {
                WallpaperColors wallpaperColors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                if (wallpaperColors != null) {
                    palette = extractPalette(wallpaperColors);
                }
            }
            if (CompatHelper.hasLegacyStoragePermission(context)) {
                // The wallpaper drawable is cast to BitmapDrawable. Any exception is printed, and
                // the cached palette is returned.
                Bitmap bitmap = ((BitmapDrawable)manager.getDrawable()).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    Palette.Builder builder = new Palette.Builder(bitmap);
                    // clearFilters removes Palette's default filter, so no swatch color is
                    // excluded.
                    builder.clearFilters();
                    palette = builder.generate();
                } else {
                    palette = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return palette;
    }

    public static boolean isLight(Palette colorPalette) {
        // Counts pixel population, not swatches. Population with a contrast of at least 2 against
        // opaque white (-1) goes to yes, the rest to no, and the palette is light unless yes is
        // larger. Example: populations 30 at contrast 3 and 50 at contrast 1.5 give yes 30 and no
        // 50, so the palette is light.
        int yes = 0, no = 0;
        List<Palette.Swatch> swatches = Collections.unmodifiableList(colorPalette.getSwatches());
        for (Palette.Swatch swatch : swatches) {
            double contrast = ColorUtils.calculateContrast(-1, ColorUtils.setAlphaComponent(swatch.getRgb(), 255));
            int count = swatch.getPopulation();
            if (contrast >= 2)
                yes += count;
            else
                no += count;
        }
        return !(yes > no);
    }

    public static Palette extractPalette(WallpaperColors wallpaperColors) {
        // Copies the WallpaperColors through a parcel round trip and reads back a color count with
        // that many colors, then a swatch count with rgb and population pairs.
        ArrayList<Palette.Swatch> swatches = new ArrayList<>();
        Color primaryColor = wallpaperColors.getPrimaryColor();
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel = Parcel.obtain();
        try {
            parcel2.setDataPosition(0);
            wallpaperColors.writeToParcel(parcel2, 0);
            byte[] bytes = parcel2.marshall();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            List<Color> mMainColors = new ArrayList<>();
            int mainColorSize = parcel.readInt();
            for (int i = 0; i < mainColorSize; i++) {
                mMainColors.add(Color.valueOf(parcel.readInt()));
            }
            final int swatchSize = parcel.readInt();
            for (int i = 0; i < swatchSize; i++) {
                final int rgb = parcel.readInt();
                final int population = parcel.readInt();
                swatches.add(new Palette.Swatch(rgb, population));
            }
            return Palette.from(swatches);
        } catch (Exception e) {
            final int value = 5;
            swatches.add(new Palette.Swatch(primaryColor.toArgb(), value));
            return Palette.from(swatches);
        } finally {
            // Both parcels are recycled on every path, including after either return.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    /**
     * Forwards the origin list and callback to WebView's static allowlist setter.
     */
    public static void setSafeBrowsingAllowlist(ArrayList<String> origins, ValueCallback<Boolean> callback) {
        WebView.setSafeBrowsingWhitelist(origins, callback);
    }

    /**
     * Forwards to WebView.startSafeBrowsing with the given context and callback.
     */
    public static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }

}
