package unnamed;

/**
 * Helpers for a corner radius packed into a long: the x radius is stored as float bits in the
 * upper 32 bits and the y radius in the lower 32 bits.
 */
public abstract class CornerRadius {
    public static final int STABILITY;
    public static final long ZERO;

    static {
        STABILITY = 0;
        ZERO = FloatPacking.packFloats(0.0F, 0.0F);
    }

    /**
     * This compares raw bits. 0.0 and -0.0 therefore count as different, while NaN equals itself
     * when the bits match.
     */
    public static final boolean isEqual(long self, long other) {
        return self == other;
    }

    public static final float getX(long packedValue) {
        // The cast keeps only the low 32 bits of the shifted value, so sign extension from the
        // arithmetic shift cannot leak in.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static String describe(long packedValue) {
        // Equal x and y print as circular with one value; otherwise both values are printed as
        // elliptical.
        if (getX(packedValue) == getY(packedValue)) {
            return "CornerRadius.circular(" + ActivityUtils.formatFloat(getX(packedValue)) + ")";
        }
        return "CornerRadius.elliptical(" + ActivityUtils.formatFloat(getX(packedValue)) + ", "
                + ActivityUtils.formatFloat(getY(packedValue)) + ")";
    }
}
