/*
 * Declares a single callback that takes a SettingsCallbacks, and extends BaseMarker.
 */
package unnamed;

public interface ThemeDataListener extends BaseMarker {
    void onDataReady(SettingsCallbacks callbacks);
}
