package unnamed;

import java.util.concurrent.Callable;

import kotlin.coroutines.CoroutineContext;

public abstract class BackgroundExecutor3 {
    /**
     * One scope, created at class load, is shared by all calls.
     */
    public static final ContextScope scope = CoroutineScopes.create(CoroutineContext.Element.DefaultImpls.plus(CompatUtils.newDefaultInstance(), DispatcherHolder.dispatcher));

    public BackgroundExecutor3() {
    }

    /**
     * Launches the callable on that scope with the IO dispatcher.
     */
    public static void runInBackground(Callable callable) {
        ContextScope scope = BackgroundExecutor3.scope;
        BitmapUtils3.launch(scope,
                IoDispatcher.instance,
                null,
                new CallableLambda(callable, null, 0),
                2);
    }

}
