/*
 * Wraps a continuation f20 together with a mutex x93. Both resume paths, l and b, clear the
 * mutex's slot held through x93.h. The remaining methods delegate to the wrapped continuation, and
 * the context comes from its e field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class CancellableContinuationWrapper implements d20, nn5 {
    public final x93 mutex;
    public final f20 continuation;

    public CancellableContinuationWrapper(x93 mutex, f20 continuation) {
        this.mutex = mutex;
        this.continuation = continuation;
    }

    @Override
    public final void l(Object obj, Function3 function3) {
        Unit unit = (Unit) obj;
        // The slot is cleared before A is called, and A receives the continuation's c field plus
        // an e20 handler built from t over this mutex and wrapper.
        x93.h.set(this.mutex, null);
        this.continuation.A(unit, this.continuation.c, new e20(new t(this.mutex, this), 0));
    }

    @Override
    public final void a(bh4 segment, int index) {
        this.continuation.a(segment, index);
    }

    @Override
    public final do1 b(Object obj, Function3 function3) {
        Unit unit = (Unit) obj;
        do1 token = this.continuation.D(unit, new e20(this.mutex, this));
        // Cleared only when D returns a non-null token; a null token leaves the mutex untouched
        // and is returned as is.
        if (token != null) {
            x93.h.set(this.mutex, null);
        }
        return token;
    }

    @Override
    public final void p(Object obj) {
        this.continuation.p(obj);
    }

    @Override
    public final boolean c(Throwable th) {
        return this.continuation.c(th);
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final boolean isActive() {
        return this.continuation.isActive();
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.e;
    }
}
