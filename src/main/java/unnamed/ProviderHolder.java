/*
 * Creates a single SchedulerWrapper over SchedulerDefaults.INSTANCE at class load, shared as
 * provider.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final SchedulerWrapper provider;

    static {
        SchedulerDefaults defaults = SchedulerDefaults.INSTANCE;
        provider = new SchedulerWrapper(defaults);
    }
}
