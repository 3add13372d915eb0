package unnamed

class WidgetContentLambda(
    val modifier: oj3,
    val text: String,
    val style: u53,
    val value: kotlin.Long,
    val flags: kotlin.Int,
    val changedFlags: kotlin.Int
) : kotlin.Function2<gg0, kotlin.Int, kotlin.Unit> {
    /**
     * Ignores the passed changed value and hands f62.b the interleaveBits result of flags with bit
     * 0 forced on.
     */
    override fun invoke(composer: gg0, changed: kotlin.Int) {
        val changed1 = AndroidUtils.interleaveBits(flags or 1)
        f62.b(
            modifier,
            text,
            style,
            value,
            composer,
            changed1,
            changedFlags
        )
    }
}
