/*
 * Holds one shared TaggedHolder, built once from four short JSON key strings.
 */
package unnamed;

public abstract class ItemKeys {
    public static final TaggedHolder keys = TaggedHolder.escapeJsonStrings("nm", "ind", "ks", "hd");

}
