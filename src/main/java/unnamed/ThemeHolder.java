/*
 * Two shared ne0 values, one built with GrayStyles.light and one with GrayStyles.dark, created
 * once when the class loads.
 */
package unnamed;

public abstract class ThemeHolder {
    public static final ne0 lightTheme = new ne0(954879418, GrayStyles.light, false);
    public static final ne0 darkTheme = new ne0(1918065384, GrayStyles.dark, false);
}
