/*
 * Launches a task that sends the offset's packed value to the controller, flushes the gate, then
 * launches a second task with flushPending's result.
 */
package unnamed

class TimedCheckCoroutine(val coroutineScope: ContextScope, val controller: ValueSetter) :
    suspend (PendingFlushGate, Offset) -> Unit {

    override suspend fun invoke(gate: PendingFlushGate, duration: Offset) {
        BitmapUtils3.launch(coroutineScope, null, null, OffsetDispatchTask(controller, duration.packedValue, null), 3)
        val wasPending = gate.flushPending()
        BitmapUtils3.launch(coroutineScope, null, null, FlagDispatchTask(controller, wasPending, null, 1), 3)
    }
}
