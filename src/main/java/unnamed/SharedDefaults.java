/*
 * Shared static defaults, created at class load: a ConvertingSubscriber built from
 * SpecSource.DEFAULT and one PoolHolder.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ConvertingSubscriber DEFAULT_SPEC = new ConvertingSubscriber(SpecSource.DEFAULT);
    public static final PoolHolder POOL = new PoolHolder();
}
