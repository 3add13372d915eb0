/*
 * Bundles several drawing and animation helpers in one class; the variant set by the constructor
 * decides what the shared slots primary, secondary, tertiary, extra and param hold. Variants 0 and
 * 1 hold a canvas, two paints and a blur, which createShadow uses to draw icon shadows. The
 * default variants, such as the cached variant 2, hold a matrix, a camera and a map that
 * getInterpolator fills lazily. insertKeyPoint, interpolate and getWaveValue read the slots as key
 * positions, periods and running integrals to produce periodic wave values. Each method assumes
 * the slot types of one variant and fails at run time on another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class EffectHelper {
    /**
     * Guards only the lazy creation of sBlurInstance.
     */
    public static final Object sLock;
    public static EffectHelper sBlurInstance;
    public static EffectHelper sCacheInstance;

    static {
        sLock = new Object();
    }

    /**
     * Builds the variant 2 instance on first call. Later calls with z true empty its interpolator
     * map, so getInterpolator rebuilds entries; on the first call z has no effect.
     */
    public static EffectHelper getCacheInstance(boolean z) {
        if (sCacheInstance == null) {
            sCacheInstance = new EffectHelper(2, (byte) 0);
        } else if (z) {
            ((HashMap) sCacheInstance.primary).clear();
        }
        return sCacheInstance;
    }

    /**
     * A Canvas for variants 0 and 1, the interpolator map for getInterpolator, or the float[] of
     * periods for the key-point methods.
     */
    public Object primary;
    /**
     * Icon size in pixels for variant 0, blur base for variant 1, camera distance for default
     * variants, or the wave shape code for getWaveValue.
     */
    public int param;
    /**
     * Shadow-mask Paint for variants 0 and 1, a Matrix for default variants, or the sorted
     * double[] of key positions.
     */
    public Object secondary;
    /**
     * Drawing Paint for variants 0 and 1, a Camera for default variants, or the double[] of
     * running integrals read by interpolate.
     */
    public Object tertiary;
    /**
     * BlurMaskFilter for variant 0, int[2] for variant 1, float[2] for default variants, a list
     * for variant 4, or the SplineInterpolator for wave shape 7.
     */
    public Object extra;
    public final int variant;
    /**
     * Variant 4 is a photo frame's saved config (ControllerAdapter.loadSavedConfig): the frame index,
     * the picked photo's Uri and source file, the frame name (store) and the saved photo files
     * (scratch, the first one shown by RahmenWidgetView).
     */
    public int size;
    public Object maskPaint;
    public Object paint;
    public Object store;
    public Object scratch;

    /**
     * Blur radius is size/96, so 192 gives 2.
     */
    public EffectHelper(int param) {
        this.variant = 1;
        new Rect();
        extra = new int[2];
        this.param = param;
        this.primary = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Variant 1 puts its blur on the drawing paint, whereas variant 0 keeps it in extra for
        // blurBitmap.
        this.tertiary = paint;
        paint.setMaskFilter(new BlurMaskFilter(((float) param) * 0.010416667f, BlurMaskFilter.Blur.NORMAL));
        this.secondary = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public EffectHelper(Context context) {
        this.variant = 0;
        // The device profile's icon size is converted from dp to pixels and becomes both the
        // shadow bitmap's size and the blur base, so 96 px gives a radius of 1.
        int dpToPx = Utilities.dpToPx((int) ((DeviceProfile2) LauncherAppState.getInstance(context).profileHolder.profile).iconSize, context.getResources().getDisplayMetrics());
        this.param = dpToPx;
        this.primary = new Canvas();
        this.secondary = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.tertiary = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.extra = new BlurMaskFilter(((float) dpToPx) * 0.010416667f, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Variant 3 sets nothing, and 4 creates the lists extra and scratch. Every other variant gets a
     * matrix, a camera, a two-float buffer, the configured camera distance and a one-entry
     * interpolator map.
     */
    public EffectHelper(int i, byte b) {
        this.variant = i;
        switch (i) {
            case 3:
                return;
            case 4:
                this.extra = new ArrayList();
                this.scratch = new ArrayList();
                return;
            default:
                this.secondary = new Matrix();
                this.tertiary = new Camera();
                this.extra = new float[2];
                this.param = LauncherApplication.instance.getResources().getInteger(R.integer.config_cameraDistance);
                this.primary = new HashMap(1);
                return;
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static EffectHelper getBlurInstance(Context context) {
        synchronized (sLock) {
            if (sBlurInstance == null) {
                sBlurInstance = new EffectHelper(context);
            }
        }
        return sBlurInstance;
    }

    /**
     * When the smallest of left, right and top is below 1/96, the scale becomes 0.48958334 / (0.5
     * - smallest), and a bottom below 1/32 caps it at 0.46875 / (0.5 - bottom). The smaller value
     * wins and never exceeds 1, and an edge exactly at its threshold gives 1. Example: left 0 and
     * bottom 0.1 give 0.48958334 / 0.5, about 0.979.
     */
    public static float getMaxScale(RectF rectF) {
        float min = Math.min(Math.min(rectF.left, rectF.right), rectF.top);
        float f = 1.0f;
        if (min < 0.010416667f) {
            f = 0.48958334f / (0.5f - min);
        }
        min = rectF.bottom;
        return min < 0.03125f ? Math.min(f, 0.46875f / (0.5f - min)) : f;
    }

    /**
     * A negative binarySearch result is turned into the insertion point, and an equal position
     * goes just before the existing one. Positions and periods shift right from there, and tertiary
     * becomes a zero array of the new length, which interpolate reads as it stands.
     */
    public final void insertKeyPoint(double d, float f) {
        // Positions must be sorted ascending and as long as the periods. Example: positions [0, 1]
        // and periods [1, 1] with (0.5, 2): binarySearch returns -2, giving index 1, so the result
        // is positions [0, 0.5, 1] and periods [1, 2, 1].
        int length = ((float[]) primary).length + 1;
        int binarySearch = Arrays.binarySearch((double[]) secondary, d);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        secondary = Arrays.copyOf((double[]) secondary, length);
        primary = Arrays.copyOf((float[]) primary, length);
        tertiary = new double[length];
        System.arraycopy((double[]) secondary, binarySearch, (double[]) secondary, binarySearch + 1, (length - binarySearch) - 1);
        System.arraycopy((float[]) primary, binarySearch, (float[]) primary, binarySearch + 1, (length - binarySearch) - 1);
        ((double[]) secondary)[binarySearch] = d;
        ((float[]) primary)[binarySearch] = f;
    }

    /**
     * Returns the cached object for code i, or builds it: codes 4096 to 4105 and 4112 to 4119 each
     * give one object, and any other code gives null, which is never cached. When there is no map,
     * every call builds a new object.
     */
    public final PageListener getInterpolator(int i) {
        PageListener pageListener = null;
        if (primary != null) {
            pageListener = (PageListener) ((HashMap) primary).get(i);
        }
        if (pageListener != null) {
            return pageListener;
        } else {
            switch (i) {
                case 4096:
                    pageListener = new ScrollEffect(3);
                    break;
                case 4097:
                    pageListener = new ScrollEffect(5);
                    break;
                case 4098:
                    pageListener = new ScrollEffect(6);
                    break;
                case 4099:
                    pageListener = new ShapeInterpolator(true, 3);
                    break;
                case 4100:
                    pageListener = new ShapeInterpolator(false, 3);
                    break;
                case 4101:
                    pageListener = new ShapeInterpolator(true, 2);
                    break;
                case 4102:
                    pageListener = new ShapeInterpolator(false, 2);
                    break;
                case 4103:
                    pageListener = new ShapeInterpolator(true, 1);
                    break;
                case 4104:
                    pageListener = new ShapeInterpolator(false, 1);
                    break;
                case 4105:
                    pageListener = new ShapeInterpolator(true, 0);
                    break;
                default:
                    // Codes 4106 to 4111 reach this inner switch and match nothing.
                    switch (i) {
                        case 4112:
                            pageListener = new ShapeInterpolator(false, 0);
                            break;
                        case 4113:
                            pageListener = new ScrollEffect(4);
                            break;
                        case 4114:
                            pageListener = new ScrollEffect(1);
                            break;
                        case 4115:
                            CompositeInterpolator compositeInterpolator = new CompositeInterpolator();
                            pageListener = compositeInterpolator;
                            compositeInterpolator.base = new PrimaryInterpolator(0.5f);
                            compositeInterpolator.accelerate = new AccelerateInterpolator(0.9f);
                            compositeInterpolator.decelerate = new DecelerateInterpolator(4.0f);
                            break;
                        case 4116:
                            pageListener = new ScrollEffect(0);
                            break;
                        case 4117:
                            pageListener = new ScrollEffect(7);
                            break;
                        case 4118:
                            pageListener = new ScrollEffect(2);
                            break;
                        case 4119:
                            pageListener = new EaseInterpolator();
                            break;
                        default:
                            break;
                    }
            }
            if (pageListener != null && primary != null) {
                ((HashMap) primary).put(i, pageListener);
            }
            return pageListener;
        }
    }

    /**
     * Returns 0 at or below 0 and 1 at or above 1. Otherwise it finds the segment between
     * positions k-1 and k that holds d, and adds to tertiary[k-1] the integral from position k-1
     * to d of a period that changes linearly between the two end periods. The first position must
     * lie below every d passed in, or k-1 is out of range. Example: positions [0, 1], periods [2,
     * 2], tertiary [0, 0] and d 0.25 give slope 0 and a result of 0.5.
     */
    public final double interpolate(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        int binarySearch = Arrays.binarySearch((double[]) secondary, d);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        float[] periods = (float[]) primary;
        float f = periods[binarySearch];
        float f1 = periods[binarySearch - 1];
        double d2 = ((double[]) secondary)[binarySearch];
        double d3 = ((double[]) secondary)[binarySearch - 1];
        double d4 = (f - f1) / (d2 - d3);
        // Closed form of the integral of f1 + d4 * (x - d3), taken from d3 to d.
        return (d * d - d3 * d3) * d4 / 2.0d + ((d - d3) * (f1 - d4 * d3) + ((double[]) tertiary)[binarySearch - 1]);
    }

    /**
     * Adds offset d2 to the interpolated phase, then shapes it by param with period 1. Shape 1 is
     * a square (+1 in the first half, -1 in the second), 2 a triangle (1 at 0.25, -1 at 0.75), 3 a
     * rising sawtooth (0.5 at 0.25), 4 a falling sawtooth (-0.5 at 0.25), 5 a cosine, 6 bumps
     * reaching 1 at 0.25 and 0.75 and 0 at 0 and 0.5, 7 the spline in extra, and anything else a
     * sine.
     */
    public final double getWaveValue(double d, double d2) {
        double value = interpolate(d) + d2;
        double abs;
        switch (param) {
            case 1:
                return Math.signum(0.5d - (value % 1.0d));
            case 2:
                abs = Math.abs(((value * 4.0d) + 1.0d) % 4.0d - 2.0d);
                break;
            case 3:
                return ((value * 2.0d) + 1.0d) % 2.0d - 1.0d;
            case 4:
                abs = ((value * 2.0d) + 1.0d) % 2.0d;
                break;
            case 5:
                return Math.cos(value * 6.283185307179586d);
            case 6:
                double d3 = 1.0d - Math.abs((value * 4.0d) % 4.0d - 2.0d);
                abs = d3 * d3;
                break;
            case 7:
                return ((SplineInterpolator) extra).value(value % 1.0d);
            default:
                return Math.sin(6.283185307179586d * value);
        }
        // Shapes 2, 4 and 6 are subtracted from 1 here: for the triangle at 0.25 the term is 0, so
        // the result is 1.
        return 1.0d - abs;
    }

    /**
     * Only variant 0 keeps a BlurMaskFilter in extra. The lock matters because every caller of
     * that singleton shares one canvas and its paints.
     */
    public final synchronized Bitmap blurBitmap(Bitmap bitmap) {
        return createShadow(bitmap, (BlurMaskFilter) extra);
    }

    /**
     * Returns a new param by param ARGB bitmap. The blurred alpha mask is drawn at alpha 30 at its
     * offset, again at alpha 61 shifted down by param/48, and then the source at full alpha at the
     * origin. Source pixels beyond param are cut off.
     */
    public final synchronized Bitmap createShadow(Bitmap bitmap, BlurMaskFilter blurMaskFilter) {
        Bitmap createBitmap;
        int i = this.param;
        int[] iArr = new int[2];
        ((Paint) secondary).setMaskFilter(blurMaskFilter);
        Bitmap extractAlpha = bitmap.extractAlpha((Paint) secondary, iArr);
        createBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        ((Canvas) primary).setBitmap(createBitmap);
        ((Paint) tertiary).setAlpha(30);
        ((Canvas) primary).drawBitmap(extractAlpha, (float) iArr[0], (float) iArr[1], (Paint) tertiary);
        ((Paint) tertiary).setAlpha(61);
        float f = (float) iArr[0];
        // param 96 shifts the second mask down by 2 px.
        float f2 = ((float) iArr[1]) + (((float) this.param) * 0.020833334f);
        ((Canvas) primary).drawBitmap(extractAlpha, f, f2, (Paint) tertiary);
        ((Paint) tertiary).setAlpha(255);
        ((Canvas) primary).drawBitmap(bitmap, 0.0f, 0.0f, (Paint) tertiary);
        ((Canvas) primary).setBitmap(null);
        return createBitmap;
    }

    @Override
    public final String toString() {
        // Only variant 3 prints its positions and periods; every other variant uses Object's form.
        switch (this.variant) {
            case 3:
                return "pos =" + Arrays.toString((double[]) secondary) + " period=" + Arrays.toString((float[]) primary);
            default:
                return super.toString();
        }
    }

    // Added for ControllerAdapter: variant 4 is a photo frame's saved config, read and
    // written under these names (Kotlin reads them as properties). size is the widget id, store
    // the enlarged image, scratch the list of image paths the constructor makes, maskPaint the
    // picked image's uri and paint its source file.
    public int getSize() { return param; }
    public void setSize(int size) { param = size; }
    /**
     * These accessors reuse the shared slots, so setStore on a variant 0 or 2 instance replaces
     * its canvas or interpolator map.
     */
    public Object getStore() { return primary; }
    public void setStore(Object store) { primary = store; }
    public Object getScratch() { return extra; }
    public void setScratch(Object scratch) { extra = scratch; }
    public Object getMaskPaint() { return secondary; }
    public void setMaskPaint(Object maskPaint) { secondary = maskPaint; }
    public Object getPaint() { return tertiary; }
    public void setPaint(Object paint) { tertiary = paint; }
}
