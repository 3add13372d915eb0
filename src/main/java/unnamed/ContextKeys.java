/*
 * Holds one shared DefaultStateFactory, built once when the class loads, from SettingsKeys.z.
 */
package unnamed;

public abstract class ContextKeys {

    public static final DefaultStateFactory DEFAULT_KEY;
    static {
        DEFAULT_KEY = new DefaultStateFactory(SettingsKeys.z);
    }
}
