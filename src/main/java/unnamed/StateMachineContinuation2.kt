/*
 * Resumes FragmentStateMachine.execute after a suspension: invokeSuspend records the resumed
 * value, sets label's sign bit (Int.MIN_VALUE) while keeping its other bits, and calls execute
 * again with the outer machine, null and itself. The state, machine and scope fields are not
 * touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation2(
    @JvmField val outer: FragmentStateMachine,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var state: Any? = null
    @JvmField var machine: FragmentStateMachine? = null
    @JvmField var scope: SuspendRunner? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return FragmentStateMachine.execute(outer, null, this)
    }
}
