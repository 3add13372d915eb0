/*
 * Static Android UI helpers: SDK-level flags fixed at class load, window and system-bar setup,
 * icon rendering, bitmap tinting and masking, and small device queries. Icon rendering shares
 * mutable static state. On first use drawScaledIcon calls initIconSizes, which fills in the icon
 * and canvas sizes and the paints; it then draws into the shared scratchCanvas under that canvas's
 * lock. Most system-bar helpers replace the decor view's whole visibility flag set rather than
 * adding to it, so one call can undo another's flags; setFullScreenFlags instead ORs onto the
 * current set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public abstract class UiUtils {

    static {
        Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");
    }

    /**
     * Each flag is true when the running SDK is at least the named level, for example isAndroid9
     * for API 28 and up.
     */
    public static final boolean isAndroid14 = Build.VERSION.SDK_INT >= 34;
    public static final boolean isAndroid13 = Build.VERSION.SDK_INT >= 33;
    public static final boolean isAndroid12S = Build.VERSION.SDK_INT >= 31;
    public static final boolean isAndroid11 = Build.VERSION.SDK_INT >= 30;
    public static final boolean isAndroid10 = Build.VERSION.SDK_INT >= 29;
    public static final boolean isAndroid9 = Build.VERSION.SDK_INT >= 28;
    public static final boolean isAndroid8_1 = Build.VERSION.SDK_INT >= 27;
    public static final boolean isAndroid8 = Build.VERSION.SDK_INT >= 26;
    public static final boolean isAndroid7 = Build.VERSION.SDK_INT >= 24;
    public static final boolean isAndroid6 = Build.VERSION.SDK_INT >= 23;
    public static final boolean isAndroid5_1 = Build.VERSION.SDK_INT >= 22;

    public static final boolean alwaysTrueFlagL = true;

    public static final boolean alwaysTrueFlagM = true;

    public static final boolean alwaysTrueFlagN = true;

    public static final boolean alwaysTrueFlagU = true;

    /** Translucent system bars and the wallpaper colour API may be used (API 21 and later). */
    public static final boolean canTransparent = Build.VERSION.SDK_INT >= 21;

    /** Views may clip to outlines (API 21 and later). */
    public static final boolean clipEnabled = Build.VERSION.SDK_INT >= 21;

    /** The system photo picker is there (API 33 and later). */
    public static final boolean photoPickerAvailable = Build.VERSION.SDK_INT >= 33;

    /**
     * Lays the window out behind the system bars; lightStatusBar asks for dark status-bar icons
     * (API 23 and later).
     */
    public static void applySystemUiFlags(View decorView, boolean lightStatusBar) {
        // The flag set is replaced, not added to, so any flag set earlier on this decor view, such
        // as fullscreen, is cleared.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * When set, isGoDevice answers true without checking the build codename.
     */
    public static boolean isGoEdition = false;
    public static boolean overrideFlagP = false;

    /**
     * -1 until initIconSizes runs; drawScaledIcon tests iconWidth alone to decide whether to
     * initialize.
     */
    public static int iconWidth = -1;
    public static int iconHeight = -1;
    public static int canvasWidth = -1;
    public static int canvasHeight = -1;
    /**
     * These paints are configured by initIconSizes and keep their defaults until then.
     */
    public static final Paint blurPaint = new Paint();
    public static final Paint tintPaintGreen = new Paint();
    public static final Paint tintPaintOrange = new Paint();
    public static final Paint desaturatePaint = new Paint();
    public static final Rect boundsRect = new Rect();
    /**
     * Shared by every drawScaledIcon call, which locks on it because its target bitmap and
     * boundsRect change on each call.
     */
    public static final Canvas scratchCanvas = new Canvas();
    static {
        // The filter clears dithering and turns on bitmap filtering for everything drawn on this
        // canvas.
        scratchCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
        new Matrix();
        new Matrix();
        new Rect();
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 the overlay permission is granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Draws icon into a new canvasWidth by canvasHeight bitmap. The icon is fitted to the
     * iconWidth by iconHeight box with its aspect ratio kept, centred, and scaled by scaleFactor
     * about the bitmap centre. Returns null when the bitmap cannot be allocated.
     */
    public static Bitmap drawScaledIcon(float scaleFactor, Context context, Drawable icon) {
        synchronized (scratchCanvas) {
            if (iconWidth == -1) {
                initIconSizes(context);
            }

            int width = iconWidth;
            int height = iconHeight;

            // A PaintDrawable is given the box size as its intrinsic size so that it fills the
            // box.
            if (icon instanceof PaintDrawable) {
                ((PaintDrawable) icon).setIntrinsicWidth(width);
                ((PaintDrawable) icon).setIntrinsicHeight(height);
            } else if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int originalWidth = icon.getIntrinsicWidth();
            int originalHeight = icon.getIntrinsicHeight();

            // Scale the icon proportionally to the original dimensions
            if (originalWidth > 0 && originalHeight > 0) {
                // The longer side keeps the box size and the other shrinks by the ratio. With a
                // 96-pixel box, a 200 by 100 icon gives ratio 2, width 96 and height 48, and later
                // left 0 and top 24. A zero or negative intrinsic size uses the full box.
                float ratio = originalWidth / (float) originalHeight;
                if (originalWidth > originalHeight) {
                    height = (int) (width / ratio);
                } else if (originalHeight > originalWidth) {
                    width = (int) (height * ratio);
                }
            }

            final int canvasWidth = UiUtils.canvasWidth;
            final int canvasHeight = UiUtils.canvasHeight;
            Bitmap bitmap = null;
            try {
                // An allocation Error is swallowed and leaves bitmap null, so the method returns
                // null.
                bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                // the bitmap stays null
            }
            scratchCanvas.setBitmap(bitmap);
            int left = (canvasWidth - width) / 2;
            int top = (canvasHeight - height) / 2;
            try {
                // Draw the icon with the specified scale factor
                final Rect bounds = boundsRect;
                // The icon's own bounds are saved and put back after drawing so the caller's
                // drawable keeps its size.
                bounds.set(icon.getBounds());
                icon.setBounds(left, top, left + width, top + height);
                final Canvas canvas = scratchCanvas;
                canvas.save();
                // Scaling pivots on the centre, so 0.5 draws the icon at half size around the same
                // middle point.
                canvas.scale(scaleFactor, scaleFactor, canvasWidth / 2, canvasHeight / 2);
                icon.draw(canvas);
                canvas.restore();
                icon.setBounds(bounds);
                // Detaching the bitmap keeps the next use of the shared canvas from drawing into
                // the returned one.
                scratchCanvas.setBitmap(null);

            } catch (Exception ignored) {
            }
            return bitmap;
        }
    }

    // -------------------------------------------
    // Get the eraser around bitmap.
    // -------------------------------------------
    public static Bitmap punchOutMask(Bitmap mask) {
        // DST_OUT erases the white fill wherever the mask has alpha: a fully opaque mask pixel
        // becomes transparent, and a transparent one stays opaque white. The ARGB_4444 result has
        // the mask's size and density.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas();
        c.setBitmap(result);
        c.setDensity(mask.getDensity());
        c.drawColor(0xFFFFFFFF);
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        c.drawBitmap(mask, 0, 0, p);
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        //get the status bar height.
        int statusHeight = 0;
        // getIdentifier returns 0 when the framework has no such dimension, which leaves the
        // height at 0; a lookup exception also gives 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        try {
            if (resourceId > 0) {
                statusHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = 0;
        }
        return statusHeight;
    }

    public static boolean isNetworkAvailable(Context context) {
        // False for a null context, a missing connectivity service or no active network.
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static String getBoardPlatform() {
        String ret = "";
        try {
            // The hidden SystemProperties class is reached by reflection; any failure leaves the
            // empty string.
            Class<?> util = Class.forName("android.os.SystemProperties");
            Method getProp = util.getMethod("get", String.class);
            Object object = getProp.invoke(null, "ro.board.platform");
            ret = (String) object;
        } catch (Exception ignored) {
        }
        return ret;
    }

    public static void setFullScreenFlags(Window window) {
        try {
            View decorView = window.getDecorView();
            // The window flag hides the status bar, and the visibility flags are ORed onto the
            // current ones so earlier flags survive.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

            if (UiUtils.isAndroid9) {
                // Android 9+, the window display in the shaped area.
                WindowManager.LayoutParams lp = window.getAttributes();

                // Short-edges mode lets content extend into a display cutout on the short edges;
                // failures in any step are ignored.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
        } catch (Exception ignored) {
        }
    }

    public static void enableCutoutMode(Window window) {
        // Android 9+, the window display in the shaped area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * Example: 24 dp at density 2.0 gives 48 px; the result is rounded, not truncated.
     */
    public static int dpToPx(float dp, DisplayMetrics dm) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }

    public static void initIconSizes(Context context) {
        Resources resources = context.getResources();
        // density converts the 5 dp shadow blur radius below to pixels, for example 10 px at
        // density 2.
        float density = resources.getDisplayMetrics().density;

        // The app_icon_size dimension, truncated to whole pixels, is both the icon box and the
        // canvas size. drawScaledIcon therefore has no margin, and a scaleFactor above 1 crops the
        // icon.
        iconWidth = iconHeight = (int) resources.getDimension(R.dimen.app_icon_size);
        final int canvasLength = iconWidth;
        canvasWidth = canvasHeight = canvasLength;

        // Initialize the paints used for adding shadows underneath icons

        blurPaint.setMaskFilter(new BlurMaskFilter(density * 5, BlurMaskFilter.Blur.NORMAL));

        tintPaintOrange.setColor(0xFFFF8E00);
        tintPaintGreen.setColor(0xFFFFC300);

        ColorMatrix saturationMatrix = new ColorMatrix();
        // Saturation 0.2 keeps a fifth of the colour, and alpha 0x88 out of 0xFF makes drawing
        // with this paint partly transparent.
        saturationMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(saturationMatrix);
        desaturatePaint.setColorFilter(filter);
        desaturatePaint.setAlpha(0x88);
    }

    public static boolean isGoDevice() {
        if (UiUtils.isGoEdition) {
            return true;
        }
        String codename = Build.VERSION.CODENAME;
        // A plain substring match, so any codename containing Go counts.
        return codename != null && codename.contains("Go");
    }

    public static Bitmap tintBitmap(Bitmap inBitmap, int color) {
        if (inBitmap == null) {
            return null;
        }
        // SRC_ATOP paints the colour only where the source has alpha, so shape and transparency
        // are kept and every visible pixel takes the tint; a null input gives null.
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        canvas.setDensity(inBitmap.getDensity());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return outBitmap;
    }

    public static void applyViewFlag(View view, boolean recyleABitmap) {
        // A null view is ignored.
        if (view == null) return;
        ViewCompatUtils.setAccessibilityDelegate(view, new ViewAccessibilityDelegate(recyleABitmap));
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // resolveActivity picks the component; setComponent changes the caller's intent, and the
        // chooser below wraps that same intent.
        ComponentName promotedActivity = intent.resolveActivity(context.getPackageManager());
        if (promotedActivity != null) {
            intent.setComponent(promotedActivity);
            try {
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
            }
        }
        // If nothing resolves or the start throws, a chooser with an empty title is tried; its
        // failure is ignored too.
        Intent fallbackIntent = Intent.createChooser(intent, "");
        try {
            context.startActivity(fallbackIntent);
        } catch (Exception ex) {
        }
    }

    public static void makeNavigationBarTransparent(Window window) {
        // Translucent flags are cleared because they override the bar colours, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setNavigationBarColor to take effect.
        // The visibility flags replace earlier ones and lay content out behind both bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void setMiuiStatusBarDark(AppCompatActivity activity) {
        Window win = activity.getWindow();
        if (win != null) {
            Class<? extends Window> clazz = win.getClass();

            try {
                int darkModeFlag = 0;
                // The vendor layout-params class and its dark-mode flag are looked up by name;
                // when either is missing, the exception skips to the standard fallback below.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                // Passing the flag as both value and mask sets just that bit.
                extraFlagField.invoke(win, darkModeFlag, darkModeFlag);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 状态栏颜色可设置

                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // This replaces all visibility flags with the light-status-bar one alone, dropping
                // any layout flags.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return;
            } catch (Exception e) {
            }
        }
        // Not a MIUI window: fall back to the standard light status bar flag
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarDarkMode(final AppCompatActivity context, final boolean darkMode) {
        if (context.getWindow() == null) {
            return;
        }

        Window win = context.getWindow();
        if (win == null) {
            return;
        }
        View decorView = win.getDecorView();

        // On API 30 and later the insets controller changes only the light-status-bar appearance
        // bit. darkMode true clears it, and false sets it, which asks for dark icons.
        if (isAndroid11 && win.getInsetsController() != null) {
            WindowInsetsController controller = win.getInsetsController();
            if (controller == null) {
                return;
            }
            controller.setSystemBarsAppearance(darkMode ?
                            0x00000000 :
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else if (isAndroid6) {
            if (darkMode) {
                decorView.setSystemUiVisibility(Integer.MIN_VALUE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(Integer.MIN_VALUE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
