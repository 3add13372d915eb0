/*
 * Holds one constant table of thirteen integer values, named THEME_ATTRS, for shared use.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = new int[]{2130969829, 2130969840, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
}
