package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Installs and restores the ThreadContextElements of a coroutine context around a piece of work
 * run on the current thread. countOrElement is the single element, or the number of elements.
 */
object ThreadContexts {
    private class States(val values: Array<Any?>, val elements: Array<ThreadContextElement<Any?>?>)

    @Suppress("UNCHECKED_CAST")
    private fun elements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
        context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, element ->
            if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
            list
        }

    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        if (countOrElement === 0 || countOrElement == null) return null
        if (countOrElement is ThreadContextElement<*>) {
            return (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
        val found = elements(context)
        val states = States(arrayOfNulls(found.size), arrayOfNulls(found.size))
        found.forEachIndexed { i, element ->
            states.values[i] = element.updateThreadContext(context)
            states.elements[i] = element
        }
        return states
    }

    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext, oldState: Any?) {
        if (oldState == null && elements(context).isEmpty()) return
        if (oldState is States) {
            // Restored in the reverse order of installation.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
            return
        }
        val element = context.fold<ThreadContextElement<Any?>?>(null) { acc, e ->
            acc ?: (e as? ThreadContextElement<Any?>)
        }
        element?.restoreThreadContext(context, oldState)
    }
}

/**
 * A continuation that runs under the given context and hands its result to the caller's.
 */
class FrameContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
