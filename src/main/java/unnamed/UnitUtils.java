package unnamed;

/**
 * Unit type of a packed text unit (TextUnit): scale holds the type bits, 0 for Unspecified,
 * 4294967296 (1 << 32) for sp and 8589934592 (2 << 32) for em.
 */
public final class UnitUtils {
    public final long scale;

    public UnitUtils(long scale) {
        this.scale = scale;
    }

    public static boolean equalsRaw(long first, long second) {
        return first == second;
    }
}
