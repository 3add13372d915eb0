/*
 * Stores a restartable lambda together with twelve captured arguments and two changed-flag words,
 * and replays the call when it is invoked with a composer. The flags argument of invoke is
 * ignored, and only the stored words are passed on.
 */
package unnamed

class ComposeLambda(
    @JvmField val target: RestartableLambda,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val arg7: Any?,
    @JvmField val arg8: Any?,
    @JvmField val arg9: Any?,
    @JvmField val arg10: Any?,
    @JvmField val arg11: Any?,
    @JvmField val arg12: Any?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Function2<ComposerContext, Int, Unit> {

    override fun invoke(composer: ComposerContext, flags: Int) {
        // Bit 0 is set on the first word after adjustment, and the second word only goes through
        // the adjustment.
        val firstChanged = AndroidUtils.adjustChangedFlags(changed) or 0b1
        val secondChanged = AndroidUtils.adjustChangedFlags(changed1)
        target.invokeRestartable(
            arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12,
            composer, firstChanged, secondChanged
        )
    }
}
