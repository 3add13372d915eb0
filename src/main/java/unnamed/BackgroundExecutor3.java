/*
 * Runs a Callable on the IO dispatcher inside one shared coroutine scope and discards the
 * Callable's result.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BackgroundExecutor3 {
    /**
     * The scope is built on a SupervisorJob, so one failed launch does not cancel the others. Its
     * default Main dispatcher is overridden on each launch.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public BackgroundExecutor3() {
    }

    public static void runInBackground(Callable callable) {
        CoroutineScope scope = BackgroundExecutor3.scope;
        BuildersKt.launch(scope,
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                (s, continuation) -> {
                    try {
                        callable.call();
                    } catch (Exception e) {
                        // Checked exceptions from call() are wrapped here so they fail the
                        // coroutine instead of having to be declared.
                        throw new RuntimeException(e);
                    }
                    return Unit.INSTANCE;
                });
    }

}
