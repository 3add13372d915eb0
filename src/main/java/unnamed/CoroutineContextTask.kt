/*
 * Job tied to a parent coroutine context that fulfils AsyncResult by handing the continuation to
 * awaitInternal and returning whatever it yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

open class CoroutineContextTask constructor(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractJob(parentContext, active), AsyncResult {
    final override fun execute(impl: ContinuationImpl): Any? {
        val awaitResult = awaitInternal(impl)
        return awaitResult
    }
}
