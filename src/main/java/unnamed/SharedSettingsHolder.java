/*
 * Creates one SettingsRepository from SettingsKeys.INSTANCE at class load and shares it through a
 * static field.
 */
package unnamed;

public abstract class SharedSettingsHolder {
    /** Shared settings repository */
    public static final SettingsRepository repository;

    static {
        SettingsKeys keys = SettingsKeys.INSTANCE;
        repository = new SettingsRepository(keys);
    }
}
