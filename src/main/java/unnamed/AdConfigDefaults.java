/*
 * Builds a single shared ComposableLambda once, at class load, from the DEFAULT config type.
 */
package unnamed;

public abstract class AdConfigDefaults {
    public static final ComposableLambda defaultConfig;

    static {
        DefaultConfigType defaultConfigType = DefaultConfigType.DEFAULT;
        defaultConfig = new ComposableLambda(997835932, defaultConfigType, false);
    }
}
