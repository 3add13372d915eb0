/*
 * Collects the flow at startIndex into collector; whether collection ends normally or throws, the
 * counter drops, and the call whose decrement reaches zero closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun Array<CollectableFlow<Any>>.concurrentCollect(
    startIndex: Int,
    remaining: AtomicInteger,
    collector: MergeChannel
): Unit {

    var index = startIndex

    try {
        this[index].collect(
            FlowCollector2(collector, index)
        )
    } finally {

        if (remaining.decrementAndGet() == 0) {
            collector.close(null)
        }
    }
}
