/*
 * Singleton holding the default ThemeHolder, taken from ThemeHolder.DEFAULT.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final ConstantsHolder2 INSTANCE = new ConstantsHolder2();

    public static final ThemeHolder DEFAULT_STYLE = ThemeHolder.DEFAULT;
}
