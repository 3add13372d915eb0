package unnamed;

/**
 * Reads an offset packed into a long as FloatPacking.packFloats(x, y): x's float bits fill the
 * upper 32 bits and y's the lower 32 bits.
 */
public abstract class PackedOffset {
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
