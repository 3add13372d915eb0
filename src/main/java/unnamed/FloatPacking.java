/*
 * Packs two floats into one long by their raw bits.
 */
package unnamed;

public abstract class FloatPacking {
    public static final int ZERO = 0;
    public static final long UNSPECIFIED_SIZE = packFloats(Float.NaN, Float.NaN);

    public static long packFloats(float f, float f2) {
        // The mask stops the second float's sign extension from overwriting the high half, which
        // holds the first float.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }
}
