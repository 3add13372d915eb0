/*
 * Process-wide lazy singleton that derives a Palette from the system wallpaper and a dark-or-light
 * verdict from a palette, caching each. Every lock is taken on the class object, shared by
 * getInstance, getWallpaperPalette and isDarkWallpaper. A null palette is not cached, so
 * getWallpaperPalette retries on each call until one succeeds, while the dark verdict is fixed
 * after its first computation.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Palette.Swatch;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperColorCache {
  public static volatile WallpaperColorCache INSTANCE_CACHE = null;
  public Palette cachedPalette = null;
  /**
   * One-slot box where null means not yet computed.
   */
  public final Boolean[] darkCheckCache = new Boolean[1];

  public static WallpaperColorCache getInstance() {
    if (INSTANCE_CACHE == null) {
      synchronized (WallpaperColorCache.class) {
        if (INSTANCE_CACHE == null) {
          INSTANCE_CACHE = new WallpaperColorCache();
        }
      }
    }
    return INSTANCE_CACHE;
  }

  public Palette getWallpaperPalette(Context context) {
    if (this.cachedPalette != null) {
      return this.cachedPalette;
    }

    synchronized (WallpaperColorCache.class) {
      if (this.cachedPalette != null) {
        return this.cachedPalette;
      }

      WallpaperManager manager = WallpaperManager.getInstance(context);

      Bitmap wallpaperBitmap;

      // On this path only the system wallpaper's primary color is used, as a single swatch with
      // population 5.
      if (UiUtils.isAndroid13) {
        WallpaperColors colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors == null || colors.getPrimaryColor() == null) {
          this.cachedPalette = null;
        } else {
          List<Swatch> swatches = new ArrayList<Swatch>();
          swatches.add(new Swatch(colors.getPrimaryColor().toArgb(), 5));
          this.cachedPalette = Palette.from(swatches);
        }
      }

      if (this.cachedPalette == null) {
        try {
          WallpaperInfo info = manager.getWallpaperInfo();
          // A live wallpaper always returns here, with its colors on 8.1 and later and null
          // otherwise, and never reaches the bitmap path.
          if (info != null) {
            if (UiUtils.isAndroid8_1) {
              WallpaperColors colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
              if (colors == null || colors.getPrimaryColor() == null) {
                this.cachedPalette = null;
              } else {
                List<Swatch> swatches = new ArrayList<Swatch>();
                swatches.add(new Swatch(colors.getPrimaryColor().toArgb(), 5));
                this.cachedPalette = Palette.from(swatches);
              }
            } else {
              this.cachedPalette = null;
            }

            return this.cachedPalette;
          }
        } catch (Exception e2) {
          // Any failure while reading the wallpaper info ends the lookup with null.
          this.cachedPalette = null;
          return null;
        }
        // The static wallpaper bitmap is read only when CompatHelper reports the storage
        // permission.
        if (this.cachedPalette == null && CompatHelper.hasLegacyStoragePermission(context)) {
          try {
            WallpaperInfo wallpaperInfo = manager.getWallpaperInfo();
            if (wallpaperInfo == null) {
              // The loaded wallpaper is dropped before getDrawable so the earlier copy is not
              // reused; a drawable that is not a BitmapDrawable fails the cast, which is caught
              // and gives null.
              manager.forgetLoadedWallpaper();
              Drawable wallpaperDrawable = manager.getDrawable();
              if (wallpaperDrawable != null) {
                wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
              } else {
                wallpaperBitmap = null;
              }
            } else {
              wallpaperBitmap = null;
            }
          } catch (Exception e3) {
            wallpaperBitmap = null;
          }
          if (wallpaperBitmap == null || wallpaperBitmap.isRecycled()) {
            this.cachedPalette = null;
          } else {
            Palette.Builder paletteBuilder = Palette.from(wallpaperBitmap);
            // Filters are cleared so no swatch color is excluded.
            paletteBuilder.clearFilters();
            this.cachedPalette = paletteBuilder.generate();
          }
        } else {
          this.cachedPalette = null;
        }
      }
      return this.cachedPalette;
    }
  }
  public boolean isDarkWallpaper(Palette palette) {
    // Once set, the cached answer is returned and the palette argument is ignored.
    if (this.darkCheckCache[0] != null) {
      return this.darkCheckCache[0];
    }
    synchronized (WallpaperColorCache.class) {
      if (this.darkCheckCache[0] != null) {
        return this.darkCheckCache[0];
      }
      if (palette == null) {
        // A null palette caches false for good.
        this.darkCheckCache[0] = false;
      } else {
        int black = 0;
        int white = 0;
        for (Swatch swatch : Collections.unmodifiableList(palette.getSwatches())) {
          // -1 is opaque white; the swatch is forced opaque and counted as dark when its contrast
          // against white is at least 2. Swatches of population 30 at contrast 4.5 and 20 at 1.3
          // give 30 against 20, so the result is true.
          double contrastWhite = androidx.core.graphics.ColorUtils.calculateContrast(-1, androidx.core.graphics.ColorUtils.setAlphaComponent(swatch.getRgb(), 255));
          int population = swatch.getPopulation();
          if (contrastWhite >= 2.0d) {
            black += population;
            Integer.toHexString(-1);
          } else {
            white += population;
            Integer.toHexString(-1);
          }
        }
        // True when black population exceeds white; ties give false.
        this.darkCheckCache[0] = black > white;
      }
      return this.darkCheckCache[0];
    }
  }

}
