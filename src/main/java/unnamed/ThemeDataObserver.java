package unnamed;

/**
 * Observes the theme registry for the theme screen (SettingsFragment2): kind 0 watches
 * ThemeBeanRegistry.secondaryLock, kind 1 tertiaryLock, which gets the bean of each theme whose
 * download has finished. Either change reads the installed themes again, so the new theme shows.
 */
public final class ThemeDataObserver implements ValueObserver {
    public final SettingsFragment2 fragment;
    public final int kind;

    public ThemeDataObserver(SettingsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (value != null && fragment.installedView != null) {
            fragment.installedView.refresh();
        }
    }
}
