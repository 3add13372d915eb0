package unnamed

import kotlin.jvm.internal.Ref

/**
 * Collects [flow] into [collector] through a guard that shares one flag.
 */
suspend fun collectStartOnce(flow: StateStream, collector: ValueCollector) {
    // Each call gets a fresh BooleanRef that starts false, shared only with this call's
    // GuardedCollector.
    val triggered = Ref.BooleanRef()
    val interceptor = GuardedCollector(triggered, collector)
    StreamOps.collect(flow, interceptor)
}
