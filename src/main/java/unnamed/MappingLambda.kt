/*
 * Wraps a single-argument function and adapts either its input or its result according to mode.
 * Modes 0 and 2 share FrameRegistry state under FrameRegistry.lock.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MappingLambda(val mode: Int, val function: Function1<Any?, Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // mode selects which of the functions sharing this class runs
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val source = value as BitmaskSource
                val id = synchronized(FrameRegistry.lock) {
                    // The post-increment returns the current id and advances the counter under the
                    // lock, so concurrent callers get distinct ids; a nextId of 5 yields 5 and
                    // leaves 6.
                    FrameRegistry.nextId++
                }
                return FrameStep(id, source, this.function)
            }
            1 -> {
                // Integer division truncates, so 2,500,000 becomes 2.
                val convertable = (value as Number).toLong() / 1000000L
                return this.function.invoke(convertable)
            }
            2 -> {
                val source = value as BitmaskSource
                val result = this.function.invoke(source) as FrameResult
                synchronized(FrameRegistry.lock) {
                    // Records the returned result's id in openIds under the same lock used for id
                    // allocation.
                    FrameRegistry.openIds = FrameRegistry.openIds.including(result.id)
                }
                return result
            }
            else -> {
                // Any mode other than 0, 1 or 2 passes the number through as a Long without
                // scaling.
                val convertable = (value as Number).toLong()
                return this.function.invoke(convertable)
            }
        }
    }

}
