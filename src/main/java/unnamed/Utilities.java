/*
 * Static launcher helpers: sizing app icons, classifying an icon's shape from its pixels,
 * redrawing icons onto or into a base-icon shape, drawing badges and blurred backdrops, mapping
 * points between views, starting activities, and reading display, navigation-bar and memory facts.
 * Icon sizes start at -1 until initIconResources fills them, which normalizeBitmapSize and
 * drawableToBitmap trigger on first use. Every method that draws into sharedCanvas holds its
 * monitor meanwhile, and drawableToBitmap re-enters that monitor when called from inside such a
 * block. The icon builders measure opaque spans on the middle row, middle column and diagonal,
 * then draw the icon scaled, over a backdrop or clipped to the base shape.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Various utilities shared amongst the Launcher's classes.
 */
public abstract class Utilities {

    /**
     * Each flag compares the running SDK level once, when the class loads, so later checks are
     * plain boolean reads; captureViewBitmap gates PixelCopy, which exists from Android 8, on
     * isAndroid8OrLater.
     */
    public static final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static final boolean isAndroid11OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean isAndroid9OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean isAndroid8_1OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean isAndroid8OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isAndroid7_1OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    public static final boolean isAndroid7OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean isAndroid6OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean isAndroid5_1OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    public static final boolean isAndroid4_2OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

    public static final boolean enableIconCache = true;
    public static final boolean enableIconShadow = true;
    public static final boolean enableFastPath = true;
    /**
     * Read by createBlurredBitmap, where true runs the RenderScript blur, and by
     * areAnimationsEnabled, where true selects Settings.Global.
     */
    public static final boolean useRenderScriptBlur = true;
    public static final boolean enableBadgeDrawing = true;
    public static final boolean enableHardwareIcon = true;

    public static final ThreadPoolExecutor workerExecutor;
    /**
     * -1 means the icon sizes have not been loaded yet; normalizeBitmapSize and drawableToBitmap
     * test targetIconWidth against it and call initIconResources, which sets all four sizes to the
     * same app_icon_size value.
     */
    public static int targetIconWidth = -1;
    public static int targetIconHeight = -1;
    /**
     * The square box that drawableToBitmap draws into and that setIconBounds and cropToIconSize
     * size against; those last two read it without checking for -1.
     */
    public static int iconBoxWidth = -1;
    public static int iconBoxHeight = -1;

    /**
     * One dp as passed to DimenUtils.dpToPx when drawBadgeCount derives the ring's stroke width.
     */
    public static final float unitDimension = 1;

    static {
        // Core size is processors plus one and the ceiling twice that plus one, so 8 processors
        // give 9 and 17; with an unbounded LinkedBlockingQueue the pool queues work once the core
        // threads are busy instead of adding threads, and idle threads above core size end after
        // one second.
        final int count = Runtime.getRuntime().availableProcessors();
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        final TimeUnit unit = TimeUnit.SECONDS;
        workerExecutor = new ThreadPoolExecutor(count + 1, count * 2 + 1, 1L, unit, queue);
    }

    /**
     * Multiplier from badge text height to the badge circle's outer radius and to its inset from
     * the icon's top-right corner.
     */
    public static final float badgeRadiusScale = 1.2f;

    /**
     * These start as default paints; initIconResources gives blurPaint a normal blur of 5 dp,
     * colours the primary and secondary paints, and gives desaturatedPaint a 0.2 saturation filter
     * at alpha 136.
     */
    public static final Paint blurPaint = new Paint();
    public static final Paint primaryPaint = new Paint();
    public static final Paint secondaryPaint = new Paint();

    public static final Paint desaturatedPaint = new Paint();

    /**
     * Holds a drawable's previous bounds while drawableToBitmap draws it; shared, so it is only
     * used inside the sharedCanvas lock.
     */
    public static final Rect tempRect = new Rect();
    /**
     * One canvas reused for icon and badge drawing; callers bind their own bitmap with setBitmap
     * while holding this object's monitor, so two threads never draw through it at once.
     */
    public static final Canvas sharedCanvas = new Canvas();
    /**
     * Base-icon mask, built once at icon size by createThemedIcon or createScaledIcon and then
     * reused with DST_IN to clip icons to its shape.
     */
    public static BitmapDrawable baseIconDrawable;

