package unnamed;

/**
 * Hears that the applied theme changed (its name); SearchHolder, on the installed-themes page,
 * refreshes that page.
 */
public interface EventCallback {
    void onThemeChanged(String themeName);
}
