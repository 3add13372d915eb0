/*
 * Holds a shared, fixed array of seven int ids named attrs.
 */
package unnamed;

public abstract class ThemeAttributes2 {
    public static final int[] attrs = new int[]{2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808};
}
