/*
 * Wraps a PointerInputNode for one handler scope. Unit conversions go through the node, either
 * directly or via DialogInflater and UnitConversions helpers. As a Continuation, it first takes
 * itself out of the node's handlers and then resumes the wrapped continuation. awaitSuspend parks
 * the caller in pendingContinuation, which runWithTimeout can fail immediately, while a
 * TimeoutWatcher runs on the node's scope for the length of the block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScopedDensity(
    @JvmField
    val outer: PointerInputNode,
    val continuation: CancellableContinuation<Any?>,
) : DensityConverter, Continuation<Any?> {
    /**
     * Set by awaitSuspend and failed by runWithTimeout when the timeout is not positive; nothing
     * in this class clears it.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null
    val delegate: PointerInputNode = outer
    var dispatcher: ScrollPhase = ScrollPhase.Main
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun floatToInt(value: Float): Int {
        return DialogInflater.dpToRoundedPx(delegate, value)
    }

    /**
     * This is the inverse of roundFloat: with a density of 2, scaleFloat(10) gives 5 and
     * roundFloat(10) gives 20.
     */
    override fun scaleFloat(f: Float): Float = f / this.getFloat()
    override fun floatToLong(value: Float): Long {
        return delegate.floatToLong(value)
    }

    override fun indexToFloat(longValue: Int): Float {
        return delegate.indexToFloat(longValue)
    }

    override fun mapLong(other: Long): Long {
        return DialogInflater.toSize(other, delegate)
    }

    override fun resumeWith(result: Result<Any?>) {
        val d = this.outer
        // The removal runs under the handlers list's own monitor and happens before the resume, so
        // the node no longer lists this scope once the caller continues.
        synchronized(d.handlers) {
            d.handlers.remove(this)
        }
        this.continuation.resumeWith(result)
    }

    override fun longToFloatValue(longValue: Long): Float {
        return UnitConversions.toPx(longValue, delegate)
    }

    override fun longToLongScaled(longValue: Long): Long {
        return DialogInflater.sizeToDp(longValue, delegate)
    }

    override fun longToFloat(longValue: Long): Float {
        return DialogInflater.unitToDp(longValue, delegate)
    }

    override fun getFloat(): Float {
        return delegate.getFloat()
    }

    override fun roundFloat(f: Float): Float = this.getFloat() * f
    override fun nextFloat(): Float = delegate.nextFloat()

    /**
     * The block only records the phase and the continuation and never resumes it, so the caller
     * stays suspended until pendingContinuation is resumed elsewhere or cancelled.
     */
    suspend fun awaitSuspend(d: ScrollPhase): Any? = suspendCancellableCoroutine { f ->
        this.dispatcher = d
        this.pendingContinuation = f
    }

    /**
     * Gives half of the surplus of the touch target over the node size on each axis, floored at 0.
     * For example, a 48x48 target on a 40x30 node gives an offset of (4, 9).
     */
    fun centerOffset(): Long {
        val node = this.outer
        val touchSize = DialogInflater.toSize(NodeUtils.requireNode(node).config.touchTargetSize(), node)
        // The width is packed in the upper 32 bits and the height in the lower 32 bits.
        val nodeSize = node.nodeSize
        return Packing.pack(
            Math.max(0f, SizeUtils.width(touchSize) - (nodeSize shr 32).toInt()) / 2.0f,
            Math.max(0f, SizeUtils.height(touchSize) - (nodeSize and 4294967295L).toInt()) / 2.0f
        )
    }

    fun nodeCoordinates(): TouchConfig = NodeUtils.requireNode(this.outer).config

    suspend fun runWithTimeout(
        ms: Long,
        block: suspend ScopedDensity.() -> Any?
    ): Any? {
        // With a non-positive timeout, the parked awaiter is failed at once with
        // TimeoutException2, but the block still runs below.
        if (ms <= 0L) {
            val c = this.pendingContinuation
            if (c != null) {
                c.resumeWith(Result.failure(TimeoutException2(ms)))
            }
        }
        val ref = this.outer.scope().launch(block = TimeoutWatcher(ms, this, null))
        try {
            val result = block(this)
            return result
        } finally {
            // The watcher is cancelled whether the block returns or throws, so it cannot fire
            // after the block has finished.
            ref.cancel(LightCancellationException.instance)
        }
    }

}
