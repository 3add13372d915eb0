/*
 * Derives an opaque reference color for the drawer background from preferences and the wallpaper,
 * then picks a contrasting label color and an icon shadow color from it. run starts from the
 * drawer icon background color with the alpha stored in preferences, replaces it depending on
 * storage permission, the blur preference and the platform level, and then forces it opaque. The
 * label color goes to LauncherPrefs.autoLabelColor, followed by a task on the UI thread. The
 * shadow color goes to BubbleTextView.sDefaultShadowColor; both are static fields shared with
 * other code.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import com.r.launcher.BubbleTextView;
import com.r.launcher.Launcher;

public final class IconColorUpdater implements Runnable {
    public final Activity activity;

    public IconColorUpdater(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BitmapDrawable bitmapDrawable;
        int iconBgColor = LauncherPrefs.getDrawerIconBgColor(this.activity);
        // Alpha for the background tint, 0 to 255, defaulting to 127, which is about half opaque.
        int i = PreferenceManager.getDefaultSharedPreferences(this.activity).getInt("pref_iconbg_transparent", 127);
        int compositeColors = Color.argb(i, Color.red(iconBgColor), Color.green(iconBgColor), Color.blue(iconBgColor));
        bitmapDrawable = Launcher.sDefaultIcon;
        if (CompatHelper.hasStoragePermission(this.activity)) {
            vj3 wallpaperPalette = WallpaperHelper.getWallpaperPalette(this.activity);
            if (wallpaperPalette != null) {
                boolean isLight = WallpaperHelper.isLight(wallpaperPalette);
                // Opaque white (-1) or opaque black (-16777216) is passed depending on whether the
                // wallpaper palette counts as light.
                compositeColors = wallpaperPalette.resolvePosition(isLight ? -1 : -16777216);
                if (!LauncherPrefs.isDrawerBlurWallpaper(this.activity)) {
                    // Without blur, the translucent tint is painted over the base color on a small
                    // 20x20 bitmap, so the palette of that bitmap yields the blended color; the
                    // current color is passed to getColor.
                    Bitmap createBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(createBitmap);
                    canvas.drawColor(compositeColors);
                    canvas.drawColor(Color.argb(i, Color.red(iconBgColor), Color.green(iconBgColor), Color.blue(iconBgColor)));
                    PaletteBuilder paletteBuilder = new PaletteBuilder(createBitmap);
                    paletteBuilder.filters.clear();
                    compositeColors = paletteBuilder.build().getColor(compositeColors);
                }
            }
        } else {
            Bitmap bitmap = BitmapPool.loadBitmap(this.activity);
            // With blur on, the color comes from the palette of the loaded wallpaper bitmap, or is
            // plain opaque black when no bitmap loads.
            if (LauncherPrefs.isDrawerBlurWallpaper(this.activity)) {
                if (bitmap == null) {
                    compositeColors = -16777216;
                } else {
                    PaletteBuilder paletteBuilder2 = new PaletteBuilder(bitmap);
                    compositeColors = paletteBuilder2.build().getColor(-16777216);
                }
            } else if (Utilities.isAndroid8_1OrLater) {
                // Flag 1 asks for the system wallpaper's colors; when they are unavailable, the
                // current tint color serves as the base instead.
                WallpaperColors wallpaperColors = WallpaperManager.getInstance(this.activity).getWallpaperColors(1);
                int primaryColor = wallpaperColors != null ? wallpaperColors.getPrimaryColor().toArgb() : compositeColors;
                Bitmap createBitmap2 = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas();
                canvas2.setBitmap(createBitmap2);
                canvas2.drawColor(primaryColor);
                canvas2.drawColor(Color.argb(i, Color.red(iconBgColor), Color.green(iconBgColor), Color.blue(iconBgColor)));
                PaletteBuilder paletteBuilder3 = new PaletteBuilder(createBitmap2);
                paletteBuilder3.filters.clear();
                compositeColors = paletteBuilder3.build().getColor(compositeColors);
            }
        }
        // Alpha is forced to 255 because ColorUtils.calculateContrast rejects a translucent
        // background; for example, 0x7F336699 becomes 0xFF336699.
        int argb = Color.argb(255, Color.red(compositeColors), Color.green(compositeColors), Color.blue(compositeColors));
        if (PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("pref_drawer_icon_label_color_auto_fit_by_bg", true)) {
            // White is chosen only with strictly higher contrast, so a tie picks black.
            if (androidx.core.graphics.ColorUtils.calculateContrast(-1, argb) > androidx.core.graphics.ColorUtils.calculateContrast(-16777216, argb)) {
                LauncherPrefs.autoLabelColor = -1;
            } else {
                LauncherPrefs.autoLabelColor = -16777216;
            }
            Activity activity = this.activity;
            activity.runOnUiThread(new MultiTaskRunnable(1));
        }
        // The candidates are opaque red, green and blue, and the one contrasting most with the
        // background becomes the shadow color. Because a contrast ratio is never below 1, the
        // first candidate always replaces the preset, and the strict comparison lets an earlier
        // candidate keep a tie.
        int[] iArr = {-65536, -16711936, -16776961};
        BubbleTextView.sDefaultShadowColor = -16535553;
        double d = 0.0d;
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = iArr[i2];
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(i3, argb);
            if (contrast > d) {
                BubbleTextView.sDefaultShadowColor = i3;
                d = contrast;
            }
        }
    }
}
