package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a [BackingStore] to [CacheStore], forwarding every call to it; also keeps a [ConditionalLogAction].
 */
public final class DelegatingProvider implements CacheStore {
    public final BackingStore delegate;
    public final ConditionalLogAction holder;

    /**
     * Arguments are stored as given, with no null check. A null delegate fails with a
     * NullPointerException on the first forwarded call.
     */
    public DelegatingProvider(BackingStore delegate, ConditionalLogAction holder) {
        this.holder = holder;
        this.delegate = delegate;
    }

    // Delegates to the backing store
    @Override
    public final Dispatcher2 getOrCompute(String key, Function0 compute) {
        return this.delegate.getOrCompute(key, compute);
    }

    // Delegates to the backing store
    @Override
    public final boolean contains(Object key) {
        return this.delegate.contains(key);
    }

    // Delegates to the backing store
    @Override
    public final Object lookup(String key) {
        return this.delegate.lookup(key);
    }
}
