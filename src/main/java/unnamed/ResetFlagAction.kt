/*
 * Callable that clears the target's flag; invoke never reads kind.
 */
package unnamed

class ResetFlagAction(
    val target: FlagHolder,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        target.flag = false
    }
}
