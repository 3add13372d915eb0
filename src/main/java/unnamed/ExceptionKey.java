package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The context key under which an ExceptionHandler is stored (read by CoroutineExceptions).
 */
public final class ExceptionKey implements CoroutineContext.Key<ExceptionHandler> {
    public static final ExceptionKey KEY = new ExceptionKey();
}
