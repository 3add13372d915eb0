/*
 * Holds one shared TaggedHolder built from six short JSON key names.
 */
package unnamed;

public abstract class JsonKeys2 {
    public static final TaggedHolder NAMES = TaggedHolder.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
