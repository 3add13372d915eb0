/*
 * Single shared constant array holding three integer identifiers.
 */
package unnamed;

public abstract class ThemeAttrs5 {
    public static final int[] THEME_ATTRS = {2130968978, 2130969471, 2130969870};
}
