/*
 * Runs the resumption of a suspended coroutine as a task. run takes the stored state, decides
 * between cancellation, failure and success, and resumes the inner continuation with that outcome.
 * The coroutine's thread context is installed before the resume and restored afterwards.
 * Subclasses supply the continuation, which must be a ResumeContinuation6, and the state, while
 * resumeMode decides whether an inactive Job overrides a successful result. A DispatchFailure is
 * routed to the context's exception handler, and any other throwable is wrapped as a fatal error.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public abstract class ResumableTask extends TaskBase {
    /**
     * Only the values 1 and 2 make run check the Job for cancellation; any other value resumes
     * with the state as it is.
     */
    public int resumeMode;

    public ResumableTask(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public void onCancelled(CancellationException cancellationException) {
    }

    /**
     * Unwraps a CompletedExceptionally state to its cause; any other state, including null, counts
     * as no failure.
     */
    public Throwable getExceptionalResult(Object obj) {
        CompletedExceptionally completedExceptionally = obj instanceof CompletedExceptionally ? (CompletedExceptionally) obj : null;
        if (completedExceptionally != null) {
            return completedExceptionally.cause;
        }
        return null;
    }

    /**
     * Returns its input unchanged by default, so the state itself becomes the resumed value.
     */
    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public abstract Continuation getContinuation();

    public abstract Object takeState();

    /**
     * Wraps an unexpected throwable from run in a FatalCoroutineError and passes it to the handler
     * of the continuation's context instead of rethrowing it.
     */
    public final void handleFatalException(Throwable th) {
        FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        CoroutineExceptionHandling.handleCoroutineException(getContinuation().getContext(), error);
    }

    @Override
    public final void run() {
        try {
            // keeps the catch clause for the checked DispatchFailure below compilable
            if (false) {
                throw (DispatchFailure) null;
            }
            Continuation continuation = getContinuation();
            continuation.getClass();
            // Any other continuation type fails this cast with ClassCastException, which then
            // reaches the fatal handler below.
            ResumeContinuation6 resumeContinuation6 = (ResumeContinuation6) continuation;
            Continuation rc = resumeContinuation6.continuation;
            Object result = resumeContinuation6.result;
            CoroutineContext coroutineContext = rc.getContext();
            // Installs the coroutine's thread context for the duration of the resume; the returned
            // value is needed later to restore it.
            Object contextRestorer = ThreadContextUtils.saveThreadContext(coroutineContext, result);
            FoldPosture foldPosture = ThreadContextUtils.suspendedMarker;
            ContextRestorer restorer = null;
            // Only a real saved state, not the suspended marker, gets an updater; when restorer is
            // null, the finally block always restores.
            if (contextRestorer != foldPosture) {
                restorer = ThreadContextUpdater.update(rc, coroutineContext, contextRestorer);
            }

            try {
                CoroutineContext coroutineContext2 = rc.getContext();
                // takeState is called once per run, and its result drives both the failure check
                // and the success value.
                Object state = takeState();
                Throwable exceptionalResult = getExceptionalResult(state);

                boolean shouldCheckCancellation;
                int i = this.resumeMode;
                shouldCheckCancellation = i == 1 || i == 2;
                Job job = null;
                // The Job is looked up only when the state is not a failure, so an existing
                // failure is never replaced by cancellation.
                if (exceptionalResult == null && shouldCheckCancellation) {
                    job = (Job) coroutineContext2.get(Job.Key);
                }
                // An inactive Job takes priority over a successful state. With resumeMode 1 and a
                // cancelled Job, onCancelled receives the Job's CancellationException, and the
                // continuation then resumes with it as a failure.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancelled(cancellationException);

                    Result.Companion companion = Result.Companion;
                    Object c6 = ResultKt.createFailure(cancellationException);
                    rc.resumeWith(c6);
                } else if (exceptionalResult != null) {
                    Result.Companion companion = Result.Companion;
                    Object c = ResultKt.createFailure(exceptionalResult);
                    rc.resumeWith(c);
                } else {
                    Result.Companion companion = Result.Companion;
                    Object c7 = getSuccessfulResult(state);
                    rc.resumeWith(c7);
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                // Runs even when resumeWith throws, so the thread context is put back; it is
                // skipped only when the updater reports that no restore is needed.
                if (restorer == null || restorer.needsRestore()) {
                    ThreadContextUtils.restoreThreadContext(coroutineContext, contextRestorer);
                }
            }
        } catch (DispatchFailure e) {
            // A DispatchFailure carries the underlying cause in its failure field, and that cause
            // is reported instead of the wrapper.
            CoroutineExceptionHandling.handleCoroutineException(getContinuation().getContext(), e.failure);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }
}
