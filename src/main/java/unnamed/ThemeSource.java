package unnamed;

/**
 * Where the themes a ThemeListAdapter shows come from; online themes use the online item layout.
 */
public enum ThemeSource {
    INSTALLED,
    ONLINE,
    // Added for SettingsFragment2: the icon-pack page's adapter.
    ICONPACK
}
