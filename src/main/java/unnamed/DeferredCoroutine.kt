/*
 * Coroutine job that passes its result, state, await and completion calls on to a CompletableJob.
 * Cancelling hands the cause to job.completeExceptionally and then runs finalizeCancel. Normal
 * completion calls job.finishWith(null). A failure that the job does not take and that nothing
 * handled goes to the context's exception handler. registerHandler installs at most one completion
 * handler on the job using atomic compare-and-set on its handler slot.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeferredCoroutine(
    context: CoroutineContext,
    val job: CompletableJob
) : AbstractJob(context, true),
        JobHandle,
        Cancellable {

    override fun cancel(e: CancellationException?) {
        // Once cancelled, later cancel calls return here and do nothing.
        if (isCancelled()) return
        // With no exception given, a CancellationResult is built from cancelMessage() and this
        // job.
        val cause = e ?: CancellationResult(cancelMessage(), null, this)
        cancelInternal(cause)
    }

    override fun tryResume(element: Any?): Any? {
        return job.tryResume(element)
    }

    override fun getState(): Any? {
        return job.getState();
    }

    override fun complete(element: Any?, continuation: Continuation<Any?>): Any? {
        return job.complete(element,continuation);
    }

    override fun await(continuation: Continuation2): Any? {
        val target = job
        val outcome = CompletableJob.await(target,continuation)
        COROUTINE_SUSPENDED
        return outcome
    }

    override fun onCancelComplete(handled: Boolean, e: Throwable?) {
        // A false result means the job did not take the failure. Only then, and only if it was not
        // handled, is it reported.
        if (!job.completeExceptionally(false,e)) {
            if (!handled) {
                CoroutineExceptions.handleCoroutineException(context, e)
            }
        }
    }

    override fun onCompleted(value: Any?) {
        val unit = value as Unit
        job.finishWith(null)
    }

    override fun awaitInternal(continuation: ContinuationImpl): Any? {
        return job.awaitInternal(continuation)
    }

    override fun getPendingResult(): LauncherWidgetManager {
        return job.getPendingResult()
    }

    fun registerHandler(handler: CompletionHandler) {
        val target = job
        val handlers = CompletableJob.handlerUpdater
        // Swaps an empty slot for the handler, retrying as long as the slot still reads empty.
        do {
            if (handlers.compareAndSet(target, null, handler)) return
        } while (handlers.get(target) == null)
        var current: Any?
        while (true) {
            current = handlers.get(target)
            val closed = MarkerHolder.CLOSED
            if (current !== closed) break
            val invoked = MarkerHolder.HANDLER_INVOKED
            do {
                if (handlers.compareAndSet(target, closed, invoked)) {
                    // Already closed: run the handler right away with the close result
                    handler.invoke(target.getResult())
                    return
                }
            } while (handlers.get(target) === closed)
        }
        // HANDLER_INVOKED left in the slot means a handler already ran. Any other value is a
        // handler still registered, and it is passed to ErrorHelper.
        if (current === MarkerHolder.HANDLER_INVOKED) {
            ApiCompat2.throwIllegalState("Another handler was already registered and successfully invoked")
            return
        }
        ErrorHelper.report(current, "Another handler is already registered: ")
    }

    override fun iterator(): FlowValue {
        return FlowValue(job)
    }

    override fun cancelInternal(e: CancellationException?) {
        // 调用 CompletableJob 的 completeExceptionally 方法
        job.completeExceptionally(true, e)
        // The job is failed first, and only then is this coroutine's own cancellation finished.
        finalizeCancel(e)
    }
}
