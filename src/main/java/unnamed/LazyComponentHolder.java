/*
 * Holds four values that are created on first access, each from a ValueFactory with its own kind
 * from 17 to 20. Only the first has a typed getter.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyComponentHolder extends CloseableRegistry {
    public final Lazy hingeLazy = LazyKt.lazy(new ValueFactory(17));
    public final Lazy lazyC = LazyKt.lazy(new ValueFactory(18));
    public final Lazy lazyD = LazyKt.lazy(new ValueFactory(19));
    public final Lazy lazyE = LazyKt.lazy(new ValueFactory(20));

    public final ListViewModel getHinge() {
        // The first call creates the value; later calls return the same instance. A value of
        // another type throws ClassCastException.
        return (ListViewModel) this.hingeLazy.getValue();
    }
}
