/*
 * Function reference that registers a select clause for receiving from a channel. registerSelect
 * claims the next receive cell by incrementing the receivers counter and locates the segment that
 * holds that cell. It then either parks the select on the cell, hands it a received value or the
 * CLOSED marker, or retries with a new cell. INSTANCE is the shared reference used wherever a
 * three-argument registration function is expected.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegistrar(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
),
    Function3<Any?, Any?, Any?, Any?> {

    companion object {

        /**
         * Single shared reference with arity 3, which matches the channel, the select instance and
         * a third argument that registerSelect never reads.
         */
        @JvmField
        val INSTANCE = SelectRegistrar(
            3,
            CompletableJob::class.java,
            "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )

        fun registerSelect(value: Any?, value1: Any?, value2: Any?): Any? {
            val channel = value as CompletableJob
            val select: SelectInstanceImpl? = value1 as SelectInstanceImpl?
            val sendersUpdater = CompletableJob.sendersUpdater
            // The search starts from the channel's current receive segment, and segment moves
            // forward only on a FAILED cell.
            var segment = CompletableJob.receiveSegmentUpdater[channel] as ChannelSegment

            while (true) {
                // A closed channel completes the select with CLOSED at once, without claiming a
                // cell.
                if (channel.isClosedForReceive()) {
                    select!!.result = MarkerHolder.CLOSED
                } else {
                    val counter = CompletableJob.receiversUpdater.getAndIncrement(channel)
                    // The counter splits into a segment id and a cell index. If SEGMENT_SIZE were
                    // 32, counter 70 would give segment 2 and index 6.
                    val segmentId = counter / MarkerHolder.SEGMENT_SIZE
                    val i = (counter % MarkerHolder.SEGMENT_SIZE).toInt()
                    var successor: ChannelSegment
                    if (segment.id != segmentId) {
                        val found = channel.findSegmentReceive(segmentId, segment)
                        // When no segment is found, the loop claims a new counter and keeps
                        // segment unchanged.
                        successor = found ?: continue
                    } else {
                        successor = segment
                    }

                    val cellResult = channel.updateCellReceive(successor, i, counter, select)
                    // On SUSPEND the select waits on this cell. Storing the segment and index lets
                    // the select locate the cell again.
                    if (cellResult === MarkerHolder.SUSPEND) {
                        select?.segment = successor
                        select?.index = i
                    } else {
                        if (cellResult === MarkerHolder.FAILED) {
                            // FAILED means the claimed cell can't be used. If senders have already
                            // passed this counter, cleanPrev runs on the segment, and the loop
                            // then claims another cell starting from this segment.
                            if (counter < channel.sendersCount()) {
                                successor.cleanPrev()
                            }
                            segment = successor
                            continue
                        }
                        if (cellResult === MarkerHolder.SUSPEND_NO_WAITER) {
                            ApiCompat2.throwIllegalState("unexpected")
                            return null
                        }
                        // Any other result is the received element, which becomes the select's
                        // result.
                        successor.cleanPrev()
                        select!!.result = cellResult
                    }
                }
                // Every branch that does not continue the loop ends here and returns Unit.
                return Unit
            }
        }
    }

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return registerSelect(obj, obj2, obj3)
    }
}
