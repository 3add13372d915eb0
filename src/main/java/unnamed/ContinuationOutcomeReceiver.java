/*
 * Bridges an OutcomeReceiver callback to a coroutine continuation, resuming it with either the
 * result or a failure. The inherited AtomicBoolean lets only the first callback resume the
 * continuation, and any later callback is ignored.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuationHolder) {
        super(false);
        this.continuation = continuationHolder;
    }

    @Override
    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            Continuation continuationHolder = this.continuation;
            Result.Companion companion = Result.Companion;
            // Wraps the throwable as a failed Result, so the suspended caller gets it thrown at
            // its suspension point.
            continuationHolder.resumeWith(ResultKt.createFailure(th));
        }
    }

    @Override
    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
