package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Restart lambda of IconKt.iconImpl: recomposition calls the icon again with the painter,
 * description, modifier and tint it had, and the original flags and defaults.
 */
class WidgetContentLambda(
    val modifier: Painter,
    val text: String?,
    val style: Modifier,
    val value: kotlin.Long,
    val flags: kotlin.Int,
    val changedFlags: kotlin.Int
) : kotlin.Function2<Composer, kotlin.Int, kotlin.Unit> {
    /**
     * Ignores the passed changed value and hands iconImpl the interleaveBits result of flags with
     * bit 0 forced on.
     */
    override fun invoke(composer: Composer, changed: kotlin.Int) {
        val changed1 = AndroidUtils.interleaveBits(flags or 1)
        IconKt.iconImpl(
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
