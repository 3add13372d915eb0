/*
 * Holds one shared TaggedHolder built from the strings nm, mm and hd.
 */
package unnamed;

public abstract class ConfigKeys {

    public static final TaggedHolder sourceKeys = TaggedHolder.of("nm", "mm", "hd");

}
