/*
 * Stores every argument of one ThemedTextField call and replays that call when the Compose runtime
 * invokes it with a composer. The stored changed-flag sets are refreshed through
 * updateChangedFlags on each invocation rather than reused as they are. Bit 1 is forced into the
 * first set, and the third set is passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.TextStyle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class IconItemContentLambda(
    val text: String,
    val modifier: Modifier,
    val textColor: Long,
    val containerColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
    val maxLines: Int,
    val enabled: Boolean,
    val iconSize: Int,
    val padding: Int,
    val textStyle: TextStyle,
    val changedFlags: Int,
    val defaultFlags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        val currentComposer = composer as Composer
        val updatedChanged = (changed as Number).toInt()
        // Or-ing 1 into changedFlags sets bit 0 before the flags are updated. Example: stored
        // flags 6 become 7 before updateChangedFlags is applied.
        val modifierFlags = updateChangedFlags(changedFlags or 1)
        val iconFlags = updateChangedFlags(defaultFlags)
        val extraChanged = extraFlags

        ComposeHelper.ThemedTextField(
            text,
            modifier,
            textColor,
            containerColor,
            borderColor,
            shadowColor,
            maxLines,
            enabled,
            iconSize,
            padding,
            textStyle,
            currentComposer,
            modifierFlags,
            iconFlags,
            extraChanged
        )
    }
}
