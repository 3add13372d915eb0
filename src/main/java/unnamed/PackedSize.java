package unnamed;

/**
 * Reads a size packed into a long as FloatPacking.packFloats(width, height): the width's float
 * bits fill the upper 32 bits and the height's the lower 32 bits.
 */
public abstract class PackedSize {
    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
