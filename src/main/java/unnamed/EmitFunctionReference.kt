/*
 * A suspending function object that emits its second argument into the given flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object EmitFunctionReference : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Any?) {
        p1.emit(p2)
    }
}
