/* Stand-in for AndroidAutoSize (me.jessyan:autosize), which Maven Central does not serve: only the
 * members the app calls. It keeps the strategy it is given and adapts nothing. */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private AutoAdaptStrategy autoAdaptStrategy;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setAutoAdaptStrategy(AutoAdaptStrategy strategy) {
        autoAdaptStrategy = strategy;
        return this;
    }

    public AutoAdaptStrategy getAutoAdaptStrategy() {
        return autoAdaptStrategy;
    }
}
