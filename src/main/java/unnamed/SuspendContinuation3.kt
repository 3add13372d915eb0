/*
 * Continuation frame for FragmentStateMachine.process, keeping its label, result and saved
 * arguments; resuming stores the result, sets the label's sign bit and re-enters process with this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

final class SuspendContinuation3(
    final val owner: FragmentStateMachine,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var stateMachine: FragmentStateMachine? = null
    var firstArg: Any? = null
    var secondArg: Any? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Integer.MIN_VALUE
        return owner.process(null, null, this)
    }
}
