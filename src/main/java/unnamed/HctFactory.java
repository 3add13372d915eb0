package unnamed;

/**
 * The colour theme's icon colour filter (pref_color_theme_filter 1, 2 or 3), which
 * LauncherIconTheme keeps as colorFilterStrategy when it loads the colour theme.
 */
public abstract class HctFactory {
}