    /**
     * Call counter for verifyPackageName, which runs its check only on every third call and then
     * resets this to 0.
     */
    public static int checkCounter;
    /**
     * Group 1 is the reluctant middle, so the greedy trailing class takes every trailing space;
     * \p{javaSpaceChar} adds Unicode space separators, such as the no-break space, that \s alone
     * does not match.
     */
    public static final Pattern whitespacePattern
            = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*?)[\\s|\\p{javaSpaceChar}]*$");

    static {
        // Clears dithering and forces bitmap filtering on every draw through this canvas, so
        // scaled icons are drawn smoothed.
        sharedCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Returns four values from scanning b, all 0 when b is null or recycled: [0] 1 when the middle
     * row and column are equally and mostly opaque, else -1; [1] the factor that stretches the
     * shorter opaque span to the full height, times 1.3 for round shapes; [2] 1 when the shape
     * looks round, else -1; [3] a background colour sampled near the corners. One pass walks i up
     * to the smaller side, reading the middle row, middle column and main diagonal together.
     */
    public static float[] analyzeBitmap(Bitmap b) {
        float[] result = new float[4];
        if (b != null && !b.isRecycled()) {
            int count = b.getHeight(), widthX = b.getWidth();
            // Stays opaque white unless the four corner samples below agree closely enough to take
            // one of them.
            int 左下角颜色 = 0xffffffff;
            double hOffset = 0.0;
            double vOffset = 0.0;
            int blx = 0;
            int bly = 0;
            boolean 检测非透明区域 = true;
            boolean 右下角检测完成 = true;
            for (int i = 0; i < widthX && i < count; i++) {
                // blx and bly count strongly opaque pixels (alpha at least 200) along the middle
                // row and middle column, so faint anti-aliased edges are left out of both spans.
                int horizontalPixel = b.getPixel(i, count / 2);

                if (horizontalPixel != Color.TRANSPARENT
                        && Color.alpha(horizontalPixel) >= 200) {
                    blx++;
                }

                int verticalPixel = b.getPixel(widthX / 2, i);
                if (verticalPixel != Color.TRANSPARENT
                        && Color.alpha(verticalPixel) >= 200) {
                    bly++;
                }

                // hOffset counts the transparent pixels at the top of the middle column, stopping
                // at the first visible one and looking only at the upper half: the gap from the
                // top edge to the shape.
                if (i < widthX / 2) {
                    if (检测非透明区域 && Color.alpha(verticalPixel) == Color.TRANSPARENT) {
                        hOffset += 1;
                    } else {
                        检测非透明区域 = false;
                    }
                }

                int p = b.getPixel(i, i);
                if (p != Color.TRANSPARENT) {
                    Color.alpha(p);
                }

                // Walking the diagonal from the top-left corner, vOffset keeps the distance along
                // the diagonal (i divided by cos 45°, about i times 1.414) of the last transparent
                // pixel; the first visible pixel ends the walk and triggers the one corner-colour
                // sample.
                if (i < widthX / 2) {
                    if (右下角检测完成 && Color.alpha(p) == Color.TRANSPARENT) {
                        vOffset = i / Math.cos(Math.PI / 4);
                    } else {
                        if (右下角检测完成) {
                            // Samples sit 4 pixels further in, inside the shape's edge, at four
                            // points mirrored from the diagonal hit point; the colour is taken
                            // only when red, green and blue each differ by at most 5 across the
                            // four.
                            int padding = i + 4 > widthX ? 0 : 4;
                            int px_1 = b.getPixel(i + padding, i + padding);
                            int px_2 = b.getPixel(widthX - i - padding, i + padding);
                            int px_3 = b.getPixel(i + padding, count - i - padding);
                            int px_4 = b.getPixel(widthX - i - padding, count - i - padding);
                            int redmax = Math.max(Math.max(Color.red(px_1), Color.red(px_3)), Math.max(Color.red(px_2), Color.red(px_4)));
                            int redmin = Math.min(Math.min(Color.red(px_1), Color.red(px_3)), Math.min(Color.red(px_2), Color.red(px_4)));
                            int bluemax = Math.max(Math.max(Color.blue(px_1), Color.blue(px_3)), Math.max(Color.blue(px_2), Color.blue(px_4)));
                            int bluemin = Math.min(Math.min(Color.blue(px_1), Color.blue(px_3)), Math.min(Color.blue(px_2), Color.blue(px_4)));
                            int greenmax = Math.max(Math.max(Color.green(px_1), Color.green(px_3)), Math.max(Color.green(px_2), Color.green(px_4)));
                            int greenmin = Math.min(Math.min(Color.green(px_1), Color.green(px_3)), Math.min(Color.green(px_2), Color.green(px_4)));
                            if (Math.abs(redmax - redmin) <= 5 && Math.abs(bluemax - bluemin) <= 5 && Math.abs(greenmax - greenmin) <= 5) {
                                左下角颜色 = px_1;
                            }
                        }
                        右下角检测完成 = false;
                    }
                }
            }

            // Compares the shape's half-extent along the column with its half-extent along the
            // diagonal. A filled 100-pixel square has both offsets 0, giving 50 against 70, so [2]
            // is -1; for a 100-pixel circle the diagonal first hits at i 15, vOffset is 14/0.707 =
            // 19.8, and 70.7 - 19.8 truncates to 50 against 50, so [2] is 1.
            double diagonal = widthX / Math.cos(Math.PI / 4);
            if (Math.abs((int) (widthX / 2 - hOffset) - (int) (diagonal / 2.0 - vOffset)) < 4) {
                result[2] = 1.0f;
            } else {
                result[2] = -1.0f;
            }

            float blxpt = blx * 1.0f / widthX;
            float blypt = bly * 1.0f / count;
            // Both spans must match within one percent of their sides and each cover more than 45
            // percent; a full square passes with 1.0 and 1.0.
            if (Math.abs(blxpt - blypt) < 0.01f && Math.min(blxpt, blypt) > 0.45f) {
                result[0] = 1.0f;
            } else {
                result[0] = -1.0f;
            }
            // Height over the shorter opaque span: a 100-pixel icon whose spans are 80 and 90 gets
            // 1.25, and 1.625 if it was also judged round.
            result[1] = 1.0f / (Math.min(bly, blx) * 1.0f / count);

            if (result[2] == 1f) {
                result[1] *= 1.3f;
            }

            result[3] = 左下角颜色;
        }
        return result;
    }

    /**
     * Returns true if the device is in RTL mode.
     */
    public static boolean isRtl(Resources res) {
        return (res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Maps xyInOout from oldView's coordinates into newView's, where oldView is expected to be an
     * ancestor of newView, undoing each level's scroll, offset and transform from the top down;
     * returns the product of scaleX of every view below oldView down to newView.
     */
    public static float mapCoordinatesToView(View newView, final View oldView, final int[] xyInOout) {

        final List<View> ancestors = new ArrayList<>();

        final float[] coordinates = new float[] {
                xyInOout[0], xyInOout[1] };

        // Compute the list of ancestors (up to oldView)
        View ancestor = newView;

        // Collects newView and each parent up to and including oldView, so the list runs from
        // newView at index 0 to oldView at the end.
        while (true) {

            if (ancestor == oldView) {

                ancestors.add(oldView);
                break;
            }

            if (ancestor == null) {
                break;
            }

            ancestors.add(ancestor);
            ancestor = (View) ancestor.getParent();
        }


        final Matrix pMatrix = new Matrix();
        float scale = 1.0f;

        // Walks from oldView toward newView; at each step the point is shifted by the current
        // view's scroll, then moved into the next view down, which the code calls parent, by
        // subtracting its left and top and applying the inverse of its matrix. newView's own
        // scroll is added last.
        for (int i = ancestors.size() - 1; i >= 0; i--) {

            final View view = ancestors.get(i);
            final View parent = (i > 0) ? ancestors.get(i - 1) : null;

            coordinates[0] += view.getScrollX();
            coordinates[1] += view.getScrollY();

            if (parent != null) {

                coordinates[0] -= parent.getLeft();
                coordinates[1] -= parent.getTop();

                final Matrix cMatrix = parent.getMatrix();
                // The inverse undoes the child's rotation, scale and translation about its pivot;
                // pMatrix is one object reused for every level.
                cMatrix.invert(pMatrix);
                pMatrix.mapPoints(coordinates);

                scale *= parent.getScaleX();
            }
        }

        // Rounded to the nearest pixel, e.g. 12.5 becomes 13 and -12.5 becomes -12, since
        // Math.round rounds halves up.
        xyInOout[0] = Math.round(coordinates[0]);
        xyInOout[1] = Math.round(coordinates[1]);
        return scale;
    }

    /** Converts px to dp, the inverse of dpToPx (before its rounding). */
    public static float pxToDp(float px, DisplayMetrics metrics) {
        return px / metrics.density;
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSizeInches(Context context) {
        // E.g. 1080 by 2340 pixels at 400 dpi on both axes is 2.7 by 5.85 inches, a diagonal of
        // about 6.44; unlike getScreenDiagonalInches, this uses the display-metrics size rather
        // than the real display size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double w = dm.widthPixels / (double) dm.xdpi;
        double h = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(w * w + h * h);
    }

    /** A screen at least twice as long as it is wide (18:9 and longer). */
    public static boolean isTallScreen(Context context) {
        // The shortSide check avoids dividing by zero; e.g. 1080 by 2160 gives 2.0 and counts,
        // 1080 by 1920 gives 1.78 and does not.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && Math.max(dm.widthPixels, dm.heightPixels) / (float) shortSide >= 2.0f;
    }

    /**
     * Converts dp to its equivalent px size.
     */
    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * Returns the bitmap as is if it already has the icon size, else a copy redrawn at the icon size.
     */
    public static Bitmap normalizeBitmapSize(Context ctx, final Bitmap bitmap) {
        // Holds the sharedCanvas monitor across the lazy size load and the redraw;
        // drawableToBitmap takes the same monitor again, which Java allows for the owning thread.
        synchronized (sharedCanvas) {
            if (targetIconWidth == -1)
                initIconResources(ctx);

            // A mismatch in either dimension redraws through drawableToBitmap, which returns a new
            // icon-box bitmap with the picture centred and its aspect kept.
            if (bitmap.getWidth() != targetIconWidth || bitmap.getHeight() != targetIconHeight) {
                Resources resources = ctx.getResources();
                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                return drawableToBitmap(drawable, ctx);
            }
        }
        return bitmap;
    }

    /**
     * Sets bounds to the icon box times the scale for launchType, e.g. a 144-pixel box with type 5
     * (0.8) gives 115 by 115 after truncation; before initIconResources has run the box is still
     * -1, so the bounds come out 0 or negative.
     */
    public static void setIconBounds(Context ctx, Drawable drawable, int launchType) {
        float scale = getIconScale(launchType, ctx);
        drawable.setBounds(0, 0,
                (int) (Utilities.iconBoxWidth * scale),
                (int) (Utilities.iconBoxHeight * scale)
        );
    }

    /**
     * Types 1, 2 and 4 read user scales from LauncherPrefs, 5 is a fixed 0.8, and every other
     * value, including 3, uses 1.
     */
    public static float getIconScale(int launchType, Context ctx) {
        float scale;
        switch (launchType) {
            case 1: // DESKTOP ITEM
                scale = LauncherPrefs.getDesktopIconScale(ctx);
                break;
            case 2: // DRAWER ITEM
                scale = 1 * LauncherPrefs.getDrawerIconScale(ctx);
                break;
            case 4: // FOLDER ITEM
                scale = LauncherPrefs.getFolderIconScale(ctx);
                break;
            case 5:
                scale = 0.8f;
                break;
            default:
                scale = 1;
        }
        return scale;
    }

    /**
     * Returns [0] the ratio of the shorter to the longer opaque span on the middle row and column,
     * replaced by 0.89 when either span covers under 85 percent of its side, and [1] the width
     * over the shorter span. E.g. spans of 95 and 90 on a 100-pixel square give 0.947 and 1.11;
     * spans of 90 and 80 give 0.89 because 0.8 is below the limit.
     */
    public static float[] getShapeMetrics(Bitmap b) {
        int count, widthX;
        int blx = 0;
        int bly = 0;

        count = b.getHeight();
        widthX = b.getWidth();

        for (int i = 0; i < widthX && i < count; i++) {
            int horizontalPixel = b.getPixel(i, count / 2);

            if (horizontalPixel != Color.TRANSPARENT
                    && Color.alpha(horizontalPixel) >= 200) {
                blx++;
            }

            int verticalPixel = b.getPixel(widthX / 2, i);
            if (verticalPixel != Color.TRANSPARENT
                    && Color.alpha(verticalPixel) >= 200) {
                bly++;
            }
        }

        float[] result = new float[2];
        // With both spans 0 this is 0 over 0, a NaN, which the check two lines down replaces with
        // 0.89 since both fractions are below 0.85.
        result[0] = Math.min(blx, bly) * 1.0f / Math.max(blx, bly);

        float blxpt = blx * 1.0f / widthX;
        float blypt = bly * 1.0f / count;
        result[0] = Math.min(blxpt, blypt) < 0.85 ? .89f : result[0];

        result[1] = widthX * 1.0f / Math.min(bly, blx);
        return result;
    }

    public static FastBitmapDrawable createFastBitmapDrawable(int launchType, Context ctx,
                                                              Bitmap bitmap) {

        // Filtering is on so the bitmap is smoothed when drawn at the scaled bounds that
        // setIconBounds gives it for launchType.
        FastBitmapDrawable result = new FastBitmapDrawable(bitmap);
        result.setFilterBitmap(true);

        setIconBounds(ctx, result, launchType);
        return result;
    }

    public static byte[] bitmapToPngBytes(Bitmap b) {
        // Starts the buffer at the raw ARGB size, 4 bytes per pixel (82,944 bytes for 144 by 144),
        // so a PNG no larger than the raw pixels fits without the buffer growing.
        int gifThreshold = b.getWidth() * b.getHeight() * 4;
        ByteArrayOutputStream blob = new ByteArrayOutputStream(gifThreshold);
        try {
            // PNG is lossless, so the quality argument 100 has no effect on the output; an
            // IOException yields null instead of bytes.
            b.compress(Bitmap.CompressFormat.PNG, 100, blob);
            blob.flush();
            blob.close();
            return blob.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Scratch arrays overwritten by every getCenterOffset call rather than allocated each time.
     */
    public static final int[] firstLocation = new int[2];
    public static final int[] secondLocation = new int[2];

    /**
     * Returns the vector from animView's visual centre to originView's, in window pixels; each
     * centre is the view's window position plus half its measured size times its scale, e.g. a
     * 100-wide view at x 40 scaled 0.5 has its centre at 65.
     */
    public static int[] getCenterOffset(View animView, View originView) {

        animView.getLocationInWindow(firstLocation);
        firstLocation[0] += (animView.getMeasuredWidth() * animView.getScaleX()) / 2;
        firstLocation[1] += (animView.getMeasuredHeight() * animView.getScaleY()) / 2;

        originView.getLocationInWindow(secondLocation);
        secondLocation[0] += (originView.getMeasuredWidth() * originView.getScaleX()) / 2;
        secondLocation[1] += (originView.getMeasuredHeight() * originView.getScaleY()) / 2;

        return new int[]{secondLocation[0] - firstLocation[0],
                secondLocation[1] - firstLocation[1]};
    }

    /**
     * Maps coord from descendant's space upward: at each level, from descendant through root, it
     * removes scroll, applies the view's matrix and adds its left and top, so root's own offset
     * and transform are applied as well; returns the product of every visited view's scaleX.
     */
    public static float mapDescendantToAncestor(View descendant, View root,
                                                int[] coord, boolean includeRootScroll) {
        final List<View> ancestors = new ArrayList<>();

        final float[] coordinates = new float[] {
                coord[0], coord[1] };
        View ancestor = descendant;

        while (ancestor != root && ancestor != null) {
            ancestors.add(ancestor);
            // At the top of the hierarchy getParent can return a non-View parent, where the cast
            // throws; that ends the walk as if root had been reached.
            try {
                ancestor = (View) ancestor.getParent();
            } catch (Exception e) {
                ancestor = null;
            }
        }

        // Root is appended whether or not the walk reached it, so a root that is not an ancestor
        // still has its transform applied after the topmost view.
        ancestors.add(root);
        final int ancestorsCount = ancestors.size();
        float scale = 1.0f;
        for (int i = 0; i < ancestorsCount; i++) {
            ancestor = ancestors.get(i);

            // The descendant's own scroll is removed only when includeRootScroll is true; every
            // other view's scroll is always removed.
            if (ancestor != descendant || includeRootScroll) {
                coordinates[0] -= ancestor.getScrollX();
                coordinates[1] -= ancestor.getScrollY();
            }

            ancestor.getMatrix().mapPoints(coordinates);

            coordinates[0] += ancestor.getLeft();
            coordinates[1] += ancestor.getTop();
            scale *= ancestor.getScaleX();
        }

        coord[0] = Math.round(coordinates[0]);
        coord[1] = Math.round(coordinates[1]);
        return scale;
    }

    /**
     * Resolves the intent to a concrete component first and pins it, so an intent nothing can
     * handle returns false without a start attempt; any exception from the start also gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            intent.setComponent(component);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception ignored) {
            }
            return false;
        }
        return false;
    }

    /**
     * Both failures show the activity_not_found toast instead of propagating; only a
     * SecurityException is also logged, together with the intent.
     */
    public static void startActivityForResultSafely(
            Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT)
                    .show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT)
                    .show();
            Log.e("Launcher.Utilities", "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity.", e);
        }
    }

    /**
     * Returns 0 for one device brand and one device model checked by name, when the framework
     * dimension is missing, when hasNavigationBar reports no bar, or when anything throws.
     */
    public static int getNavigationBarHeight(Resources res) {
        int navigationBarHeight = 0;
        try {
            if (TextUtils.equals("Meizu", Build.BRAND) || TextUtils.equals(Build.MODEL, "SM-G9550")) {
                return navigationBarHeight;
            }
            // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                boolean hasNavigationBar = hasNavigationBar(res);
                if (hasNavigationBar) {
                    navigationBarHeight = res.getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    /**
     * Starts from the framework's config_showNavigationBar, which the qemu.hw.mainkeys system
     * property overrides: "1" means hardware keys and no bar, "0" forces a bar, anything else
     * keeps the framework value; the one brand checked by name always gets false.
     */
    public static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        boolean hasDefaultNavigationBar = false;
        if (id > 0) {
            hasDefaultNavigationBar = resources.getBoolean(id);
        }

        if (TextUtils.equals("Meizu", Build.BRAND)) {
            return false;
        }

        try {
            // SystemProperties is reached by reflection, and any failure there falls through to
            // the framework value; invoke ignores the receiver c because get is static.
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                return false;
            } else if ("0".equals(navBarOverride)) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        return hasDefaultNavigationBar;
    }

    /**
     * Null in gives null out. Inside the brackets '|' is a literal, so leading and trailing '|'
     * characters are removed along with whitespace.
     */
    public static String stripSurroundingWhitespace(CharSequence charSeq) {
        if (charSeq == null) return null;
        Matcher m = whitespacePattern.matcher(charSeq);
        // Keeps only group 1, e.g. "  Camera | " becomes "Camera".
        String s = m.replaceAll("$1");
        return s;
    }

    /**
     * On every third call, removes the dots from the launcher's package name, reverses it and
     * finishes the launcher activity unless the result starts with one of the fixed strings; the
     * counter then resets, so the next check comes three calls later.
     */
    public static void verifyPackageName(Launcher l) {
        // Pre-increment: calls 1 and 2 leave the counter at 1 and 2 and return; call 3 makes it 3,
        // runs the check and sets it back to 0.
        if (++checkCounter > 2) {
            String t = l.getPackageName().replace(".", "");
            StringBuffer s = new StringBuffer(t);
            t = s.reverse().toString();
            if (!t.startsWith("rehcnualecin") && !t.startsWith("loocrehcnuallexip")
                    && !t.startsWith("loocrehcnual9eton") && !t.startsWith("loocrehcnual02s")
                    && !t.startsWith("loocrehcnualr") && !t.startsWith("loocrehcnualt")
                    && !t.startsWith("loocrehcnualiume") && !t.startsWith("loocrehcnualim")
                    && !t.startsWith("rehcnuallooc")) {

                l.finish();
            }
            checkCounter = 0;
        }
    }

    /**
     * Runs the same row, column and diagonal scan as analyzeBitmap, with a stricter square test
     * and a 0.9 base factor. Icons not judged square, judged round, or without positive
     * IconAnalyzer metrics are drawn at 80 percent over the base icon filled with the sampled
     * corner colour; the rest are scaled by the analyzer's factor and clipped to the base icon's
     * shape.
     */
    public static Bitmap createThemedIcon(Context ctx, Bitmap b) {
        float[] result = new float[4];
        if (b != null && !b.isRecycled()) {
            int count = b.getHeight(), widthX = b.getWidth();
            int 左下角颜色 = 0xffffffff;
            double hOffset = 0.0;
            double vOffset = 0.0;
            int blx = 0;
            int bly = 0;
            boolean 检测非透明区域 = true;
            boolean 右下角检测完成 = true;
            for (int i = 0; i < widthX && i < count; i++) {
                int horizontalPixel = b.getPixel(i, count / 2);

                if (horizontalPixel != Color.TRANSPARENT
                        && Color.alpha(horizontalPixel) >= 200) {
                    blx++;
                }

                int verticalPixel = b.getPixel(widthX / 2, i);
                if (verticalPixel != Color.TRANSPARENT
                        && Color.alpha(verticalPixel) >= 200) {
                    bly++;
                }

                if (i < widthX / 2) {
                    if (检测非透明区域 && Color.alpha(verticalPixel) == Color.TRANSPARENT) {
                        hOffset += 1;
                    } else {
                        检测非透明区域 = false;
                    }
                }

                int p = b.getPixel(i, i);
                if (p != Color.TRANSPARENT) {
                    Color.alpha(p);
                }

                if (i < widthX / 2) {
                    if (右下角检测完成 && Color.alpha(p) == Color.TRANSPARENT) {
                        vOffset = i / Math.cos(Math.PI / 4);
                    } else {
                        if (右下角检测完成) {
                            // Here the corner samples are always 4 pixels in from the diagonal hit
                            // point, with no smaller inset for tiny bitmaps.
                            int px_1 = b.getPixel(i + 4, i + 4);
                            int px_2 = b.getPixel(widthX - i - 4, i + 4);
                            int px_3 = b.getPixel(i + 4, count - i - 4);
                            int px_4 = b.getPixel(widthX - i - 4, count - i - 4);
                            int redmax = Math.max(Math.max(Color.red(px_1), Color.red(px_3)), Math.max(Color.red(px_2), Color.red(px_4)));
                            int redmin = Math.min(Math.min(Color.red(px_1), Color.red(px_3)), Math.min(Color.red(px_2), Color.red(px_4)));
                            int bluemax = Math.max(Math.max(Color.blue(px_1), Color.blue(px_3)), Math.max(Color.blue(px_2), Color.blue(px_4)));
                            int bluemin = Math.min(Math.min(Color.blue(px_1), Color.blue(px_3)), Math.min(Color.blue(px_2), Color.blue(px_4)));
                            int greenmax = Math.max(Math.max(Color.green(px_1), Color.green(px_3)), Math.max(Color.green(px_2), Color.green(px_4)));
                            int greenmin = Math.min(Math.min(Color.green(px_1), Color.green(px_3)), Math.min(Color.green(px_2), Color.green(px_4)));
                            if (Math.abs(redmax - redmin) <= 5 && Math.abs(bluemax - bluemin) <= 5 && Math.abs(greenmax - greenmin) <= 5) {
                                左下角颜色 = px_1;
                            }
                        }
                        右下角检测完成 = false;
                    }
                }
            }

            double diagonal = widthX / Math.cos(Math.PI / 4);
            double hOffsetDiff = widthX / 2 - hOffset;
            double vOffsetDiff = diagonal / 2.0 - vOffset;
            if (Math.abs((int) hOffsetDiff - (int) vOffsetDiff) < 4) {
                result[2] = 1.0f;
            } else {
                result[2] = -1.0f;
            }

            float blxpt = blx * 1.0f / widthX;
            float blypt = bly * 1.0f / count;
            // The extra ratio demands the diagonal half-extent exceed the column half-extent by
            // over 20 percent: a full 100-pixel square gives 70.7 over 50, about 1.41, and passes;
            // a circle gives about 50.9 over 50 and fails.
            if (Math.abs(blxpt - blypt) < 0.01f && Math.min(blxpt, blypt) > 0.45f && vOffsetDiff / hOffsetDiff > 1.2f) {
                result[0] = 1.0f;
            } else {
                result[0] = -1.0f;
            }
            // 0.9 where analyzeBitmap uses 1, so spans of 80 in 100 give 1.125 instead of 1.25.
            result[1] = 0.9f / (Math.min(bly, blx) * 1.0f / count);

            if (result[2] == 1f) {
                result[1] *= 1.3f;
            }

            result[3] = 左下角颜色;
        }

        float[] metrics = IconAnalyzer.getInstance(ctx).getIconMetrics(new BitmapDrawable(b));
        Canvas canvas = sharedCanvas;
        Bitmap finalBitmap;
        synchronized (canvas) {
            // The negated comparison sends a NaN metrics[0] to this backdrop path along with 0 and
            // negative values; metrics[1] is the scale used by the clipped path below.
            if (!(metrics[0] > 0.0f) || !(result[0] > 0.0f) || result[2] == 1f) {
                Rect bounds = new Rect(0, 0, b.getWidth(), b.getHeight());
                BitmapDrawable bd = new BitmapDrawable(b);
                bd.setBounds(bounds);
                Bitmap scaledBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(scaledBitmap);
                canvas.save();
                // Shrinks to 80 percent about the centre, leaving a margin where the backdrop
                // shows around the icon.
                canvas.scale(0.8f, 0.8f, bounds.width() / 2, bounds.height() / 2);
                bd.draw(canvas);
                canvas.restore();
                if (Launcher.sDefaultIcon == null) {
                    Launcher.sDefaultIcon = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.mi_base_icon);
                }
                // 用检测到的角落颜色填充图标背景
                Launcher.sDefaultIcon.setColorFilter(new PorterDuffColorFilter((int) result[3], PorterDuff.Mode.SRC_ATOP));
                // The backdrop is the shared Launcher.sDefaultIcon tinted with SRC_ATOP, which
                // keeps its alpha shape but takes the sampled colour; DST_OVER then paints it only
                // behind pixels already drawn. The filter and transfer mode stay set on that
                // shared drawable afterwards.
                Launcher.sDefaultIcon.setBounds(bounds);
                Launcher.sDefaultIcon.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                Launcher.sDefaultIcon.draw(canvas);
                return scaledBitmap;
            }

            // The mask is drawn through drawableToBitmap before the canvas is bound to
            // finalBitmap, because drawableToBitmap rebinds sharedCanvas to its own bitmap and
            // leaves it unbound.
            if (baseIconDrawable == null) {
                Bitmap bo = drawableToBitmap(baseIconDrawable = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.mi_base_icon),
                        ctx);
                baseIconDrawable = new BitmapDrawable(bo);
            }

            Rect bounds = new Rect(0, 0, b.getWidth(), b.getHeight());
            float scale = metrics[1];
            BitmapDrawable bd = new BitmapDrawable(b);
            bd.setBounds(bounds);
            finalBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(finalBitmap);
            canvas.save();
            canvas.scale(scale, scale, bounds.width() / 2, bounds.height() / 2);
            bd.draw(canvas);
            canvas.restore();
            baseIconDrawable.setBounds(bounds);
            // DST_IN keeps the drawn icon only where the base icon is opaque, weighted by its
            // alpha, cutting the enlarged icon to the base shape.
            baseIconDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            baseIconDrawable.draw(canvas);
        }
        return finalBitmap;
    }

    /**
     * Same two paths as createThemedIcon, driven by analyzeBitmap's verdicts, except that the
     * fallback path only redraws b at the analyzer's scale, with no backdrop.
     */
    public static Bitmap createScaledIcon(Context ctx, Bitmap b) {
        float[] result = analyzeBitmap(b);
        float[] metrics = IconAnalyzer.getInstance(ctx).getIconMetrics(new BitmapDrawable(b));
        Canvas canvas = sharedCanvas;
        Bitmap finalBitmap;
        synchronized (canvas) {
            // Fallback when the analyzer gives no positive verdict, analyzeBitmap does not see a
            // square-like shape, or it sees a round one.
            if (!(metrics[0] > 0.0f) || !(result[0] > 0.0f) || result[2] == 1f) {
                Rect bounds = new Rect(0, 0, b.getWidth(), b.getHeight());
                float scale = metrics[1];
                BitmapDrawable bd = new BitmapDrawable(b);
                bd.setBounds(bounds);
                Bitmap scaledBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(scaledBitmap);
                canvas.save();
                canvas.scale(scale, scale, bounds.width() / 2, bounds.height() / 2);
                bd.draw(canvas);
                canvas.restore();
                return scaledBitmap;
            }
            if (baseIconDrawable == null) {
                Bitmap bo = drawableToBitmap(baseIconDrawable = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.mi_base_icon),
                        ctx);
                baseIconDrawable = new BitmapDrawable(bo);
            }
            Rect bounds = new Rect(0, 0, b.getWidth(), b.getHeight());
            float scale = metrics[1];
            BitmapDrawable bd = new BitmapDrawable(b);
            bd.setBounds(bounds);
            finalBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(finalBitmap);
            canvas.save();
            canvas.scale(scale, scale, bounds.width() / 2, bounds.height() / 2);
            bd.draw(canvas);
            canvas.restore();
            baseIconDrawable.setBounds(bounds);
            baseIconDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            baseIconDrawable.draw(canvas);
        }
        return finalBitmap;
    }

    /**
     * Tints and reshapes b onto the icon_base drawable, with color -1 leaving the base untinted.
     * The scan matches analyzeBitmap's without corner sampling, and round shapes get 0.1 added to
     * the scale instead of a 1.3 factor.
     */
    public static Bitmap createTintedIcon(int color, Context ctx, Bitmap b) {
        float[] result = new float[3];
        if (b != null && !b.isRecycled()) {
            int count = b.getHeight(), widthX = b.getWidth();
            double hOffset = 0.0;
            double vOffset = 0.0;
            int blx = 0;
            int bly = 0;
            boolean 检测非透明区域 = true;
            boolean 右下角检测完成 = true;
            for (int i = 0; i < widthX && i < count; i++) {
                int horizontalPixel = b.getPixel(i, count / 2);

                if (horizontalPixel != Color.TRANSPARENT
                        && Color.alpha(horizontalPixel) >= 200) {
                    blx++;
                }

                int verticalPixel = b.getPixel(widthX / 2, i);
                if (verticalPixel != Color.TRANSPARENT
                        && Color.alpha(verticalPixel) >= 200) {
                    bly++;
                }

                if (i < widthX / 2) {
                    if (检测非透明区域 && Color.alpha(verticalPixel) == Color.TRANSPARENT) {
                        hOffset += 1;
                    } else {
                        检测非透明区域 = false;
                    }
                }

                int p = b.getPixel(i, i);
                if (p != Color.TRANSPARENT) {
                    Color.alpha(p);
                }

                if (i < widthX / 2) {
                    if (右下角检测完成 && Color.alpha(p) == Color.TRANSPARENT) {
                        vOffset = i / Math.cos(Math.PI / 4);
                    } else {
                        // Here the diagonal walk only ends; no corner colour is sampled.
                        右下角检测完成 = false;
                    }
                }
            }

            double diagonal = widthX / Math.cos(Math.PI / 4);
            if (Math.abs((int) (widthX / 2 - hOffset) - (int) (diagonal / 2.0 - vOffset)) < 4) {
                result[2] = 1.0f;
            } else {
                result[2] = -1.0f;
            }

            float blxpt = blx * 1.0f / widthX;
            float blypt = bly * 1.0f / count;
            // Written in inverted form: spans within 0.02 of each other and both at least 0.45
            // give 1, a looser match than analyzeBitmap's 0.01.
            if (Math.abs(blxpt - blypt) > 0.02 || Math.min(blxpt, blypt) < 0.45f) {
                result[0] = -1.0f;
            } else {
                result[0] = 1.0f;
            }
            result[1] = 1.0f / (Math.min(bly, blx) * 1.0f / count);

            if (result[2] == 1f) {
                // E.g. spans of 80 in 100 give 1.25, and 1.35 for a round shape.
                result[1] += 0.1f;
            }
        }

        float scale;
        Bitmap finalBitmap;
        Rect bounds = new Rect(0, 0, b.getWidth(), b.getHeight());
        // Non-square shapes are drawn at 85 percent over the base icon, which DST_OVER places
        // behind them; square-like ones fall through, are enlarged by result[1] and clipped with
        // DST_IN.
        if (result[0] < 0f) {
            BitmapDrawable bd = new BitmapDrawable(b);
            bd.setBounds(bounds);
            finalBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = sharedCanvas;
            synchronized (canvas) {
                canvas.setBitmap(finalBitmap);
                canvas.save();
                scale = 0.85f;
                canvas.scale(scale, scale, bounds.width() / 2, bounds.height() / 2);
                bd.draw(canvas);
                canvas.restore();
                // mutate gives this drawable its own state, so the colour filter and transfer mode
                // set here do not reach other drawables loaded from icon_base.
                BitmapDrawable baseIcon = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.icon_base).mutate();
                if (color != -1) {
                    baseIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                baseIcon.setBounds(bounds);
                baseIcon.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                baseIcon.draw(canvas);
            }
            return finalBitmap;
        } else {
            scale = result[1];
        }

        BitmapDrawable bd = new BitmapDrawable(b);
        bd.setBounds(bounds);
        finalBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = sharedCanvas;
        synchronized (canvas) {
            canvas.setBitmap(finalBitmap);
            canvas.save();
            canvas.scale(scale, scale, bounds.width() / 2, bounds.height() / 2);
            bd.draw(canvas);
            canvas.restore();
            BitmapDrawable baseIcon = (BitmapDrawable) ctx.getResources().getDrawable(R.drawable.icon_base).mutate();
            if (color != -1) {
                baseIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            baseIcon.setBounds(bounds);
            baseIcon.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            baseIcon.draw(canvas);
        }
        return finalBitmap;
    }

    /**
     * Returns a blurred, downscaled copy of Source: scaled by inScale and blurred at radius 25
     * with RenderScript, or, if any step throws, passed to AdUtils.fastBlur; null when that also
     * throws.
     */
    public static Bitmap createBlurredBitmap(Launcher launcher, Bitmap Source, float inScale) {
        Objects.toString(Source);
        // A scale above 1 becomes 0.3 rather than 1, so 1.5 gives a 30 percent bitmap; e.g. 1080
        // by 1920 at 0.3 becomes 324 by 576.
        if (inScale > 1.0f) {
            inScale = 0.3f;
        }
        try {
            // 输入-缩放
            int scaledWidth = Math.round(Source.getWidth() * inScale);
            int scaledHeight = Math.round(Source.getHeight() * inScale);
            // Source is reassigned to the scaled copy, so the fallback blurs the small bitmap
            // whenever scaling succeeded.
            Source = Bitmap.createScaledBitmap(Source, scaledWidth, scaledHeight, false);

            //创建一个空的Bitmap（内存）-与缩放后的图片一样的大小
            Bitmap outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

            //创建渲染脚本
            RenderScript rsc = RenderScript.create(launcher);

            Allocation tmpIn = Allocation.createFromBitmap(rsc, Source);

            //创建一个空的内存（显卡）
            Allocation tmpOut = Allocation.createTyped(rsc, tmpIn.getType());

            if (useRenderScriptBlur) {
                //创建脚本对象
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rsc, Element.U8_4(rsc));
                // 25 is the largest radius ScriptIntrinsicBlur accepts; blurring the downscaled
                // bitmap makes it act wider once the result is shown at full size.
                theIntrinsic.setRadius(25f);
                //设置输入
                theIntrinsic.setInput(tmpIn);
                //执行渲染，传入空的内存（显卡）
                theIntrinsic.forEach(tmpOut);
            }
            //复制数据到bitmap上（outputBitmap）
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            rsc.destroy();

            return outputBitmap;
        } catch (Throwable ignored1) {
            try {
                return AdUtils.fastBlur(Source, 4, true);
            } catch (Throwable ignored2) {
                return null;
            }
        }
    }

    /**
     * Clamps a value to the given range
     */
    public static float clamp(float val, float min, float max) {
        // If min exceeds max, min wins: clamp(5, 0, 3) is 3 but clamp(5, 4, 3) is 4.
        return Math.max(min, Math.min(val, max));
    }

    /**
     * Returns whether component animations are enabled or not
     */
    public static boolean areAnimationsEnabled(Context context) {
        // An animator duration scale of 0 means animations are off; 1 is assumed when the setting
        // is absent.
        if (useRenderScriptBlur) {
            return Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0;
        } else {
            return Settings.System.getFloat(
                    context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0;
        }
    }

    /**
     * Centre-crops when bitmap is larger than the icon box on both axes, e.g. 200 by 200 into 144
     * starts the crop at 28, 28; any other mismatch is redrawn through drawableToBitmap, and an
     * exact match is returned as is. Expects initIconResources to have run, since a box of -1
     * cannot be cropped to.
     */
    public static Bitmap cropToIconSize(Context ctx, Bitmap bitmap) {
        Resources resources = ctx.getResources();
        int width = iconBoxWidth, height = iconBoxHeight;

        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();

        if (origWidth > width && origHeight > height) {
            Bitmap result = Bitmap.createBitmap(bitmap, (origWidth - width) / 2,
                    (origHeight - height) / 2, width, height);
            return result;

        } else if (origWidth != width || origHeight != height) {
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            return drawableToBitmap(drawable, ctx);

        } else {
            return bitmap;
        }
    }

    /**
     * Draws drawable into a new icon-box bitmap: it fits the aspect ratio within the target size,
     * centres it, applies IconAnalyzer's scale about the box centre and restores the drawable's
     * bounds afterwards. Returns null if the bitmap cannot be allocated.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Context ctx) {
        Bitmap result;

        synchronized (sharedCanvas) {

            if (targetIconWidth == -1)
                initIconResources(ctx);

            int imgWidth = targetIconWidth;
            int imgHeight = targetIconHeight;

            // The scale is taken from the drawable as given, before its bounds are changed below.
            float scale = IconAnalyzer.getInstance(ctx).getScale(
                    drawable, null, null, null);

            // A PaintDrawable is given the target size as its intrinsic size, so the aspect step
            // below sees a square; a bitmap without density gets the display density so its
            // intrinsic size is in screen pixels.
            if (drawable instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) drawable;
                painter.setIntrinsicWidth(imgWidth);
                painter.setIntrinsicHeight(imgHeight);

            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(ctx.getResources().getDisplayMetrics());
                }
            }

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width > 0 && height > 0) {
                // Fits the longer side to the target: with a 144 target a 200 by 100 drawable
                // becomes 144 by 72 and 100 by 200 becomes 72 by 144; a square, or a drawable
                // reporting no size, keeps 144 by 144.
                if (width > height) {
                    imgHeight = (int) (imgWidth / ((float) width / height));
                } else if (height > width) {
                    imgWidth = (int) (imgHeight * ((float) width / height));
                }
            }

            result = null;
            int bWidth = iconBoxWidth;
            int bHeight = iconBoxHeight;
            try {
                // Create the new bitmap
                if (bHeight <= 0 || bWidth <= 0) {
                    // With no icon box yet, falls back to 48 dp in the system density, e.g. 144
                    // pixels at density 3.
                    bWidth = bHeight = (int) (48 * (Resources.getSystem().getDisplayMetrics().density));
                }
                result = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
                result = null;
            }

            Canvas canvas = sharedCanvas;
            canvas.setBitmap(result);

            // Centres the image in the box: 144 by 72 in a 144 box starts at 0, 36.
            int x = (bWidth - imgWidth) / 2;
            int y = (bHeight - imgHeight) / 2;

            try {
                Rect oldBounds = tempRect;
                oldBounds.set(drawable.getBounds());
                drawable.setBounds(x, y, x + imgWidth, y + imgHeight);
                if (scale != 1.0f) {
                    canvas.save();
                    // Scales about the box centre rather than the drawable's, so 1.1 grows the
                    // picture evenly outward from the middle of the bitmap.
                    canvas.scale(scale, scale, bWidth / 2, bHeight / 2);
                }
                drawable.draw(canvas);
                if (scale != 1.0f) {
                    canvas.restore();
                }
                // The caller's bounds are put back and the canvas unbound, so neither the drawable
                // nor sharedCanvas keeps pointing at this result.
                drawable.setBounds(oldBounds);
                canvas.setBitmap(null);

            } catch (Exception ignored) {
            }

        }
        return result;
    }

    /**
     * 绘制未读角标的圆点
     */
    public static Bitmap drawBadgeCount(Context ctx, Bitmap b, int badgeCount, float scale) {
        // Returns b unchanged for a count of 0 or less or a null bitmap; otherwise draws on a
        // mutable copy when b is immutable, since a Canvas can only draw into a mutable bitmap,
        // and returns that copy.
        if (badgeCount > 0 && b != null) {
            if (!b.isMutable()) {
                b = b.copy(Bitmap.Config.ARGB_8888, true);
            }
            int iconWidth = b.getWidth();
            Paint circlePaint = new Paint();
            Canvas canvas = sharedCanvas;
            synchronized (canvas) {
            canvas.setBitmap(b);
            DisplayMetrics rectF = ctx.getResources().getDisplayMetrics();
            // Text size is config_text_size_small in sp, rounded to pixels, then multiplied by
            // scale and truncated.
            int fontSize = (int) (Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    (float) ctx.getResources().getInteger(R.integer.config_text_size_small),
                    rectF)) * scale);

            int padding = ctx.getResources().getInteger(R.integer.config_text_padding_scale);
            // Half of DimenUtils.dpToPx of one unit, times config_text_padding_scale and scale;
            // the ring below is stroked at twice this width.
            float strokeWidth = (float) (DimenUtils.dpToPx(Utilities.unitDimension, rectF) / 2.0 * padding * scale);

            circlePaint.setColor(ctx.getResources().getColor(R.color.unread_count));
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            textPaint.setColor(ctx.getResources().getColor(R.color.unread_count));
            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            measureTextWidth(textPaint, "" + badgeCount);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The text's height from ascent plus descent; only this height, not any width, sets
            // the badge size.
            float textHeight = (int) Math.abs(fm.ascent + fm.descent);

            // centerY is both the distance from the top and from the right edge, placing the
            // circle in the top-right corner; e.g. a text height of 20 gives a centre 24 pixels in
            // from each and a radius of 24 minus the stroke.
            float centerY = textHeight * badgeRadiusScale;
            float centerX = (float) iconWidth - centerY;
            // A filled circle first, then a ring in the same colour over its edge; the ring's
            // stroke of twice strokeWidth is centred on the radius, so it reaches out exactly to
            // centerY and touches the top and right edges.
            canvas.drawCircle(centerX, centerY, centerY - strokeWidth, circlePaint);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(strokeWidth * 2);

            canvas.drawCircle(centerX, centerY, centerY - strokeWidth, textPaint);
            }
        }
        return b;
    }

    /**
     * Computes once and caches in the two volatile fields; the flag is set before measuring, so a
     * null WindowManager leaves the cached answer false for good. Sides are sorted, so orientation
     * does not matter.
     */
    public static boolean isLongScreen(Context context) {
        if (longScreenChecked) {
            return longScreen;
        }
        longScreenChecked = true;
        longScreen = false;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            int width = size.x;
            int height = size.y;
            float shortSide;
            float longSide;
            if (width < height) {
                shortSide = width;
                longSide = height;
            } else {
                longSide = width;
                shortSide = height;
            }

            // E.g. 1080 by 2160 (2.0) and 1080 by 2130 (1.972) count, 1080 by 2100 (1.944) does
            // not.
            if (longSide / shortSide >= 1.97F) {
                longScreen = true;
            }
        }
        return longScreen;
    }


    /**
     * Written only by isLongScreen; volatile so other threads see the cached values once written.
     */
    public static volatile boolean longScreenChecked;//是否检测了长屏
    public static volatile boolean longScreen;//长屏

    /**
     * True only when the HOME intent's default resolution is the fixed package named here; a null
     * resolution or any other exception reports false.
     */
    public static boolean isDefaultLauncher(Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            ActivityInfo activityInfo = context.getPackageManager().resolveActivity(i, 0).activityInfo;
            if (activityInfo != null && TextUtils.equals(activityInfo.packageName, "com.r.launcher.cool")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    /**
     * Instantiates the class named by string resource res through its one-argument Context
     * constructor; if the name is empty or one of the listed reflection failures occurs, falls
     * back to clazz's no-argument constructor, and logs and returns null if that fails too.
     */
    public static Object createInstance(Context context, Class clazz, int res) {
        String className = context.getString(res);
        if (!TextUtils.isEmpty(className)) {
            try {
                Class clazzPref = Class.forName(className);
                Constructor method = clazzPref.getDeclaredConstructor(Context.class);
                return method.newInstance(context);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException | NoSuchMethodException | InvocationTargetException ignore) {
            }
        }
        try {
            return clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static SharedPreferences getLauncherPrefs(Context context) {
        // Every caller gets the same private preferences file.
        return context.getSharedPreferences("com.r.launcher.prefs", Context.MODE_PRIVATE);
    }

    public static void setDisplaySize(Context ctx, Point r) {
        if (ctx != null) {
            Resources res = ctx.getResources();
            DisplayMetrics d = res.getDisplayMetrics();
            Configuration config = res.getConfiguration();
            // Portrait orders the two metric sides so x is the shorter, landscape so x is the
            // longer; e.g. 1080 and 2340 give 1080, 2340 in portrait and 2340, 1080 in landscape.
            // A null ctx leaves r untouched.
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                r.x = Math.min(d.widthPixels, d.heightPixels);
                r.y = Math.max(d.widthPixels, d.heightPixels);

            } else {
                r.x = Math.max(d.widthPixels, d.heightPixels);
                r.y = Math.min(d.widthPixels, d.heightPixels);
            }
        }
    }

    /**
     * Uses the display's real size, including system bars, unlike getScreenSizeInches, which
     * divides the display-metrics size by the same dpi values.
     */
    public static double getScreenDiagonalInches(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        int width = point.x;
        int height = point.y;
        DisplayMetrics disp = context.getResources().getDisplayMetrics();
        double x = Math.pow(width / disp.xdpi, 2);
        double y = Math.pow(height / disp.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * 0 when the framework has no status_bar_height dimension.
     */
    public static int getStatusBarHeight(Context ctx) {
        Resources resources = ctx.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Sums each character's width rounded up, so the total can exceed the exact width: widths 7.2
     * and 7.6 give 16, not 14.8. An empty string gives 0.
     */
    public static int measureTextWidth(Paint p, String t) {
        int length = t.length();
        int textWidth = 0;
        if (length > 0) {
            int len = t.length();
            float[] widths = new float[len];
            p.getTextWidths(t, widths);
            for (int j = 0; j < len; ++j) {
                textWidth += (int) Math.ceil(widths[j]);
            }
        }
        return textWidth;
    }

    /**
     * Asynchronously copies the window region under _contentView into a bitmap 6.8 percent of the
     * view's measured size, e.g. 1080 by 1920 becomes 73 by 130, with PixelCopy scaling the region
     * to fit. The bitmap is returned before the copy has filled it; PixelCopyListener is called on
     * the calling thread's looper when it ends. Returns null below Android 8 or when anything
     * throws.
     */
    public static Bitmap captureViewBitmap(Window window, View _contentView) {
        Bitmap bm = null;

        if (isAndroid8OrLater) {
            try {
                float scaledFactor = 0.068f;
                float scaleWidth = (int) (_contentView.getMeasuredWidth() * scaledFactor);
                float scaleHeight = (int) (_contentView.getMeasuredHeight() * scaledFactor);// 缩放图片尺寸

                bm = Bitmap.createBitmap((int) scaleWidth, (int) scaleHeight, Bitmap.Config.ARGB_8888);
                int[] _contentViewCoordinates = new int[2];
                _contentView.getLocationInWindow(_contentViewCoordinates);

                // The source rectangle is the view's window position with its laid-out width and
                // height, while the bitmap is sized from measured size times the factor.
                PixelCopy.request(window,
                        new Rect(_contentViewCoordinates[0], _contentViewCoordinates[1], _contentView.getWidth()
                                + _contentViewCoordinates[0], _contentViewCoordinates[1]
                                + _contentView.getHeight()),
                        bm, new PixelCopyListener(),
                        new Handler());

            } catch (Throwable t) {
                return null;
            }
        }
        return bm;
    }

    /**
     * Sets all four icon sizes to app_icon_size, truncated to whole pixels, and configures the
     * shared paints; normalizeBitmapSize and drawableToBitmap run it on first use, and a later
     * call re-reads the dimension and overwrites the sizes.
     */
    public static void initIconResources(Context context) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        int iconSize = (int) resources.getDimension(R.dimen.app_icon_size);
        targetIconHeight = iconSize;
        targetIconWidth = iconSize;
        iconBoxHeight = iconSize;
        iconBoxWidth = iconSize;
        // The blur radius is 5 dp, so 15 pixels at density 3.
        BlurMaskFilter blurFilter = new BlurMaskFilter(density * 5.0F, BlurMaskFilter.Blur.NORMAL);
        blurPaint.setMaskFilter(blurFilter);
        primaryPaint.setColor(0xFFFFC300);
        secondaryPaint.setColor(0xFFFF8E00);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2F);
        ColorMatrixColorFilter desaturateFilter = new ColorMatrixColorFilter(colorMatrix);
        desaturatedPaint.setColorFilter(desaturateFilter);
        // 136 of 255 is about 53 percent opacity.
        desaturatedPaint.setAlpha(136);
    }

    // --- launcher guide (LauncherGuideActivity) ---
    /** CompoundButton.setButtonTintList exists from Android 5.0 (API 21). */
    public static final boolean supportsButtonTint = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /** The device's RAM in bytes, from the MemTotal line of /proc/meminfo; 0 when it cannot be read. */
    public static long totalMemory() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/meminfo"), 8192)) {
            String line = reader.readLine();
            if (line != null) {
                String[] parts = line.trim().split("\\s+");
                // Reads only the first line and takes its second field as kilobytes: "MemTotal:
                // 3891200 kB" gives 3891200 × 1024 = 3,984,588,800 bytes; a line without that
                // field, or a non-number, throws a RuntimeException and yields 0.
                return Long.parseLong(parts[1]) * 1024L;
            }
        } catch (java.io.IOException | RuntimeException e) {
            // unreadable meminfo counts as no memory known
        }
        return 0L;
    }

    /** The RAM in bytes the system reports free for new processes (ActivityManager.MemoryInfo.availMem). */
    public static long availableMemory(Context context) {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    // --- EditModePagedView (the free-style entry of the edit-mode widgets) ---
    /** The style a new free-style widget starts from: 0, as FreeStyleView reads an unset style. */
    public static int defaultFreeStyle = 0;
}
