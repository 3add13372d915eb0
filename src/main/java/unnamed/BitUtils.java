package unnamed;

/** Bit helpers of the window insets code. */
public final class BitUtils {
    private BitUtils() { }

    /**
     * The slot of a one-bit insets type: 1 gives 0, 2 gives 1 ... 256 gives 8 (the bit's position).
     */
    public static int bitIndex(int type) {
        return Integer.numberOfTrailingZeros(type);
    }
}
