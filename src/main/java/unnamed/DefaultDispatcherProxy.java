/*
 * Singleton dispatcher that hands every block to DispatcherRegistry.defaultDispatcher, read once
 * when the class loads. It always reports that dispatch is needed, so work is always handed over
 * rather than resumed in place.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcherProxy extends BaseDispatcher {

    public static final DefaultDispatcherProxy INSTANCE = new DefaultDispatcherProxy();

    public static final WorkerDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

}
