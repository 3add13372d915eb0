/*
 * Continuation that passes every result unchanged to the wrapped continuation but reports
 * delegateContext as its own context. Resumed code therefore runs with the replaced context while
 * the same continuation is resumed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ForwardingContinuation( val delegateContinuation: Continuation<Any?>, val delegateContext: CoroutineContext) :
    Continuation<Any?>, CoroutineStackFrame {

    override fun resumeWith(result: Result<Any?>) {
        delegateContinuation.resumeWith(result)
    }

    /**
     * Debugger stack walks continue through the wrapped continuation when it is a stack frame,
     * otherwise null.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegateContinuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override val context: CoroutineContext
        get() {
            return delegateContext
        }
}
