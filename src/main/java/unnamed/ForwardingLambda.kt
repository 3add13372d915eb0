/*
 * Replays owner.call with seven captured arguments and the composer it receives. The changed
 * argument of invoke is unused; the captured flags pass through AndroidUtils.adjustChangedFlags,
 * then have bit 0 set.
 */
package unnamed

class ForwardingLambda(
    private val owner: ComposableContent,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val changed: Int
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        owner.call(
            arg0,
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            composer,
            AndroidUtils.adjustChangedFlags(this.changed) or 0b1,
        )
    }
}
