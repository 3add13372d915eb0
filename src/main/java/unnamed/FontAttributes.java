/*
 * Holds the four font attribute key names, built once through TaggedHolder.escapeJsonStrings.
 */
package unnamed;

public abstract class FontAttributes {
    public static final TaggedHolder FONT_ATTRIBUTE_KEYS = TaggedHolder.escapeJsonStrings("fFamily", "fName", "fStyle", "ascent");
}
