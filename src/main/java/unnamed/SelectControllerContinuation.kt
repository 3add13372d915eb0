/*
 * Resumes subject.awaitSelection: on resume it stores the Result in resumeValue, sets the sign bit
 * of stateIndex while keeping its lower bits, and passes itself back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SelectControllerContinuation(
        private val subject: SelectController<*>,
        uCont: ContinuationImpl?
    ): ContinuationImpl(uCont) {
        var owner: SelectController<*>? = null
        var resumeValue: Any? = null
        var stateIndex: Int = 0
        override fun invokeSuspend(result: Result<Any?>): Any? {
            resumeValue = result
            stateIndex = stateIndex or Int.MIN_VALUE
            return subject.awaitSelection(this)
        }
    }
