/*
 * Holds one shared default, LoaderType.DEFAULT, as a constant.
 */
package unnamed;

public abstract class Defaults2 {
    public static final LoaderType DEFAULT_LOADER = LoaderType.DEFAULT;
}
