package unnamed;

/**
 * Hex digits and the shared buffer that a SHA-256 digest (32 bytes, 64 hex characters) is written
 * into; writers lock the buffer.
 */
public final class StringTable {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];

    private StringTable() {
    }

    /** Copies the non-null elements of a collection, so that callers can iterate while it changes. */
    public static java.util.ArrayList snapshot(java.util.Collection other) {
        java.util.ArrayList result = new java.util.ArrayList(other.size());
        for (Object item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
