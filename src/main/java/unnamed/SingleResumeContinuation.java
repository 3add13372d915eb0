/*
 * Delivers a coroutine step's result in one of two ways, depending on whether the step has already
 * suspended. If it has, the result goes to the intercepted delegate; if not, the state is marked
 * resumed so the caller can take the result directly. The decision field holds that state and
 * changes only through the atomic updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SingleResumeContinuation extends ResumableContinuation {
    /**
     * The updater finds the field by name through reflection, so renaming _decision$volatile makes
     * class loading fail; the field must stay a volatile int.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater;
    private volatile int _decision$volatile;

    static {
        Class<SingleResumeContinuation> cls = SingleResumeContinuation.class;
        decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(cls, "_decision$volatile");
    }

    @Override
    public final void resume(Object result) {
        // Loops only when the compare-and-set loses a race, then re-reads the state: 0 means
        // undecided, 1 dispatches, and any other value throws.
        while (true) {
            int i = decisionUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    // Already suspended: dispatch the result to the intercepted continuation
                    Continuation continuation = IntrinsicsKt.intercepted(delegate);
                    LauncherHelper.dispatchResume(ResultUnwrap.unwrap(result), continuation);
                    return;
                } else {
                    ApiCompat2.throwIllegalState("Already resumed");
                    return;
                }
            }
            // Not suspended yet: mark as resumed so the caller gets the result directly
            if (decisionUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    @Override
    public final void afterCompletion(Object result) {
        resume(result);
    }

    public SingleResumeContinuation(Continuation<Object> continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
