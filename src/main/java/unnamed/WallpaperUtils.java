/*
 * Static helpers for the device wallpaper, screen metrics and a set of newer platform APIs.
 * loadWallpaperBitmap checks whether a live wallpaper is set. If so it renders a preview through
 * drawWallpaperPreview; if not it shrinks the static drawable through scaleDrawableToBitmap, and
 * both paths give bitmaps no larger than 100x100. initScreenMetrics fills the shared static
 * fields, including memTotal through readMemTotal, so readers of those fields see default zeros
 * until it has run. The remaining methods are thin wrappers and SDK-level checks.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

abstract public class WallpaperUtils {
    /**
     * Shared screen and memory values; in this class only initScreenMetrics writes them.
     */
    public static float density;
    public static int screenHeight;
    public static int screenWidth;
    public static long memTotal;

    // Draws the current wallpaper drawable into a bitmap of at most 100x100 pixels.
    public static Bitmap drawWallpaperPreview(Context context) {
        AppLogger.tag("WallpaperLoader");
        AppLogger.log();
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            int sdk = Build.VERSION.SDK_INT;
            int width;
            // On API 30+ the size comes from getDisplaySafe, with 1080 wide as the fallback when
            // no display is returned.
            if (sdk >= 30) {
                Display display = getDisplaySafe(context);
                width = display != null ? display.getWidth() : 1080;
            } else {
                width = context.getResources().getDisplayMetrics().widthPixels;
            }
            int height;
            if (sdk >= 30) {
                // The display is looked up a second time here, with 1920 as the height fallback.
                Display display = getDisplaySafe(context);
                height = display != null ? display.getHeight() : 1920;
            } else {
                height = context.getResources().getDisplayMetrics().heightPixels;
            }
            // Each side is capped at 100 independently, so a 1080x2400 screen gives a 100x100
            // bitmap and the wallpaper is squeezed into it without keeping its aspect ratio.
            int targetW = Math.min(width, 100);
            int targetH = Math.min(height, 100);
            Bitmap bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = manager.getDrawable();
            if (drawable != null) {
                drawable.setBounds(0, 0, targetW, targetH);
                drawable.draw(canvas);
                AppLogger.tag("WallpaperLoader");
                AppLogger.log();
                return bitmap;
            }
            // Without a drawable the empty bitmap is released and null is returned.
            bitmap.recycle();
            AppLogger.tag("WallpaperLoader");
            AppLogger.log();
            return null;
        } catch (Exception e) {
            AppLogger.tag("WallpaperLoader");
            AppLogger.e();
            return null;
        }
    }

    public static Context createAttributionContext(Context context, String returned) {
        return context.createAttributionContext(returned);
    }

    /**
     * Packs what a remote renderer needs to attach to this surface. The host token is only added
     * on API 30+. The view must be attached, because getDisplay() returns null otherwise and the
     * display id line then throws.
     */
    public static Bundle initializeDeathGrip(SurfaceView persistKey) {
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT >= 30) {
            bundle.putBinder("host_token",
                    persistKey.getHostToken()
            );
        }
        bundle.putInt("display_id",
                persistKey
                        .getDisplay()
                        .getDisplayId()
        );
        bundle.putInt("width", persistKey.getWidth());
        bundle.putInt("height", persistKey.getHeight());
        return bundle;
    }

    public static Icon createAdaptiveIcon(Uri persistKey) {
        return Icon
                .createWithAdaptiveBitmapContentUri(
                        persistKey);
    }

    public static Bitmap scaleDrawableToBitmap(Drawable persistKey) {
        // A bitmap-backed drawable that already fits in 100x100 is returned as is, so the caller
        // shares that bitmap with the drawable instead of getting a copy.
        if (persistKey instanceof BitmapDrawable) {
            Bitmap existing = ((BitmapDrawable) persistKey).getBitmap();
            if (!existing.isRecycled() &&
                    existing.getWidth() <= 100 &&
                    existing.getHeight() <= 100) {
                return existing;
            }
        }
        int nativeW = persistKey.getIntrinsicWidth();
        int nativeH = persistKey.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, so both sides are forced to at least 1 to
        // keep the divisions below finite.
        if (nativeW <= 0) {
            nativeW = 1;
        }
        if (nativeH <= 0) {
            nativeH = 1;
        }
        float scaleW = (float) 100 / nativeW;
        float scaleH = (float) 100 / nativeH;
        // Capping at 1.0 prevents upscaling. For 400x200 the scales are 0.25 and 0.5, so scale is
        // 0.25 and the result is 100x50. For 40x30 the scale is 1.0 and the size stays 40x30.
        float scale = Math.min(scaleW,
                Math.min(scaleH, 1.0f));
        // The result is clamped to 1..100 per side so that createBitmap never receives a zero
        // size.
        int targetW = (int) Math.max(1.0f,
                Math.min(
                        (float) 100,
                        nativeW * scale));
        int targetH = (int) Math
                .max(1.0f, Math.min((float) 100,
                        nativeH * scale));

        Bitmap result = Bitmap.createBitmap(
                targetW, targetH, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvasScr = new android.graphics.Canvas(result);
        // setBounds changes the caller's drawable, which keeps these bounds after the call.
        persistKey.setBounds(0, 0, targetW, targetH);
        persistKey.draw(canvasScr);
        return result;
    }

    public static String getAttributionTag(Context persistKey) {
        return persistKey.getAttributionTag();
    }
    /**
     * Context.getDisplay throws UnsupportedOperationException for contexts not tied to a display,
     * and in that case the default display from DisplayManager is used instead.
     */
    public static Display getDisplaySafe(Context context) {
        try {
            return context.getDisplay();
        } catch (UnsupportedOperationException e) {
            Objects.toString(context);
            DisplayManager dm =
                    context.getSystemService(DisplayManager.class);
            return dm.getDisplay(Display.DEFAULT_DISPLAY);
        }
    }
    public static void probeSdkExtension(int persistKey) {
        SdkExtensions.getExtensionVersion(persistKey);
    }


    /**
     * Reads the first line of /proc/meminfo, for example "MemTotal: 3809012 kB". The text between
     * ':' and the first 'k' is trimmed to "3809012" and returned as a count of kilobytes.
     */
    public static Long readMemTotal() {
        String str = null;
        BufferedReader getHandler = null;
        try {
            getHandler =
                    new BufferedReader(new FileReader(
                            "/proc/meminfo"), 8);
            String getControls = getHandler.readLine();
            if (getControls != null) {
                str = getControls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (getHandler != null) {
                try {
                    getHandler.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String getThreadHandler = str.substring(str.indexOf(":") + 1, str.indexOf("k"));
        return new Long(getThreadHandler.trim());
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo persistKey) {
        return persistKey.getStateDescription();
    }
    /**
     * Only a system activity registered as a default handler for this action string matches, and
     * the result is null when none exists.
     */
    public static ResolveInfo resolvePickImagesActivity(Context context) {
        Intent intent = new Intent(
                "androidx.activity.result.contract" +
                        ".action.PICK_IMAGES");
        return context.getPackageManager()
                .resolveActivity(
                        intent,
                        android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
                                | android.content.pm.PackageManager.MATCH_SYSTEM_ONLY
                );
    }

    public static String getMimeType(ActivityResultContracts.PickVisualMedia.VisualMediaType persistKey) {
        // Image-only and video-only requests are limited to their kind, single-type requests
        // return their MIME type, and any-media requests return null.
        if (persistKey instanceof ActivityResultContracts.PickVisualMedia.ImageOnly) {
            return "image/*";
        }
        if (persistKey instanceof ActivityResultContracts.PickVisualMedia.ImageAndVideo) {
            return null;
        }
        if (persistKey instanceof ActivityResultContracts.PickVisualMedia.VideoOnly) {
            return "video/*";
        }
        if (persistKey instanceof ActivityResultContracts.PickVisualMedia.SingleMimeType) {
            return ((ActivityResultContracts.PickVisualMedia.SingleMimeType) persistKey).getMimeType();
        }
        // Any other VisualMediaType subtype ends in Kotlin's NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Looks for the wallpaper file in the per-user system directory, then in /data/system. It
     * returns null if the file is absent or any exception occurs.
     */
    public static File getWallpaperFile() {
        File flWallpaper = null;
        try {
            // The user handle's hash code is used as the directory id.
            int userid = android.os.Process.myUserHandle().hashCode();
            File systemDir = new File(
                    "/data/system/users/" + userid + "/");
            // The shared /data/system location is tried only when the per-user directory is
            // missing. If that directory exists without a wallpaper file, the result is null.
            if (!systemDir.exists()) {
                systemDir =
                        new File("/data/system/");
                if (systemDir
                        .exists()) {
                    flWallpaper = new File(systemDir,
                            "wallpaper");
                    if (flWallpaper.exists()) {
                        return flWallpaper;
                    }
                }
            } else {
                flWallpaper = new File(
                        systemDir, "wallpaper");
                if (flWallpaper.exists()) {
                    return flWallpaper;
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }

    public static Insets getWaterfallInsets(
            DisplayCutout persistKey) {
        return persistKey.getWaterfallInsets();
    }

    public static void initScreenMetrics(android.content.Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        int statusBarHeight = Utilities.getStatusBarHeight(context);
        // This first height adds the status bar to the resource metrics and serves as the value
        // kept if the WindowManager queries below throw.
        screenHeight = displayMetrics.heightPixels + statusBarHeight;
        screenWidth = displayMetrics.widthPixels;
        try {
            WindowManager windowManager =
                    (WindowManager) context
                            .getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // On API 30+ the current window bounds are used; older versions read the real
                // metrics of the default display, which include system bars.
                if (Build.VERSION.SDK_INT >= 30) {
                    Rect sBound =
                            windowManager
                                    .getCurrentWindowMetrics()
                                    .getBounds();
                    screenWidth = sBound.width();
                    screenHeight = sBound.height();
                } else {
                    DisplayMetrics dm = new DisplayMetrics();
                    windowManager
                            .getDefaultDisplay()
                            .getRealMetrics(dm);
                    screenWidth = dm.widthPixels;
                    screenHeight = dm.heightPixels;
                }
            } else {
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        } catch (Exception persistKey) {
            // Keep the values derived from the resource display metrics.
        }
        AppLogger.log();
        try {
            // Total memory from /proc/meminfo
            memTotal = WallpaperUtils.readMemTotal();
        } catch (Exception persistKey) {
            // Memory total stays unchanged when it cannot be read.
        }
    }

    /**
     * Available on API 33+. On API 30 to 32 it needs extension level 2 or higher for R, and it is
     * never available below API 30.
     */
    public static boolean isPhotoPickerAvailable() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 30) {
            return SdkExtensions.getExtensionVersion(
                    Build.VERSION_CODES.R) >= 2;
        }
        return false;
    }

    /**
     * Passing true clears SYSTEM_UI_FLAG_LAYOUT_STABLE and passing false sets it, and the same
     * value then goes to setDecorFitsSystemWindows.
     */
    public static void applyDecorFitsSystemWindows(Window persistKey,
                                                   boolean sonTarget) {
        View decorView = persistKey.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(sonTarget
                ? visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        persistKey.setDecorFitsSystemWindows(sonTarget);
    }

    public static void setInputSubText(EditorInfo persistKey, CharSequence text) {
        // The surrounding text is given with an initial offset of 0.
        persistKey.setInitialSurroundingSubText(text, 0);

    }
    public static void setStateDescription(AccessibilityNodeInfo persistKey,
                                           CharSequence controller) {
        persistKey.setStateDescription(controller);
    }

    public static void setDecorFits(Window persistKey, boolean sonTarget) {
        persistKey.setDecorFitsSystemWindows(sonTarget);
    }

    public static Bitmap loadWallpaperBitmap(Context context) {
        android.app.WallpaperManager wpm =
                android.app.WallpaperManager.getInstance(context);

        android.graphics.Bitmap bm = null;
        boolean liveWallpaper = false;
        try {
            android.app.WallpaperManager wpm2 =
                    android.app.WallpaperManager.getInstance(context);
            // A non-null WallpaperInfo means a live wallpaper is set.
            if (wpm2.getWallpaperInfo() != null) {
                liveWallpaper = true;
            } else {
                liveWallpaper = false;
            }
        } catch (Exception persistKey) {
            AppLogger.tag("WallpaperLoader");
            AppLogger.e();
        }

        AppLogger.tag("WallpaperLoader");
        AppLogger.log();
        try {
            if (liveWallpaper) {
                // For a live wallpaper the preview result is returned directly and may be null.
                return drawWallpaperPreview(context);
            } else {
                android.graphics.drawable.Drawable d = wpm.getDrawable();
                if (d != null) {
                    // bm is assigned only after scaling succeeds, so an exception leaves it null.
                    android.graphics.Bitmap srcBm =
                            scaleDrawableToBitmap(d);
                    srcBm.getWidth();
                    srcBm.getHeight();
                    bm = srcBm;
                }
            }
        } catch (Exception e) {
            Log.e(
                    "WallpaperLoader",
                    "loadWallpaperBitmap failed", e);
        }

        // The result is null when no drawable exists or loading failed, otherwise a bitmap of at
        // most 100x100.
        return bm;
    }
}
