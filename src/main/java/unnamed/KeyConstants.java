/*
 * Holds one shared TaggedHolder built from the keys nm, r and hd.
 */
package unnamed;

public abstract class KeyConstants {
    public static final TaggedHolder KEYS = TaggedHolder.escapeJsonStrings("nm", "r", "hd");
}
