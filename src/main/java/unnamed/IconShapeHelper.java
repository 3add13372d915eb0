/*
 * Estimates the outline of a launcher icon by scanning inward from its four edges and testing the
 * resulting curves at falling scales, then redraws the icon into a chosen shape through
 * IconRenderer. computeIconShape fills a one-element ShapeResult array. normalizeIcon, shapeIcon
 * and shapeIconForComponent each call it and pass its result to the renderer. A static weak map
 * marks bitmaps this class has produced, so computeIconShape returns early for them and
 * shapeIconForComponent returns them unchanged. The static sIconSize is set by the constructor and
 * used as the output size by the drawIcon and drawWithCorners calls, so an instance must exist
 * before those render at the right size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public final class IconShapeHelper {
    /**
     * Shared by all instances, so each new instance overwrites the size the others render with.
     */
    public static int sIconSize;
    /**
     * Keys are held weakly, so an entry disappears once its bitmap is collected; the value is
     * always Boolean.TRUE, which later code compares by identity.
     */
    public static final WeakHashMap processedBitmaps = new WeakHashMap();
    /**
     * A package found here gets an opaque white background (-1) in shapeIconForComponent instead
     * of a transparent one.
     */
    public static final List browserPackages = Arrays.asList("com.android.chrome", "com.chrome.beta", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary");
    public final Context context;

    public IconShapeHelper(Context context, int iconSize) {
        this.context = context;
        sIconSize = iconSize;
    }

    // Scans the four edges of the icon and estimates its mask shape, scale and insets.
    public static void computeIconShape(Bitmap icon, ShapeResult[] result) {
        // An early return leaves result[0] untouched, so callers that pass a fresh array see null
        // for a bitmap this class already produced.
        if (processedBitmaps.get(icon) == Boolean.TRUE) {
            return;
        }
        // Both values are the shorter side, so the scan covers a square anchored at the top-left
        // corner and ignores the rest of a non-square bitmap.
        int scanHeight = Math.min(icon.getWidth(), icon.getHeight());
        int size = Math.min(icon.getWidth(), icon.getHeight());
        SideScanner leftScanner = new SideScanner(size);
        SideScanner topScanner = new SideScanner(size);
        SideScanner rightScanner = new SideScanner(size);
        SideScanner bottomScanner = new SideScanner(size);
        // For a 192-pixel icon, quarter is 48, half is 96 and threeQuarters is 144; these are the
        // sample rows used by the symmetry tests below.
        int quarter = size / 4;
        int half = size / 2;
        int threeQuarters = size - quarter;
        // Left and right edges: first opaque pixel of every row.
        for (int y = 0; y < size; y++) {
            ((float[]) leftScanner.curve.values)[y] = 1.0F;
            ((float[]) leftScanner.smoothCurve.values)[y] = 1.0F;
            // A row with no pixel of alpha above 160 before the midpoint adds nothing and keeps
            // the 1.0 default set just above.
            for (int x = 0; x < half; x++) {
                int pixel = icon.getPixel(x, y);
                if (Color.alpha(pixel) > 160) {
                    leftScanner.addEdgePixel(pixel, x, y, true);
                    break;
                }
            }
            ((float[]) rightScanner.curve.values)[y] = 1.0F;
            ((float[]) rightScanner.smoothCurve.values)[y] = 1.0F;
            // The scan stops before x reaches half, so the centre column is only ever examined by
            // the left scan.
            for (int x = size - 1; x > half; x--) {
                int pixel = icon.getPixel(x, y);
                if (Color.alpha(pixel) > 160) {
                    rightScanner.addEdgePixel(pixel, x, y, true);
                    break;
                }
            }
        }
        // Top and bottom edges: first opaque pixel of every column.
        for (int x = 0; x < size; x++) {
            ((float[]) topScanner.curve.values)[x] = 1.3F;
            ((float[]) topScanner.smoothCurve.values)[x] = 1.3F;
            // Columns start from a default of 1.3 rather than 1.0, so a column with no opaque
            // pixel keeps a value above every scale the loops below test.
            for (int y = 0; y < half; y++) {
                int pixel = icon.getPixel(x, y);
                if (Color.alpha(pixel) > 160) {
                    topScanner.addEdgePixel(pixel, x, y, false);
                    break;
                }
            }
            ((float[]) bottomScanner.curve.values)[x] = 1.3F;
            ((float[]) bottomScanner.smoothCurve.values)[x] = 1.3F;
            for (int y = scanHeight - 1; y > half; y--) {
                int pixel = icon.getPixel(x, y);
                if (Color.alpha(pixel) > 160) {
                    bottomScanner.addEdgePixel(pixel, x, y, false);
                    break;
                }
            }
        }
        EdgeCurve leftCurve = leftScanner.curve;
        EdgeCurve leftSmooth = leftScanner.smoothCurve;
        EdgeCurve rightCurve = rightScanner.curve;
        EdgeCurve rightSmooth = rightScanner.smoothCurve;
        EdgeCurve topCurve = topScanner.curve;
        EdgeCurve topSmooth = topScanner.smoothCurve;
        EdgeCurve bottomCurve = bottomScanner.curve;
        EdgeCurve bottomSmooth = bottomScanner.smoothCurve;

        // mid is the middle index of the left offsets, and the same index is read from all four
        // offset arrays.
        int[] leftOffsets = leftScanner.edgeOffsets;
        int mid = leftOffsets.length / 2;
        int last = size - 1;
        // The horizontal inset is the last pixel index minus the left and right offsets at the
        // middle row, e.g. 191 - 12 - 10 = 169 for a 192-pixel icon with offsets 12 and 10.
        int horizontalInset = last - rightScanner.edgeOffsets[mid] - leftOffsets[mid];
        int[] topOffsets = topScanner.edgeOffsets;
        int verticalInset = last - bottomScanner.edgeOffsets[mid] - topOffsets[mid];
        // The product is taken before the integer division, giving 121 for size 192 and 63 for
        // size 100 (12100 / 192 = 63.02).
        int threshold = size * 121 / 192;

        // Steps down by 0.01 until both the left and top hull counts reach threshold and the
        // left+right and top+bottom sums reach twice threshold, or until the scale falls to 0.5.
        float hullScale = 1.0F;
        while (hullScale > 0.5F) {
            int leftCount = leftScanner.hullCurve.countAbove(hullScale);
            int topCount = topScanner.hullCurve.countAbove(hullScale);
            int rightCount = rightScanner.hullCurve.countAbove(hullScale);
            int bottomCount = bottomScanner.hullCurve.countAbove(hullScale);
            if (leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
                    && bottomCount + topCount >= threshold * 2) {
                break;
            }
            hullScale -= 0.01F;
        }
        // Repeated float subtraction can end a hair below 0.5, so the scale is clamped to a floor
        // of 0.5.
        hullScale = Math.max(0.5F, hullScale);

        // Runs the same four-count test on the fit curves, but only down to hullScale, so it can
        // only raise the scale.
        float fitScale = 1.0F;
        while (fitScale > hullScale) {
            int leftCount = leftScanner.fitCurve.countAbove(fitScale);
            int topCount = topScanner.fitCurve.countAbove(fitScale);
            int rightCount = rightScanner.fitCurve.countAbove(fitScale);
            int bottomCount = bottomScanner.fitCurve.countAbove(fitScale);
            if (leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
                    && bottomCount + topCount >= threshold * 2) {
                break;
            }
            fitScale -= 0.01F;
        }
        // When no fit scale above hullScale passed, 0.5 makes the max below choose hullScale.
        if (fitScale <= hullScale) {
            fitScale = 0.5F;
        }
        float scale = Math.max(fitScale, hullScale);

        float curveScale = 1.0F;
        boolean flat = false;
        boolean teardrop = false;
        // Stops at the first scale where the edge curves pass the count test, then judges the
        // shape once at that scale and breaks out.
        while (curveScale > scale) {
            int leftCount = leftCurve.countAbove(curveScale);
            int topCount = topCurve.countAbove(curveScale);
            int rightCount = rightCurve.countAbove(curveScale);
            int bottomCount = bottomCurve.countAbove(curveScale);
            if (!(leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
                    && bottomCount + topCount >= threshold * 2)) {
                curveScale -= 0.01F;
                continue;
            }
            // Left and right edges mirror each other and bulge towards the middle.
            boolean symmetric = SideScanner.hasConvexEdge(leftScanner, true)
                    && SideScanner.hasConvexEdge(topScanner, true)
                    && SideScanner.hasConvexEdge(rightScanner, false)
                    && SideScanner.hasConvexEdge(bottomScanner, false)
                    && isClose(((float[]) leftCurve.values)[quarter], ((float[]) leftCurve.values)[threeQuarters], 0.04F)
                    && isClose(((float[]) rightCurve.values)[quarter], ((float[]) rightCurve.values)[threeQuarters], 0.04F)
                    && isClose(((float[]) leftCurve.values)[quarter], ((float[]) rightCurve.values)[quarter], 0.04F)
                    && isClose(((float[]) leftCurve.values)[threeQuarters], ((float[]) rightCurve.values)[threeQuarters], 0.04F)
                    && !(((float[]) leftCurve.values)[half] <= ((float[]) leftCurve.values)[quarter])
                    && !(((float[]) rightCurve.values)[half] <= ((float[]) rightCurve.values)[quarter])
                    && isClose(((float[]) leftCurve.values)[half], ((float[]) rightCurve.values)[half], 0.04F);
            // A flat edge set needs the symmetry checks plus a variance under 0.05 on all four
            // curves.
            flat = symmetric && !(leftCurve.variance() >= 0.05F) && !(rightCurve.variance() >= 0.05F)
                    && !(topCurve.variance() >= 0.05F) && !(bottomCurve.variance() >= 0.05F);
            // For a 192-pixel icon the pixel tolerance is about 2.67, so isClose(3, 5, tolerance)
            // holds.
            float tolerance = size / 72.0F;
            // Halving uses integer division, so an end offset of 7 compares as 3 against its
            // neighbour; each variance must lie within 0.08 of 0.097.
            teardrop = symmetric && curveScale < 0.91F
                    && isClose(leftOffsets[0] / 2, leftOffsets[1], tolerance)
                    && isClose(leftOffsets[leftOffsets.length - 1] / 2, leftOffsets[leftOffsets.length - 2], tolerance)
                    && isClose(topOffsets[0] / 2, topOffsets[1], tolerance)
                    && isClose(topOffsets[topOffsets.length - 1] / 2, topOffsets[topOffsets.length - 2], tolerance)
                    && isClose(leftCurve.variance(), 0.097F, 0.08F)
                    && isClose(topCurve.variance(), 0.097F, 0.08F)
                    && isClose(rightCurve.variance(), 0.097F, 0.08F)
                    && isClose(bottomCurve.variance(), 0.097F, 0.08F);
            break;
        }
        // No scale passed, so the flags are cleared and curveScale is set to 0.5, which marks the
        // search as failed for the test below.
        if (curveScale <= scale) {
            teardrop = false;
            curveScale = 0.5F;
            flat = false;
        }
        IconShape shape;
        // When scale is exactly 0.5 the reset curveScale equals it, so this picks CIRCLE at scale
        // 0.5 rather than NONE.
        if (curveScale < scale) {
            shape = IconShape.NONE;
        } else {
            if (flat) {
                shape = IconShape.SQUARE;
            } else if (teardrop) {
                shape = IconShape.TEARDROP;
            } else {
                shape = IconShape.CIRCLE;
            }
            scale = curveScale;
        }

        // A smooth-curve pass above the current scale can override any earlier result, including
        // NONE.
        float smoothScale = 1.0F;
        boolean rounded = false;
        while (smoothScale > scale) {
            int leftCount = leftSmooth.countAbove(smoothScale);
            int topCount = topSmooth.countAbove(smoothScale);
            int rightCount = rightSmooth.countAbove(smoothScale);
            int bottomCount = bottomSmooth.countAbove(smoothScale);
            if (!(leftCount >= threshold && topCount >= threshold && rightCount + leftCount >= threshold * 2
                    && bottomCount + topCount >= threshold * 2)) {
                smoothScale -= 0.01F;
                continue;
            }
            // Rounded needs all four smooth variances under 0.05, straight edges on every side,
            // and matching quarter, three-quarter and half values on the left and right.
            rounded = leftSmooth.variance() < 0.05F && rightSmooth.variance() < 0.05F
                    && topSmooth.variance() < 0.05F && bottomSmooth.variance() < 0.05F
                    && SideScanner.hasStraightEdge(leftScanner) && SideScanner.hasStraightEdge(topScanner)
                    && SideScanner.hasStraightEdge(rightScanner) && SideScanner.hasStraightEdge(bottomScanner)
                    && isClose(((float[]) leftSmooth.values)[quarter], ((float[]) leftSmooth.values)[threeQuarters], 0.04F)
                    && isClose(((float[]) rightSmooth.values)[quarter], ((float[]) rightSmooth.values)[threeQuarters], 0.04F)
                    && isClose(((float[]) leftSmooth.values)[quarter], ((float[]) rightSmooth.values)[quarter], 0.04F)
                    && isClose(((float[]) leftSmooth.values)[threeQuarters], ((float[]) rightSmooth.values)[threeQuarters], 0.04F)
                    && isClose(((float[]) leftSmooth.values)[half], ((float[]) rightSmooth.values)[half], 0.04F);
            break;
        }
        // Scale is always at least 0.5 here, so resetting to 0.5 makes the override test below
        // fail.
        if (smoothScale == scale) {
            smoothScale = 0.5F;
        }
        if (smoothScale > scale) {
            shape = rounded ? IconShape.ROUNDED_SQUARE : IconShape.CIRCLE;
            scale = smoothScale;
        }
        // A scale of 0.98 or more is snapped to 1.0, so nearly full-bleed icons are drawn at full
        // size.
        if (scale >= 0.98F) {
            scale = 1.0F;
        }
        // Only ROUNDED_SQUARE carries corner positions. Every other shape gets none.
        result[0] = shape == IconShape.ROUNDED_SQUARE
                ? new ShapeResult(scale, horizontalInset, verticalInset, shape,
                        new CornerInfo(leftScanner.cornerStart, leftScanner.cornerEnd, rightScanner.cornerStart, rightScanner.cornerEnd))
                : new ShapeResult(scale, horizontalInset, verticalInset, shape, null);
    }

    /**
     * The bound is inclusive, so a difference equal to the tolerance still counts as close.
     */
    public static boolean isClose(float first, float second, float tolerance) {
        return Math.abs(first - second) <= tolerance;
    }

    /**
     * Returns null for a bitmap already produced here and for icons it decides not to redraw, so
     * callers must keep their original bitmap in those cases.
     */
    public static Bitmap normalizeIcon(Bitmap bitmap) {
        ShapeResult[] results = new ShapeResult[1];
        computeIconShape(bitmap, results);
        ShapeResult result = results[0];
        if (result == null) {
            return null;
        }
        IconShape circle = IconShape.CIRCLE;
        // Only icons whose centre pixel has alpha of at least 249 are redrawn below.
        boolean opaqueCenter = Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) >= 249;
        // The branch is skipped only when the CIRCLE shape is enabled and the detected shape is
        // SQUARE.
        if (!circle.isEnabled() || !IconRenderer.sameShape(result.shape, IconShape.SQUARE)) {
            if (opaqueCenter && IconRenderer.sameShape(result.shape, IconShape.ROUNDED_SQUARE)) {
                // Rounded squares are redrawn into the CIRCLE shape using the detected corner
                // positions and the shared icon size.
                return IconRenderer.drawWithCorners(circle, bitmap, result.scale, sIconSize, result.corners, 0);
            }
            if (opaqueCenter && !IconRenderer.sameShape(result.shape, IconShape.NONE)) {
                return IconRenderer.drawShaped(circle, bitmap, result);
            }
        }
        return null;
    }

    public final Bitmap shapeIcon(Bitmap bitmap, IconShape shape, ShapeOptions options) {
        ShapeResult[] results = new ShapeResult[1];
        computeIconShape(bitmap, results);
        // A bitmap already produced by this class is returned as is.
        if (results[0] == null) {
            return bitmap;
        }
        results[0].flags = 0;
        // With the empty package name both tests hold, so the background is 0.
        int backgroundColor = !TextUtils.equals("", "com.android.vending") && !browserPackages.contains("") ? 0 : -1;
        if (TextUtils.equals("com.whatsapp", "")) {
            ShapeResult previous = results[0];
            results[0] = new ShapeResult(previous.scale, previous.horizontalInset, previous.verticalInset, IconShape.NONE, previous.corners);
        }
        ShapeResult shapeResult = results[0];
        shapeResult.extraScale = 1.0F;
        shapeResult.scale *= 1.0F;
        shapeResult.flags = 0;
        Bitmap shaped = IconRenderer.drawIcon(sIconSize, backgroundColor, shape, shapeResult, options, bitmap);
        if (shaped == null) {
            shaped = bitmap;
        }
        // Marks the output so that later calls skip it.
        processedBitmaps.put(shaped, Boolean.TRUE);
        // The output was just marked, so this call always returns it unchanged whether or not the
        // preference is on.
        return shapeIconForComponent("", "", shaped, shape, options);
    }

    /**
     * Reshapes only when the use_icon_shape preference is on (default true) and the bitmap is not
     * already marked; otherwise returns the input, including null.
     */
    public final Bitmap shapeIconForComponent(String packageName, String className, Bitmap bitmap, IconShape shape, ShapeOptions options) {
        if (bitmap != null) {
            Context context = this.context;
            if (PrefsManager.getInstance(context).getBoolean(PrefsManager.getPrefsName(context), "use_icon_shape", true)) {
                WeakHashMap processed = processedBitmaps;
                Object marker = processed.get(bitmap);
                Boolean processedFlag = Boolean.TRUE;
                // Identity comparison works because every value stored in the map is this same
                // Boolean.TRUE instance.
                if (marker != processedFlag) {
                    ShapeResult[] results = new ShapeResult[1];
                    computeIconShape(bitmap, results);
                    // results[0] cannot be null here, because the marker check above rules out the
                    // early return in computeIconShape. For example, the background chosen next is
                    // -1 for com.google.android.gm, the Drive tint only for the docs package with
                    // its proxy activity, and 0 for null or other packages.
                    results[0].flags = 0;
                    // Google and browser icons get a white background, the Drive proxy activity its own tint.
                    int backgroundColor = packageName != null && (packageName.startsWith("com.google.")
                            || TextUtils.equals(packageName, "com.android.vending")
                            || browserPackages.contains(packageName))
                            ? "com.google.android.apps.docs".equals(packageName)
                            && "com.google.android.apps.docs.app.NewMainProxyActivity".equals(className)
                            ? ContextCompat.getColor(context, R.color.resolve_item_google_drive_icon_bg_tint) : -1 : 0;
                    // WhatsApp icons keep their scale, insets and corners but are given shape
                    // NONE.
                    if (TextUtils.equals("com.whatsapp", packageName)) {
                        ShapeResult previous = results[0];
                        results[0] = new ShapeResult(previous.scale, previous.horizontalInset, previous.verticalInset, IconShape.NONE, previous.corners);
                    }
                    ShapeResult shapeResult = results[0];
                    shapeResult.extraScale = 1.0F;
                    shapeResult.scale *= 1.0F;
                    shapeResult.flags = 0;
                    Bitmap shaped = IconRenderer.drawIcon(sIconSize, backgroundColor, shape, shapeResult, options, bitmap);
                    if (shaped == null) {
                        shaped = bitmap;
                    }
                    // Marking the result lets a later call with the returned bitmap come straight
                    // back without rescanning it.
                    processed.put(shaped, processedFlag);
                    return shaped;
                }
            }
        }
        return bitmap;
    }
}
