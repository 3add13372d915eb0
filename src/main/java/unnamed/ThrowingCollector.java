package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/**
 * A flow collector which throws the specified error.
 */
public final class ThrowingCollector implements FlowCollector {
    public final Throwable error;

    @Override
    public final Object emit(Object t, Continuation continuation) {
        // Every emit throws the stored error as is, even a checked one.
        throw sneakyThrow(this.error);
    }

    public ThrowingCollector(Throwable error) {
        this.error = error;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates. The return type lets callers
        // write "throw".
        throw (T) thrown;
    }
}
