/*
 * Holds a default preset and an arrangement built with 8, both set once during class
 * initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final Preset DEFAULT_PRESET;
    public static final Arrangement DEFAULT_ARRANGEMENT;

    static {
        DEFAULT_ARRANGEMENT = new Arrangement(8);
        DEFAULT_PRESET = Preset.DEFAULT;
    }
}
