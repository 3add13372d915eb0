/*
 * Static one-element array holding a single theme attribute id.
 */
package unnamed;

public abstract class ThemeAttrs2 {
  public static final int[] THEME_ATTRS;

  static {
    THEME_ATTRS = new int[] {2130970062};
  }
}
