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
}
