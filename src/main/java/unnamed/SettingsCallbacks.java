package unnamed;

/**
 * What a settings host offers to the theme data it is handed (ThemeDataListener.onDataReady);
 * the hosts (SettingsHost) add their own members.
 */
public interface SettingsCallbacks {
}
