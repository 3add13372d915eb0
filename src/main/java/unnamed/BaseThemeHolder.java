package unnamed;

/**
 * An entry of the icon-edit screen's theme list (IconEditActivity.allThemes): the theme's name as
 * the theme list gives it.
 */
public class BaseThemeHolder {
    public final String name;

    public BaseThemeHolder(String name) {
        this.name = name;
    }
}
