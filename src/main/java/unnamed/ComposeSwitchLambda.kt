@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.ui.text.TextStyle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/** Two-argument lambda whose body is chosen by [kind]. */
class ComposeSwitchLambda(
    @JvmField val kind: Int,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Same as the primary constructor; [ignored] is not used. */
    constructor(value1: Any?, value2: Any?, ignored: Int, kind: Int) : this(kind, value1, value2)

    /**
     * The casts of value1, value2, first and second depend on kind, so a value of the wrong type
     * for its kind throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            else -> {
                // Kind 15: ComposeHelper.ProvideContent's restart block.
                ComposeHelper.ProvideContent(
                    value1 as TextStyle,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
        }
    }
}
