/*
 * Turns a stream of counts into one SharingCommand.START. The first positive value emits it and
 * sets started, so 0, 2, 3 yields a single START, and no STOP is ever sent.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(
    val started: Ref.BooleanRef,
    val downstream: FlowCollector<SharingCommand>
) : FlowCollector<Int> {

    suspend fun emitStartOnce(value: Int) {
        if (value <= 0) return
        if (started.element) return
        started.element = true
        downstream.emit(SharingCommand.START)
    }

    override suspend fun emit(value: Int) {
        emitStartOnce(value)
    }
}
