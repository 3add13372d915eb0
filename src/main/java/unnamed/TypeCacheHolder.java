/*
 * Pairs a RenderCallbacks registry with an AtomicReference slot for a cached key, which starts
 * empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TypeCacheHolder {
    public final RenderCallbacks registry;
    public final AtomicReference cachedKey;

    public TypeCacheHolder(RenderCallbacks renderCallbacks) {
        this.registry = renderCallbacks;
        this.cachedKey = new AtomicReference(null);
    }
}
