/*
 * Resumes owner.execute: it stores the Result, sets the sign bit of label while keeping its lower
 * bits, and passes itself back; stateMachine and flowValue throw if read before assignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation(
    private val owner: StateMachine,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    lateinit var stateMachine: StateMachine
    lateinit var flowValue: FlowValue
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
