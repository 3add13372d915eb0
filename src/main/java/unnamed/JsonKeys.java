/*
 * Holds one shared TaggedHolder, built once from five short key strings.
 */
package unnamed;

public abstract class JsonKeys {

    public static final TaggedHolder KEYS = TaggedHolder.escapeJsonStrings(
            "nm",
            "p",
            "s",
            "hd",
            "d"
    );

}
