/*
 * DensityScale whose density and font scale are both fixed at 1, so its own float scaling methods
 * return their input unchanged. The long and int conversions delegate to ScaleMath or ScaleUnits
 * and pass this object along.
 */
package unnamed;

public final class UnitDensity implements DensityScale {
    @Override
    public final long floatToLong(float f) {
        // f is scaled first, which changes nothing here, before ScaleUnits converts it to a long.
        return ScaleUnits.floatToLong(this, scaleFloat(f));
    }

    @Override
    public final int floatToInt(float f) {
        return ScaleMath.floatToInt(this, f);
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }

    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final long mapLong(long j) {
        return ScaleMath.mapLong(j, this);
    }

    @Override
    public final long transformLong(long j) {
        return ScaleMath.transformLong(j, this);
    }

    @Override
    public final float longToFloatValue(long j) {
        return ScaleUnits.longToFloatValue(j, this);
    }

    @Override
    public final float scaleFloat(float f) {
        // Dividing by density 1 leaves f as is, so 12.5 gives 12.5.
        return f / 1.0f;
    }

    @Override
    public final float longToFloat(long j) {
        return ScaleMath.longToFloat(j, this);
    }

    @Override
    public final float roundFloat(float f) {
        // Multiplying by density 1 leaves f unchanged.
        return 1.0f * f;
    }

    @Override
    public final float scaleInt(int i) {
        // Only converts to float, so 3 gives 3.0f.
        return i / 1.0f;
    }
}
