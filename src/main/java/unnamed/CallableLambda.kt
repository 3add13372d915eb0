package unnamed

import java.util.concurrent.Callable

/**
 * Suspend function over a [TaskScope] that runs [callable].
 * Kind 0 discards the result and yields [Unit]; any other kind returns what the callable produced.
 */
internal class CallableLambda(
    private val callable: Callable<*>,
    private val kind: Int,
) : suspend (TaskScope) -> Any? {
    /**
     * scope is not used. Kind 0 discards the callable's result and yields Unit.
     */
    override suspend fun invoke(scope: TaskScope): Any? = when (kind) {
        0 -> {
            callable.call()
            Unit
        }
        else -> callable.call()
    }
}
