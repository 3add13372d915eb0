/*
 * Restartable composable lambda that calls ComposeTintedContent again with the key, text style and
 * slot it captured. The Int argument passed to invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.TextStyle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val key: Long,
    val colors: TextStyle,
    val shape: ContentSlot,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, obj: Int) {
        // The low bit is set on the captured changed flags before updateChangedFlags adjusts them
        // for the repeated call.
        LauncherHelper.ComposeTintedContent(
            key,
            colors,
            shape,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
