/*
 * Holds one shared default settings value with index -1, built once at class load.
 */
package unnamed;

public abstract class DefaultSettings2 {
    public static final DefaultSettingsValues DEFAULT_SETTINGS;

    static {
        DefaultSettingsValues values = new DefaultSettingsValues();
        values.index = -1;
        DEFAULT_SETTINGS = values;
    }
}
