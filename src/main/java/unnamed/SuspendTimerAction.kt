/*
 * Suspending callable that runs block on scope with config's position wrapped as an Offset.
 */
package unnamed

class SuspendTimerAction(
    val block: suspend GestureScope.(Offset) -> Unit,
    val scope: GestureScope,
    val config: CoroutineOwner,
    val kind: Int,
) {
    suspend operator fun invoke() {
        block(scope, Offset(config.position))
    }
}
