/*
 * ValueConverter whose convert ignores its scope argument and returns one value, built by the
 * initializer the first time it is needed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Represents a lazily-initialized value provider
 */
public final class LazyValueProvider implements ValueConverter {
    public final Lazy lazyValue;

    public LazyValueProvider(Function0 initializer) {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls share a single
        // initialization.
        this.lazyValue = LazyKt.lazy(initializer);
    }

    @Override
    public final Object convert(CompositionLocalMap scope) {
        return lazyValue.getValue();
    }
}
