/*
 * Holds one shared Lazy whose value ValueFactory(16) computes once, with synchronization, on first
 * access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyDefault = LazyKt.lazy(new ValueFactory(16));
}
