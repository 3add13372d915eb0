/*
 * Converts sizes using a factor and a font scale read from layoutContext's density on every call,
 * so nothing is cached. scaleFloat and indexToFloat divide by the factor and roundFloat multiplies
 * by it: with a factor of 2, scaleFloat(10) gives 5 and roundFloat(10) gives 20. The sp, offset
 * and size conversions pass this object to static helpers in ViewUtils4 and CommonUtils.
 * createHelper builds a LauncherDataHelper and keeps it in helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DensityWrapper implements FloatConverter {

    /**
     * Must be set before scaleFloat, roundFloat, nextFloat, getFloat or indexToFloat run, because
     * each of them dereferences it.
     */
    public LayoutContext layoutContext;

    public LauncherDataHelper helper;

    @Override
    public final float scaleFloat(float f) {
        return f / getFloat();
    }

    @Override
    public final float roundFloat(float f) {
        return getFloat() * f;
    }

    @Override
    public final float nextFloat() {
        return this.layoutContext.getDensity().getFontScale();
    }

    @Override
    public final float getFloat() {
        return this.layoutContext.getDensity().getFloat();
    }

    @Override
    public final float longToFloat(long j) {
        return ViewUtils4.toPixelsFromSp(j, this);
    }

    @Override
    public final long floatToLong(float f) {
        // The value is divided by the factor before the helper sees it, so with a factor of 2, an
        // input of 30 reaches toSpFromPixels as 15.
        return ViewUtils4.toSpFromPixels(this, scaleFloat(f));
    }

    @Override
    public final int floatToInt(float f) {
        return CommonUtils.dpToRoundedPx(this, f);
    }

    @Override
    public final float longToFloatValue(long j) {
        return CommonUtils.spToPx(j, this);
    }

    @Override
    public final long mapLong(long j) {
        return CommonUtils.toSize(j, this);
    }

    @Override
    public final long longToLongScaled(long j) {
        return CommonUtils.toOffsetPx(j, this);
    }

    @Override
    public final float indexToFloat(int i) {
        return ((float) i) / getFloat();
    }

    public final LauncherDataHelper createHelper(Function1 function1) {
        // The returned helper is also stored in helper, replacing any helper built by an earlier
        // call.
        LauncherDataHelper measureScope = new LauncherDataHelper(22);
        measureScope.target = function1;
        this.helper = measureScope;
        return measureScope;
    }
}
